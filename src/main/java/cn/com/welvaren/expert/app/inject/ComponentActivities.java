/*
 * Lists every activity that can be injected through dagger.android. Each abstract method marked
 * @ContributesAndroidInjector stands for a per-activity module shaped like the
 * ComponentActivities_ files that follow, which declares a subcomponent for that activity and puts
 * its factory into a map keyed by the activity class. When an activity is injected, its class
 * selects the matching factory. That factory builds a subcomponent for that one instance and fills
 * its @Inject members.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.AccountDeleteActivity;
import cn.com.welvaren.expert.app.activity.AccountInputActivity;
import cn.com.welvaren.expert.app.activity.AccountVCodeActivity;
import cn.com.welvaren.expert.app.activity.DeviceAddSuccessActivity;
import cn.com.welvaren.expert.app.activity.DeviceAlarmActivity;
import cn.com.welvaren.expert.app.activity.DeviceAlarmAllActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetNetActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetServerActivity;
import cn.com.welvaren.expert.app.activity.DeviceElectricActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupDetailActivity;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;
import cn.com.welvaren.expert.app.activity.DeviceHistoryActivity;
import cn.com.welvaren.expert.app.activity.DeviceManualAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorAllActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorListActivity;
import cn.com.welvaren.expert.app.activity.DeviceNameEditActivity;
import cn.com.welvaren.expert.app.activity.DeviceParamSetActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.activity.DeviceSettingActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareDetailActivity;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;
import cn.com.welvaren.expert.app.activity.HistoryRecordActivity;
import cn.com.welvaren.expert.app.activity.LoginActivity;
import cn.com.welvaren.expert.app.activity.LoginCompanyActivity;
import cn.com.welvaren.expert.app.activity.ParamDetailActivity;
import cn.com.welvaren.expert.app.activity.ParamEditActivity;
import cn.com.welvaren.expert.app.activity.TestActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskAddActivity;
import cn.com.welvaren.expert.app.activity.UserNameEditActivity;
import cn.com.welvaren.expert.app.activity.UserPasswordModActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract and never instantiated; Dagger reads only the return types and annotations, so the
 * methods have no bodies and are never called.
 */
@Module
public abstract class ComponentActivities {

    /**
     * Only the return type counts; the method name must be unique here and gives the suffix of the
     * matching module name, as accountDeleteActivity does for
     * ComponentActivities_AccountDeleteActivity.
     */
    @ContributesAndroidInjector
    abstract TestActivity testActivity();

    @ContributesAndroidInjector
    abstract AccountVCodeActivity accountVCodeActivity();

    @ContributesAndroidInjector
    abstract AccountInputActivity accountInputActivity();

    @ContributesAndroidInjector
    abstract AccountDeleteActivity accountDeleteActivity();

    /**
     * Each return type must be a concrete activity class listed once, since a second method
     * returning the same class would put two entries under one class key, and Dagger rejects that.
     */
    @ContributesAndroidInjector
    abstract DeviceParamSetActivity deviceParamSetActivity();

    /**
     * DeviceSubControlActivity is the screen SubDeviceFragment opens for a tapped device, and this
     * entry lets it be injected like the others.
     */
    @ContributesAndroidInjector
    abstract DeviceSubControlActivity deviceSubControlActivity();

    @ContributesAndroidInjector
    abstract DeviceGwControlActivity deviceGwControlActivity();

    @ContributesAndroidInjector
    abstract DeviceShareAddActivity deviceShareAddActivity();

    @ContributesAndroidInjector
    abstract DeviceShareDetailActivity deviceShareDetailActivity();

    @ContributesAndroidInjector
    abstract DeviceShareActivity deviceShareActivity();

    @ContributesAndroidInjector
    abstract DeviceGroupActivity deviceGroupActivity();

    @ContributesAndroidInjector
    abstract DeviceGroupAddActivity deviceGroupAddActivity();

    @ContributesAndroidInjector
    abstract DeviceGroupDetailActivity deviceGroupDetailActivity();

    @ContributesAndroidInjector
    abstract DeviceMonitorAllActivity deviceMonitorAllActivity();

    @ContributesAndroidInjector
    abstract DeviceMonitorListActivity deviceMonitorListActivity();

    @ContributesAndroidInjector
    abstract DeviceAlarmAllActivity deviceAlarmAllActivity();

    @ContributesAndroidInjector
    abstract DeviceAlarmActivity deviceAlarmActivity();

    @ContributesAndroidInjector
    abstract DeviceHistoryActivity deviceHistoryActivity();

    @ContributesAndroidInjector
    abstract DeviceElectricActivity deviceElectricActivity();

    @ContributesAndroidInjector
    abstract DeviceNameEditActivity deviceNameEditActivity();

    @ContributesAndroidInjector
    abstract DeviceScanAddActivity deviceScanAddActivity();

    @ContributesAndroidInjector
    abstract DeviceScanGwActivity deviceScanGwActivity();

    @ContributesAndroidInjector
    abstract DeviceScanActivity deviceScanActivity();

    @ContributesAndroidInjector
    abstract DeviceManualAddActivity deviceManualAddActivity();

    @ContributesAndroidInjector
    abstract DeviceSettingActivity deviceSettingActivity();

    @ContributesAndroidInjector
    abstract TimerTaskActivity timerTaskActivity();

    @ContributesAndroidInjector
    abstract TimerTaskAddActivity timerTaskAddActivity();

    /**
     * Each entry yields a fresh subcomponent per activity instance, created when that instance is
     * injected.
     */
    @ContributesAndroidInjector
    abstract DeviceConfigActivity deviceConfigActivity();

    @ContributesAndroidInjector
    abstract DeviceConfigSetNetActivity deviceConfigSetNetActivity();

    @ContributesAndroidInjector
    abstract DeviceConfigSetServerActivity deviceConfigSetServerActivity();

    @ContributesAndroidInjector
    abstract ParamDetailActivity paramDetailActivity();

    @ContributesAndroidInjector
    abstract ParamEditActivity paramEditActivity();

    @ContributesAndroidInjector
    abstract HistoryRecordActivity historyRecordActivity();

    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ContributesAndroidInjector
    abstract LoginCompanyActivity loginCompanyActivity();

    @ContributesAndroidInjector
    abstract DeviceAddSuccessActivity deviceAddSuccessActivity();

    @ContributesAndroidInjector
    abstract UserPasswordModActivity userPasswordModActivity();

    /**
     * To make a new activity injectable, add a method like this one returning its class; an
     * activity with no entry has no factory in the map, and dagger.android throws when asked to
     * inject it.
     */
    @ContributesAndroidInjector
    abstract UserNameEditActivity userNameEditActivity();

}
