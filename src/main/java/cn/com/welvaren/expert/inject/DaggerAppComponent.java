/*
 * Wires presenters into the app's activities and its home fragment through Dagger's Android
 * support, with one dispatching injector placed on the application object. Building the component
 * runs initialize, which stores one provider per screen; the map method keys those providers by
 * screen class and hands them to a DispatchingAndroidInjector. When a screen is injected, the
 * injector looks up its provider, gets a new factory, the factory null-checks the screen and
 * builds a subcomponent, and that subcomponent's inject sets the screen's presenter fields. No
 * binding is scoped, so each presenter is a new object per injection, including nested ones such
 * as the DevicePresenter held by a DeviceCtrlPresenter, and screens never share presenters.
 */
package cn.com.welvaren.expert.inject;

import cn.com.broadlink.tool.libs.common.app.BLBaseApplication_MembersInjector;
import cn.com.welvaren.expert.MainApplication;
import cn.com.welvaren.expert.app.activity.AccountDeleteActivity;
import cn.com.welvaren.expert.app.activity.AccountDeleteActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.AccountInputActivity;
import cn.com.welvaren.expert.app.activity.AccountInputActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.AccountVCodeActivity;
import cn.com.welvaren.expert.app.activity.AccountVCodeActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceAddSuccessActivity;
import cn.com.welvaren.expert.app.activity.DeviceAddSuccessActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceAlarmActivity;
import cn.com.welvaren.expert.app.activity.DeviceAlarmActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceAlarmAllActivity;
import cn.com.welvaren.expert.app.activity.DeviceAlarmAllActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceConfigActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetNetActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetNetActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetServerActivity;
import cn.com.welvaren.expert.app.activity.DeviceConfigSetServerActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceElectricActivity;
import cn.com.welvaren.expert.app.activity.DeviceElectricActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceGroupActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceGroupAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupAddActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceGroupDetailActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupDetailActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceHistoryActivity;
import cn.com.welvaren.expert.app.activity.DeviceHistoryActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceManualAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceManualAddActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceMonitorAllActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorAllActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceMonitorListActivity;
import cn.com.welvaren.expert.app.activity.DeviceMonitorListActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceNameEditActivity;
import cn.com.welvaren.expert.app.activity.DeviceNameEditActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceParamSetActivity;
import cn.com.welvaren.expert.app.activity.DeviceParamSetActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceScanAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanAddActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceSettingActivity;
import cn.com.welvaren.expert.app.activity.DeviceSettingActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceShareActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceShareAddActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareAddActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceShareDetailActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareDetailActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.HistoryRecordActivity;
import cn.com.welvaren.expert.app.activity.HistoryRecordActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.LoginActivity;
import cn.com.welvaren.expert.app.activity.LoginActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.LoginCompanyActivity;
import cn.com.welvaren.expert.app.activity.LoginCompanyActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.ParamDetailActivity;
import cn.com.welvaren.expert.app.activity.ParamDetailActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.ParamEditActivity;
import cn.com.welvaren.expert.app.activity.ParamEditActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.TestActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.TimerTaskAddActivity;
import cn.com.welvaren.expert.app.activity.TimerTaskAddActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.UserNameEditActivity;
import cn.com.welvaren.expert.app.activity.UserNameEditActivity_MembersInjector;
import cn.com.welvaren.expert.app.activity.UserPasswordModActivity;
import cn.com.welvaren.expert.app.activity.UserPasswordModActivity_MembersInjector;
import cn.com.welvaren.expert.app.fragment.HomeFragment;
import cn.com.welvaren.expert.app.fragment.HomeFragment_MembersInjector;
import cn.com.welvaren.expert.app.inject.ComponentActivities_AccountDeleteActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_AccountInputActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_AccountVCodeActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceAddSuccessActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceAlarmActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceAlarmAllActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceConfigActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceConfigSetNetActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceConfigSetServerActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceElectricActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceGroupActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceGroupAddActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceGroupDetailActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceGwControlActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceHistoryActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceManualAddActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceMonitorAllActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceMonitorListActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceNameEditActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceParamSetActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceScanActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceScanAddActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceScanGwActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceSettingActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceShareActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceShareAddActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceShareDetailActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_DeviceSubControlActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_HistoryRecordActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_LoginActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_LoginCompanyActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_ParamDetailActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_ParamEditActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_TestActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_TimerTaskActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_TimerTaskAddActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_UserNameEditActivity;
import cn.com.welvaren.expert.app.inject.ComponentActivities_UserPasswordModActivity;
import cn.com.welvaren.expert.app.inject.ComponentFragments_HomeFragment;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceAlarmPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceConfigPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceConfigSetPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter_Factory;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter_MembersInjector;
import cn.com.welvaren.expert.app.presenter.DeviceElectricPresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter_Factory;
import cn.com.welvaren.expert.app.presenter.DevicePresenter_MembersInjector;
import cn.com.welvaren.expert.app.presenter.DeviceReportPresenter;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter_Factory;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter_MembersInjector;
import cn.com.welvaren.expert.app.presenter.GroupDevicePresenter;
import cn.com.welvaren.expert.app.presenter.GroupPresenter;
import cn.com.welvaren.expert.app.presenter.LoginPresenter;
import cn.com.welvaren.expert.app.presenter.NetworkStatusPresenter;
import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.app.presenter.ProjectPresenter;
import cn.com.welvaren.expert.app.presenter.TimedTaskPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent with no modules and no state other than the provider fields below, each
 * assigned once in initialize. The factory and subcomponent classes further down are inner
 * (non-static) classes, as are the anonymous providers, so each one holds a reference to the
 * DaggerAppComponent that created it. That keeps them tied to one component instance, though none
 * of them reads outer state.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Reached when a LoginActivity is dispatched; the chain it starts ends with the activity holding
   * a new LoginPresenter. Like every provider field here, it is not final because it is assigned
   * inside initialize rather than directly in the constructor.
   */
  private Provider<ComponentActivities_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  /**
   * Leads to a subcomponent that gives LoginCompanyActivity two unrelated presenters, a
   * LoginPresenter and a ProjectPresenter, both built with new.
   */
  private Provider<ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent.Factory>
      loginCompanyActivitySubcomponentFactoryProvider;

  /**
   * Leads to the largest presenter tree in this component: DeviceGwControlActivity gets a
   * DevicePresenter and a DeviceCtrlPresenter, and the control presenter carries its own separate
   * DevicePresenter.
   */
  private Provider<ComponentActivities_DeviceGwControlActivity.DeviceGwControlActivitySubcomponent
          .Factory>
      deviceGwControlActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceSettingActivity receiving a single DevicePresenter, which in turn holds its own
   * ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent
          .Factory>
      deviceSettingActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceSubControlActivity receiving a DeviceCtrlPresenter chain plus a stand-alone
   * ProductPresenter that is not the one nested in that chain.
   */
  private Provider<ComponentActivities_DeviceSubControlActivity
          .DeviceSubControlActivitySubcomponent.Factory>
      deviceSubControlActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceScanActivity receiving a DevicePresenter and a direct ProductPresenter, so two
   * ProductPresenters exist per injection.
   */
  private Provider<ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent.Factory>
      deviceScanActivitySubcomponentFactoryProvider;

  /**
   * Leads to HistoryRecordActivity receiving a DeviceReportPresenter, the only screen in this
   * component that gets that presenter type.
   */
  private Provider<ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent
          .Factory>
      historyRecordActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceNameEditActivity receiving one DevicePresenter with its nested
   * ProductPresenter, the same shape as DeviceSettingActivity.
   */
  private Provider<ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent
          .Factory>
      deviceNameEditActivitySubcomponentFactoryProvider;

  /**
   * Leads to UserNameEditActivity receiving a new AccountPresenter that has no members set by this
   * component.
   */
  private Provider<ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent
          .Factory>
      userNameEditActivitySubcomponentFactoryProvider;

  /**
   * Leads to UserPasswordModActivity receiving its own AccountPresenter, separate from the one any
   * other account screen gets.
   */
  private Provider<ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent
          .Factory>
      userPasswordModActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceHistoryActivity receiving only a ProductPresenter, with no device presenter
   * around it.
   */
  private Provider<ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent
          .Factory>
      deviceHistoryActivitySubcomponentFactoryProvider;

  /**
   * Registered in the dispatch map like the other screens, but the subcomponent this provider
   * leads to sets nothing on TestActivity.
   */
  private Provider<ComponentActivities_TestActivity.TestActivitySubcomponent.Factory>
      testActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceConfigActivity receiving a DeviceConfigPresenter and a DevicePresenter with its
   * own ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent
          .Factory>
      deviceConfigActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceElectricActivity receiving a DeviceElectricPresenter, used by no other screen
   * here.
   */
  private Provider<ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent
          .Factory>
      deviceElectricActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceMonitorListActivity receiving only a DeviceCtrlPresenter; the DevicePresenter
   * inside it is not set on the activity.
   */
  private Provider<ComponentActivities_DeviceMonitorListActivity
          .DeviceMonitorListActivitySubcomponent.Factory>
      deviceMonitorListActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceAlarmActivity receiving a DeviceCtrlPresenter chain; the DeviceAlarmPresenter
   * goes to DeviceAlarmAllActivity instead.
   */
  private Provider<ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent.Factory>
      deviceAlarmActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceParamSetActivity receiving a ParamSetPresenter and a ProductPresenter, both
   * plain new instances.
   */
  private Provider<ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent
          .Factory>
      deviceParamSetActivitySubcomponentFactoryProvider;

  /**
   * Leads to ParamDetailActivity receiving its own ParamSetPresenter.
   */
  private Provider<ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent.Factory>
      paramDetailActivitySubcomponentFactoryProvider;

  /**
   * Leads to ParamEditActivity receiving its own ParamSetPresenter, separate from the detail and
   * param-set screens.
   */
  private Provider<ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent.Factory>
      paramEditActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceScanAddActivity receiving a DevicePresenter plus a direct ProductPresenter, two
   * product presenters per injection.
   */
  private Provider<ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent
          .Factory>
      deviceScanAddActivitySubcomponentFactoryProvider;

  /**
   * Leads to TimerTaskActivity receiving a TimedTaskPresenter.
   */
  private Provider<ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent.Factory>
      timerTaskActivitySubcomponentFactoryProvider;

  /**
   * Leads to TimerTaskAddActivity receiving its own TimedTaskPresenter, not the one held by
   * TimerTaskActivity.
   */
  private Provider<ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent
          .Factory>
      timerTaskAddActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceManualAddActivity receiving a DevicePresenter plus a direct ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent
          .Factory>
      deviceManualAddActivitySubcomponentFactoryProvider;

  /**
   * Leads to AccountInputActivity receiving a new AccountPresenter.
   */
  private Provider<ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent
          .Factory>
      accountInputActivitySubcomponentFactoryProvider;

  /**
   * Leads to AccountVCodeActivity receiving a new AccountPresenter; state kept in
   * AccountInputActivity's presenter is not visible through it.
   */
  private Provider<ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent
          .Factory>
      accountVCodeActivitySubcomponentFactoryProvider;

  /**
   * Leads to AccountDeleteActivity receiving an AccountPresenter and a LoginPresenter.
   */
  private Provider<ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent
          .Factory>
      accountDeleteActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceScanGwActivity receiving a DevicePresenter plus a direct ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent
          .Factory>
      deviceScanGwActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceMonitorAllActivity receiving only a DeviceCtrlPresenter chain, like the
   * monitor-list screen.
   */
  private Provider<ComponentActivities_DeviceMonitorAllActivity.DeviceMonitorAllActivitySubcomponent
          .Factory>
      deviceMonitorAllActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceAlarmAllActivity receiving a DeviceAlarmPresenter.
   */
  private Provider<ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent
          .Factory>
      deviceAlarmAllActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceShareActivity receiving a DeviceSharePresenter that carries its own
   * ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Factory>
      deviceShareActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceShareDetailActivity receiving its own DeviceSharePresenter and nested
   * ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceShareDetailActivity
          .DeviceShareDetailActivitySubcomponent.Factory>
      deviceShareDetailActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceShareAddActivity receiving its own DeviceSharePresenter and nested
   * ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent
          .Factory>
      deviceShareAddActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceAddSuccessActivity receiving only a ProductPresenter.
   */
  private Provider<ComponentActivities_DeviceAddSuccessActivity
          .DeviceAddSuccessActivitySubcomponent.Factory>
      deviceAddSuccessActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceConfigSetNetActivity receiving a DeviceConfigSetPresenter.
   */
  private Provider<ComponentActivities_DeviceConfigSetNetActivity
          .DeviceConfigSetNetActivitySubcomponent.Factory>
      deviceConfigSetNetActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceConfigSetServerActivity receiving a separate DeviceConfigSetPresenter from the
   * network-setting screen.
   */
  private Provider<ComponentActivities_DeviceConfigSetServerActivity
          .DeviceConfigSetServerActivitySubcomponent.Factory>
      deviceConfigSetServerActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceGroupActivity receiving a GroupPresenter.
   */
  private Provider<ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent.Factory>
      deviceGroupActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceGroupDetailActivity receiving a GroupDevicePresenter.
   */
  private Provider<ComponentActivities_DeviceGroupDetailActivity
          .DeviceGroupDetailActivitySubcomponent.Factory>
      deviceGroupDetailActivitySubcomponentFactoryProvider;

  /**
   * Leads to DeviceGroupAddActivity receiving its own GroupDevicePresenter.
   */
  private Provider<ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent
          .Factory>
      deviceGroupAddActivitySubcomponentFactoryProvider;

  /**
   * The only fragment provider; it leads to HomeFragment receiving a DevicePresenter, a
   * GroupPresenter and a NetworkStatusPresenter.
   */
  private Provider<ComponentFragments_HomeFragment.HomeFragmentSubcomponent.Factory>
      homeFragmentSubcomponentFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which create also goes through. initialize
   * runs before the constructor returns, so every provider field is set before the map method can
   * read it; read any earlier, a field would still be null.
   */
  private DaggerAppComponent() {

    // The provider fields are assigned inside this called method rather than in the constructor
    // body itself, which is why Java does not allow them to be declared final.
    initialize();
  }

  /**
   * The Builder takes no modules or instances; build is its only operation.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the same result as builder().build(). Each call yields a separate component with its own
   * providers, and two components share no objects.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Rebuilt on every call, keyed by the concrete screen class. The dispatching injector matches
   * the exact runtime class of the object being injected, so a class not listed here, including a
   * subclass of a listed screen, finds no provider. Values are the providers themselves, so no
   * factory exists until a lookup calls get.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 39 matches the put calls below: 38 activities plus HomeFragment. It
    // only presizes the map. A new screen still needs its own provider field, an assignment in
    // initialize, a factory, a subcomponent and a put line here, and this count should follow.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(LoginCompanyActivity.class, (Provider) loginCompanyActivitySubcomponentFactoryProvider)
        .put(DeviceGwControlActivity.class,
            (Provider) deviceGwControlActivitySubcomponentFactoryProvider)
        .put(DeviceSettingActivity.class,
            (Provider) deviceSettingActivitySubcomponentFactoryProvider)
        .put(DeviceSubControlActivity.class,
            (Provider) deviceSubControlActivitySubcomponentFactoryProvider)
        .put(DeviceScanActivity.class, (Provider) deviceScanActivitySubcomponentFactoryProvider)
        .put(HistoryRecordActivity.class,
            (Provider) historyRecordActivitySubcomponentFactoryProvider)
        .put(DeviceNameEditActivity.class,
            (Provider) deviceNameEditActivitySubcomponentFactoryProvider)
        .put(UserNameEditActivity.class, (Provider) userNameEditActivitySubcomponentFactoryProvider)
        .put(UserPasswordModActivity.class,
            (Provider) userPasswordModActivitySubcomponentFactoryProvider)
        .put(DeviceHistoryActivity.class,
            (Provider) deviceHistoryActivitySubcomponentFactoryProvider)
        .put(TestActivity.class, (Provider) testActivitySubcomponentFactoryProvider)
        .put(DeviceConfigActivity.class, (Provider) deviceConfigActivitySubcomponentFactoryProvider)
        .put(DeviceElectricActivity.class,
            (Provider) deviceElectricActivitySubcomponentFactoryProvider)
        .put(DeviceMonitorListActivity.class,
            (Provider) deviceMonitorListActivitySubcomponentFactoryProvider)
        .put(DeviceAlarmActivity.class, (Provider) deviceAlarmActivitySubcomponentFactoryProvider)
        .put(DeviceParamSetActivity.class,
            (Provider) deviceParamSetActivitySubcomponentFactoryProvider)
        .put(ParamDetailActivity.class, (Provider) paramDetailActivitySubcomponentFactoryProvider)
        .put(ParamEditActivity.class, (Provider) paramEditActivitySubcomponentFactoryProvider)
        .put(DeviceScanAddActivity.class,
            (Provider) deviceScanAddActivitySubcomponentFactoryProvider)
        .put(TimerTaskActivity.class, (Provider) timerTaskActivitySubcomponentFactoryProvider)
        .put(TimerTaskAddActivity.class, (Provider) timerTaskAddActivitySubcomponentFactoryProvider)
        .put(DeviceManualAddActivity.class,
            (Provider) deviceManualAddActivitySubcomponentFactoryProvider)
        .put(AccountInputActivity.class, (Provider) accountInputActivitySubcomponentFactoryProvider)
        .put(AccountVCodeActivity.class, (Provider) accountVCodeActivitySubcomponentFactoryProvider)
        .put(AccountDeleteActivity.class,
            (Provider) accountDeleteActivitySubcomponentFactoryProvider)
        .put(DeviceScanGwActivity.class, (Provider) deviceScanGwActivitySubcomponentFactoryProvider)
        .put(DeviceMonitorAllActivity.class,
            (Provider) deviceMonitorAllActivitySubcomponentFactoryProvider)
        .put(DeviceAlarmAllActivity.class,
            (Provider) deviceAlarmAllActivitySubcomponentFactoryProvider)
        .put(DeviceShareActivity.class, (Provider) deviceShareActivitySubcomponentFactoryProvider)
        .put(DeviceShareDetailActivity.class,
            (Provider) deviceShareDetailActivitySubcomponentFactoryProvider)
        .put(DeviceShareAddActivity.class,
            (Provider) deviceShareAddActivitySubcomponentFactoryProvider)
        .put(DeviceAddSuccessActivity.class,
            (Provider) deviceAddSuccessActivitySubcomponentFactoryProvider)
        .put(DeviceConfigSetNetActivity.class,
            (Provider) deviceConfigSetNetActivitySubcomponentFactoryProvider)
        .put(DeviceConfigSetServerActivity.class,
            (Provider) deviceConfigSetServerActivitySubcomponentFactoryProvider)
        .put(DeviceGroupActivity.class, (Provider) deviceGroupActivitySubcomponentFactoryProvider)
        .put(DeviceGroupDetailActivity.class,
            (Provider) deviceGroupDetailActivitySubcomponentFactoryProvider)
        .put(DeviceGroupAddActivity.class,
            (Provider) deviceGroupAddActivitySubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each call builds a new map and a new DispatchingAndroidInjector, so nothing is cached between
   * calls; a second inject(MainApplication) gives the application another injector rather than the
   * same one.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map argument is empty, so lookups rely only on the class-keyed entries built by
    // the method above.
    return DispatchingAndroidInjector_Factory.<Object>newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Assigns all 39 provider fields. Each provider's get returns a new factory object with no
   * fields. No factory exists until a screen is actually injected, and two injections never share
   * one.
   */
  private void initialize() {
    // Anonymous provider with no cache: get returns a new factory on each call, as every provider
    // below does. The field's type names the specific Factory interface, and because Java generics
    // are invariant the map method can store it only through a raw Provider cast.
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_LoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_LoginActivity.LoginActivitySubcomponent.Factory get() {
            // A new factory per LoginActivity injection; the factory holds nothing, so
            // constructing it costs only the allocation.
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.loginCompanyActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent.Factory
          get() {
            return new LoginCompanyActivitySubcomponentFactory();
          }
        };
    // Each DeviceGwControlActivity injection goes through this provider once, and the factory it
    // returns builds the five-object presenter tree described in that subcomponent.
    this.deviceGwControlActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceGwControlActivity
            .DeviceGwControlActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceGwControlActivity
              .DeviceGwControlActivitySubcomponent.Factory
          get() {
            return new DeviceGwControlActivitySubcomponentFactory();
          }
        };
    this.deviceSettingActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent.Factory
          get() {
            return new DeviceSettingActivitySubcomponentFactory();
          }
        };
    this.deviceSubControlActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceSubControlActivity
            .DeviceSubControlActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceSubControlActivity
              .DeviceSubControlActivitySubcomponent.Factory
          get() {
            return new DeviceSubControlActivitySubcomponentFactory();
          }
        };
    this.deviceScanActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent.Factory
          get() {
            return new DeviceScanActivitySubcomponentFactory();
          }
        };
    this.historyRecordActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent.Factory
          get() {
            return new HistoryRecordActivitySubcomponentFactory();
          }
        };
    this.deviceNameEditActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent
              .Factory
          get() {
            return new DeviceNameEditActivitySubcomponentFactory();
          }
        };
    this.userNameEditActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent.Factory
          get() {
            return new UserNameEditActivitySubcomponentFactory();
          }
        };
    this.userPasswordModActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent
              .Factory
          get() {
            return new UserPasswordModActivitySubcomponentFactory();
          }
        };
    this.deviceHistoryActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent.Factory
          get() {
            return new DeviceHistoryActivitySubcomponentFactory();
          }
        };
    // Follows the same pattern as the other providers even though the TestActivity subcomponent it
    // leads to performs no injection.
    this.testActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_TestActivity.TestActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_TestActivity.TestActivitySubcomponent.Factory get() {
            return new TestActivitySubcomponentFactory();
          }
        };
    this.deviceConfigActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent.Factory
          get() {
            return new DeviceConfigActivitySubcomponentFactory();
          }
        };
    this.deviceElectricActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent
              .Factory
          get() {
            return new DeviceElectricActivitySubcomponentFactory();
          }
        };
    this.deviceMonitorListActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceMonitorListActivity
            .DeviceMonitorListActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceMonitorListActivity
              .DeviceMonitorListActivitySubcomponent.Factory
          get() {
            return new DeviceMonitorListActivitySubcomponentFactory();
          }
        };
    this.deviceAlarmActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent.Factory
          get() {
            return new DeviceAlarmActivitySubcomponentFactory();
          }
        };
    this.deviceParamSetActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent
              .Factory
          get() {
            return new DeviceParamSetActivitySubcomponentFactory();
          }
        };
    this.paramDetailActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent.Factory
          get() {
            return new ParamDetailActivitySubcomponentFactory();
          }
        };
    this.paramEditActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent.Factory get() {
            return new ParamEditActivitySubcomponentFactory();
          }
        };
    this.deviceScanAddActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent
              .Factory
          get() {
            return new DeviceScanAddActivitySubcomponentFactory();
          }
        };
    this.timerTaskActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent.Factory get() {
            return new TimerTaskActivitySubcomponentFactory();
          }
        };
    this.timerTaskAddActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent.Factory
          get() {
            return new TimerTaskAddActivitySubcomponentFactory();
          }
        };
    this.deviceManualAddActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent
              .Factory
          get() {
            return new DeviceManualAddActivitySubcomponentFactory();
          }
        };
    this.accountInputActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent.Factory
          get() {
            return new AccountInputActivitySubcomponentFactory();
          }
        };
    this.accountVCodeActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent.Factory
          get() {
            return new AccountVCodeActivitySubcomponentFactory();
          }
        };
    this.accountDeleteActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent
              .Factory
          get() {
            return new AccountDeleteActivitySubcomponentFactory();
          }
        };
    this.deviceScanGwActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent.Factory
          get() {
            return new DeviceScanGwActivitySubcomponentFactory();
          }
        };
    this.deviceMonitorAllActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceMonitorAllActivity
            .DeviceMonitorAllActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceMonitorAllActivity
              .DeviceMonitorAllActivitySubcomponent.Factory
          get() {
            return new DeviceMonitorAllActivitySubcomponentFactory();
          }
        };
    this.deviceAlarmAllActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceAlarmAllActivity
            .DeviceAlarmAllActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent
              .Factory
          get() {
            return new DeviceAlarmAllActivitySubcomponentFactory();
          }
        };
    this.deviceShareActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Factory
          get() {
            return new DeviceShareActivitySubcomponentFactory();
          }
        };
    this.deviceShareDetailActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceShareDetailActivity
            .DeviceShareDetailActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceShareDetailActivity.DeviceShareDetailActivitySubcomponent
              .Factory
          get() {
            return new DeviceShareDetailActivitySubcomponentFactory();
          }
        };
    this.deviceShareAddActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent
              .Factory
          get() {
            return new DeviceShareAddActivitySubcomponentFactory();
          }
        };
    this.deviceAddSuccessActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceAddSuccessActivity
            .DeviceAddSuccessActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceAddSuccessActivity.DeviceAddSuccessActivitySubcomponent
              .Factory
          get() {
            return new DeviceAddSuccessActivitySubcomponentFactory();
          }
        };
    this.deviceConfigSetNetActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceConfigSetNetActivity
            .DeviceConfigSetNetActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceConfigSetNetActivity
              .DeviceConfigSetNetActivitySubcomponent.Factory
          get() {
            return new DeviceConfigSetNetActivitySubcomponentFactory();
          }
        };
    this.deviceConfigSetServerActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceConfigSetServerActivity
            .DeviceConfigSetServerActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceConfigSetServerActivity
              .DeviceConfigSetServerActivitySubcomponent.Factory
          get() {
            return new DeviceConfigSetServerActivitySubcomponentFactory();
          }
        };
    this.deviceGroupActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent.Factory
          get() {
            return new DeviceGroupActivitySubcomponentFactory();
          }
        };
    this.deviceGroupDetailActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceGroupDetailActivity
            .DeviceGroupDetailActivitySubcomponent.Factory>() {
          @Override
          public ComponentActivities_DeviceGroupDetailActivity
              .DeviceGroupDetailActivitySubcomponent.Factory
          get() {
            return new DeviceGroupDetailActivitySubcomponentFactory();
          }
        };
    this.deviceGroupAddActivitySubcomponentFactoryProvider =
        new Provider<ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent
            .Factory>() {
          @Override
          public ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent
              .Factory
          get() {
            return new DeviceGroupAddActivitySubcomponentFactory();
          }
        };
    // The fragment provider is built the same way as the activity ones; the dispatching injector
    // does not treat fragments and activities differently when they share one map.
    this.homeFragmentSubcomponentFactoryProvider =
        new Provider<ComponentFragments_HomeFragment.HomeFragmentSubcomponent.Factory>() {
          @Override
          public ComponentFragments_HomeFragment.HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
  }

  /**
   * Entry point for the application object. Until it runs, the application holds no dispatching
   * injector from this component, and none of the 39 registered screens can be injected through
   * it.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    // Discards the instance returned by the helper; injection works by setting a field on the
    // object passed in.
    injectMainApplication(mainApplication);
  }

  /**
   * Sets the application's dispatching injector, a field declared on the BLBaseApplication base
   * class, through that class's members injector. Calling it again replaces the field with a newly
   * built injector, while screens injected earlier keep the presenters they already received.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    BLBaseApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    // Returns the same object it was given, so callers can chain; inject does not use it.
    return instance;
  }

  /**
   * Holds no configuration, and its private constructor leaves builder() as the only way to obtain
   * one.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Each build call constructs a new, independent component and so runs initialize again.
     */
    public AppComponent build() {
      return new DaggerAppComponent();
    }
  }

  /**
   * Called by the dispatching injector with the LoginActivity being injected. The null check runs
   * first, then a subcomponent is built; the activity is passed to a constructor that keeps no
   * reference to it.
   */
  private final class LoginActivitySubcomponentFactory
      implements ComponentActivities_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_LoginActivity.LoginActivitySubcomponent create(
        LoginActivity loginActivity) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so no
      // subcomponent is ever made for a null activity.
      Preconditions.checkNotNull(loginActivity);
      return new LoginActivitySubcomponentImpl(loginActivity);
    }
  }

  /**
   * Holds no state, so inject is the only thing it does and it may be reused for any number of
   * LoginActivity objects.
   */
  private final class LoginActivitySubcomponentImpl
      implements ComponentActivities_LoginActivity.LoginActivitySubcomponent {
    /**
     * The argument is dropped; inject receives its target again, so the subcomponent never relies
     * on the activity given to create.
     */
    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {}

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // A new LoginPresenter per injection, so two LoginActivity instances never share one, and
      // neither shares with the other screens that also receive a LoginPresenter.
      LoginActivity_MembersInjector.injectMLoginPresenter(instance, new LoginPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the LoginCompanyActivity and returns a stateless subcomponent for it.
   */
  private final class LoginCompanyActivitySubcomponentFactory
      implements ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent create(
        LoginCompanyActivity loginCompanyActivity) {
      Preconditions.checkNotNull(loginCompanyActivity);
      return new LoginCompanyActivitySubcomponentImpl(loginCompanyActivity);
    }
  }

  /**
   * Sets two fields on the activity and nothing else; the subcomponent keeps no reference
   * afterwards.
   */
  private final class LoginCompanyActivitySubcomponentImpl
      implements ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent {
    private LoginCompanyActivitySubcomponentImpl(LoginCompanyActivity loginCompanyActivity) {}

    @Override
    public void inject(LoginCompanyActivity loginCompanyActivity) {
      injectLoginCompanyActivity(loginCompanyActivity);
    }

    /**
     * The LoginPresenter is set before the ProjectPresenter. Neither is given a reference to the
     * other here, so any link between them has to be made by the activity.
     */
    private LoginCompanyActivity injectLoginCompanyActivity(LoginCompanyActivity instance) {
      LoginCompanyActivity_MembersInjector.injectMLoginPresenter(instance, new LoginPresenter());
      LoginCompanyActivity_MembersInjector.injectMProjectPresenter(instance, new ProjectPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the gateway-control activity before building its subcomponent; a null argument
   * throws before any presenter is created.
   */
  private final class DeviceGwControlActivitySubcomponentFactory
      implements ComponentActivities_DeviceGwControlActivity.DeviceGwControlActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceGwControlActivity.DeviceGwControlActivitySubcomponent create(
        DeviceGwControlActivity deviceGwControlActivity) {
      Preconditions.checkNotNull(deviceGwControlActivity);
      return new DeviceGwControlActivitySubcomponentImpl(deviceGwControlActivity);
    }
  }

  /**
   * Contains the device presenter helpers used by several screens; each helper builds new objects
   * on every call, so calling one twice yields two unrelated presenters.
   */
  private final class DeviceGwControlActivitySubcomponentImpl
      implements ComponentActivities_DeviceGwControlActivity.DeviceGwControlActivitySubcomponent {
    private DeviceGwControlActivitySubcomponentImpl(
        DeviceGwControlActivity deviceGwControlActivity) {}

    @Override
    public void inject(DeviceGwControlActivity deviceGwControlActivity) {
      injectDeviceGwControlActivity(deviceGwControlActivity);
    }

    /**
     * Builds a DevicePresenter through DevicePresenter_Factory and then sets its product
     * presenter. Per injection of this screen it runs twice, once for the activity's own field and
     * once inside getDeviceCtrlPresenter.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Builds the control presenter, then fills it through injectDeviceCtrlPresenter, which
     * triggers a second, nested DevicePresenter construction.
     */
    private DeviceCtrlPresenter getDeviceCtrlPresenter() {
      return injectDeviceCtrlPresenter(DeviceCtrlPresenter_Factory.newInstance());
    }

    /**
     * Worked count for one injection: DevicePresenter A with ProductPresenter 1 goes to the
     * activity, then DeviceCtrlPresenter with DevicePresenter B and ProductPresenter 2 goes to the
     * activity, five new objects in all. State set on A is not seen through the control
     * presenter's B.
     */
    private DeviceGwControlActivity injectDeviceGwControlActivity(
        DeviceGwControlActivity instance) {
      // The activity's DevicePresenter is set before its DeviceCtrlPresenter; since nothing is
      // scoped, the order only decides which tree is built first.
      DeviceGwControlActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      DeviceGwControlActivity_MembersInjector.injectMDeviceCtrlPresenter(
          instance, getDeviceCtrlPresenter());
      return instance;
    }

    /**
     * Member injection happens after the DevicePresenter constructor has returned, so that
     * constructor cannot yet rely on its product presenter; the field is set here, before the
     * presenter reaches any screen.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }

    /**
     * Gives the control presenter a DevicePresenter of its own from getDevicePresenter, never the
     * one the activity receives.
     */
    private DeviceCtrlPresenter injectDeviceCtrlPresenter(DeviceCtrlPresenter instance) {
      DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceSettingActivity and wraps it in a subcomponent that keeps no reference
   * to it.
   */
  private final class DeviceSettingActivitySubcomponentFactory
      implements ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent create(
        DeviceSettingActivity deviceSettingActivity) {
      Preconditions.checkNotNull(deviceSettingActivity);
      return new DeviceSettingActivitySubcomponentImpl(deviceSettingActivity);
    }
  }

  /**
   * Only the DevicePresenter path is present here; no DeviceCtrlPresenter is built for this
   * screen.
   */
  private final class DeviceSettingActivitySubcomponentImpl
      implements ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent {
    private DeviceSettingActivitySubcomponentImpl(DeviceSettingActivity deviceSettingActivity) {}

    @Override
    public void inject(DeviceSettingActivity deviceSettingActivity) {
      injectDeviceSettingActivity(deviceSettingActivity);
    }

    /**
     * Called once per injection, so this screen ends up with exactly one DevicePresenter.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * One injection creates two objects: a DevicePresenter and the ProductPresenter set inside it.
     */
    private DeviceSettingActivity injectDeviceSettingActivity(DeviceSettingActivity instance) {
      DeviceSettingActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      return instance;
    }

    /**
     * Fills the DevicePresenter's product field with a new ProductPresenter, the only member it
     * receives here.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceSubControlActivity before creating its subcomponent.
   */
  private final class DeviceSubControlActivitySubcomponentFactory
      implements ComponentActivities_DeviceSubControlActivity.DeviceSubControlActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceSubControlActivity.DeviceSubControlActivitySubcomponent create(
        DeviceSubControlActivity deviceSubControlActivity) {
      Preconditions.checkNotNull(deviceSubControlActivity);
      return new DeviceSubControlActivitySubcomponentImpl(deviceSubControlActivity);
    }
  }

  /**
   * Holds both device helpers, but the activity receives only the control presenter and a
   * ProductPresenter directly.
   */
  private final class DeviceSubControlActivitySubcomponentImpl
      implements ComponentActivities_DeviceSubControlActivity.DeviceSubControlActivitySubcomponent {
    private DeviceSubControlActivitySubcomponentImpl(
        DeviceSubControlActivity deviceSubControlActivity) {}

    @Override
    public void inject(DeviceSubControlActivity deviceSubControlActivity) {
      injectDeviceSubControlActivity(deviceSubControlActivity);
    }

    /**
     * Within this class it is reached only from injectDeviceCtrlPresenter, so its result is never
     * set on the activity itself.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Produces the control presenter chain set on the activity below.
     */
    private DeviceCtrlPresenter getDeviceCtrlPresenter() {
      return injectDeviceCtrlPresenter(DeviceCtrlPresenter_Factory.newInstance());
    }

    /**
     * Worked count: a DeviceCtrlPresenter, its DevicePresenter and that presenter's
     * ProductPresenter, then a separate ProductPresenter for the activity, four objects per
     * injection. The activity's ProductPresenter is not the one inside the control chain.
     */
    private DeviceSubControlActivity injectDeviceSubControlActivity(
        DeviceSubControlActivity instance) {
      DeviceSubControlActivity_MembersInjector.injectMDeviceCtrlPresenter(
          instance, getDeviceCtrlPresenter());
      DeviceSubControlActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }

    /**
     * Member-injects the nested DevicePresenter with its own ProductPresenter, distinct from the
     * one set on the activity.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }

    /**
     * Links the control presenter to a freshly built DevicePresenter; nothing outside this chain
     * holds that DevicePresenter.
     */
    private DeviceCtrlPresenter injectDeviceCtrlPresenter(DeviceCtrlPresenter instance) {
      DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceScanActivity and builds its subcomponent.
   */
  private final class DeviceScanActivitySubcomponentFactory
      implements ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent create(
        DeviceScanActivity deviceScanActivity) {
      Preconditions.checkNotNull(deviceScanActivity);
      return new DeviceScanActivitySubcomponentImpl(deviceScanActivity);
    }
  }

  /**
   * The activity gets a DevicePresenter and a ProductPresenter, each built independently.
   */
  private final class DeviceScanActivitySubcomponentImpl
      implements ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent {
    private DeviceScanActivitySubcomponentImpl(DeviceScanActivity deviceScanActivity) {}

    @Override
    public void inject(DeviceScanActivity deviceScanActivity) {
      injectDeviceScanActivity(deviceScanActivity);
    }

    /**
     * Called once per injection, from injectDeviceScanActivity only.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Two ProductPresenters exist per injection, one inside the DevicePresenter and one set
     * directly on the activity, so state held in one is not visible through the other.
     */
    private DeviceScanActivity injectDeviceScanActivity(DeviceScanActivity instance) {
      DeviceScanActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      DeviceScanActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }

    /**
     * Gives the DevicePresenter its own ProductPresenter before the activity receives it.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the HistoryRecordActivity before building its subcomponent.
   */
  private final class HistoryRecordActivitySubcomponentFactory
      implements ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent create(
        HistoryRecordActivity historyRecordActivity) {
      Preconditions.checkNotNull(historyRecordActivity);
      return new HistoryRecordActivitySubcomponentImpl(historyRecordActivity);
    }
  }

  /**
   * Sets one field on the activity and holds nothing afterwards.
   */
  private final class HistoryRecordActivitySubcomponentImpl
      implements ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent {
    private HistoryRecordActivitySubcomponentImpl(HistoryRecordActivity historyRecordActivity) {}

    @Override
    public void inject(HistoryRecordActivity historyRecordActivity) {
      injectHistoryRecordActivity(historyRecordActivity);
    }

    /**
     * DeviceReportPresenter is built with new and gets no members injected by this component.
     */
    private HistoryRecordActivity injectHistoryRecordActivity(HistoryRecordActivity instance) {
      HistoryRecordActivity_MembersInjector.injectMDeviceReportPresenter(
          instance, new DeviceReportPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceNameEditActivity and returns its subcomponent.
   */
  private final class DeviceNameEditActivitySubcomponentFactory
      implements ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent create(
        DeviceNameEditActivity deviceNameEditActivity) {
      Preconditions.checkNotNull(deviceNameEditActivity);
      return new DeviceNameEditActivitySubcomponentImpl(deviceNameEditActivity);
    }
  }

  /**
   * Same presenter shape as the settings screen: one DevicePresenter holding one ProductPresenter.
   */
  private final class DeviceNameEditActivitySubcomponentImpl
      implements ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent {
    private DeviceNameEditActivitySubcomponentImpl(DeviceNameEditActivity deviceNameEditActivity) {}

    @Override
    public void inject(DeviceNameEditActivity deviceNameEditActivity) {
      injectDeviceNameEditActivity(deviceNameEditActivity);
    }

    /**
     * Runs once per injection of this screen.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Two new objects per injection: the DevicePresenter set on the activity and its nested
     * ProductPresenter.
     */
    private DeviceNameEditActivity injectDeviceNameEditActivity(DeviceNameEditActivity instance) {
      DeviceNameEditActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      return instance;
    }

    /**
     * The only member this component sets on the DevicePresenter is its product presenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the UserNameEditActivity and builds its subcomponent.
   */
  private final class UserNameEditActivitySubcomponentFactory
      implements ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent create(
        UserNameEditActivity userNameEditActivity) {
      Preconditions.checkNotNull(userNameEditActivity);
      return new UserNameEditActivitySubcomponentImpl(userNameEditActivity);
    }
  }

  /**
   * Sets a single AccountPresenter on the activity.
   */
  private final class UserNameEditActivitySubcomponentImpl
      implements ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent {
    private UserNameEditActivitySubcomponentImpl(UserNameEditActivity userNameEditActivity) {}

    @Override
    public void inject(UserNameEditActivity userNameEditActivity) {
      injectUserNameEditActivity(userNameEditActivity);
    }

    /**
     * A new AccountPresenter per injection; no account screen shares its presenter with another.
     */
    private UserNameEditActivity injectUserNameEditActivity(UserNameEditActivity instance) {
      UserNameEditActivity_MembersInjector.injectMAccountPresenter(
          instance, new AccountPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the UserPasswordModActivity before creating its subcomponent.
   */
  private final class UserPasswordModActivitySubcomponentFactory
      implements ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent create(
        UserPasswordModActivity userPasswordModActivity) {
      Preconditions.checkNotNull(userPasswordModActivity);
      return new UserPasswordModActivitySubcomponentImpl(userPasswordModActivity);
    }
  }

  /**
   * Sets a single AccountPresenter on the activity.
   */
  private final class UserPasswordModActivitySubcomponentImpl
      implements ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent {
    private UserPasswordModActivitySubcomponentImpl(UserPasswordModActivity userPasswordModActivity) {}

    @Override
    public void inject(UserPasswordModActivity userPasswordModActivity) {
      injectUserPasswordModActivity(userPasswordModActivity);
    }

    /**
     * Built with new and given no members, so the presenter starts with whatever its own
     * constructor sets.
     */
    private UserPasswordModActivity injectUserPasswordModActivity(UserPasswordModActivity instance) {
      UserPasswordModActivity_MembersInjector.injectMAccountPresenter(
          instance, new AccountPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceHistoryActivity and builds its subcomponent.
   */
  private final class DeviceHistoryActivitySubcomponentFactory
      implements ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent create(
        DeviceHistoryActivity deviceHistoryActivity) {
      Preconditions.checkNotNull(deviceHistoryActivity);
      return new DeviceHistoryActivitySubcomponentImpl(deviceHistoryActivity);
    }
  }

  /**
   * Unlike HistoryRecordActivity, which gets a DeviceReportPresenter, this screen gets only a
   * ProductPresenter.
   */
  private final class DeviceHistoryActivitySubcomponentImpl
      implements ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent {
    private DeviceHistoryActivitySubcomponentImpl(DeviceHistoryActivity deviceHistoryActivity) {}

    @Override
    public void inject(DeviceHistoryActivity deviceHistoryActivity) {
      injectDeviceHistoryActivity(deviceHistoryActivity);
    }

    /**
     * One new ProductPresenter per injection, not wrapped in any device presenter.
     */
    private DeviceHistoryActivity injectDeviceHistoryActivity(DeviceHistoryActivity instance) {
      DeviceHistoryActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the TestActivity even though the subcomponent it returns sets nothing.
   */
  private final class TestActivitySubcomponentFactory
      implements ComponentActivities_TestActivity.TestActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_TestActivity.TestActivitySubcomponent create(
        TestActivity testActivity) {
      Preconditions.checkNotNull(testActivity);
      return new TestActivitySubcomponentImpl(testActivity);
    }
  }

  /**
   * Has no fields and no helper methods; dispatch to TestActivity succeeds, but the activity is
   * left unchanged.
   */
  private final class TestActivitySubcomponentImpl
      implements ComponentActivities_TestActivity.TestActivitySubcomponent {
    private TestActivitySubcomponentImpl(TestActivity testActivity) {}

    /**
     * Empty body: the activity passes through dispatch without any field being set.
     */
    @Override
    public void inject(TestActivity testActivity) {}
  }

  /**
   * Null-checks the DeviceConfigActivity before building its subcomponent.
   */
  private final class DeviceConfigActivitySubcomponentFactory
      implements ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent create(
        DeviceConfigActivity deviceConfigActivity) {
      Preconditions.checkNotNull(deviceConfigActivity);
      return new DeviceConfigActivitySubcomponentImpl(deviceConfigActivity);
    }
  }

  /**
   * The activity gets a DeviceConfigPresenter and a DevicePresenter; the two share nothing.
   */
  private final class DeviceConfigActivitySubcomponentImpl
      implements ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent {
    private DeviceConfigActivitySubcomponentImpl(DeviceConfigActivity deviceConfigActivity) {}

    @Override
    public void inject(DeviceConfigActivity deviceConfigActivity) {
      injectDeviceConfigActivity(deviceConfigActivity);
    }

    /**
     * Called once per injection, after the DeviceConfigPresenter has been set.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * The DeviceConfigPresenter is set first, then the DevicePresenter; only the DevicePresenter
     * gets a nested ProductPresenter, so three new objects exist per injection.
     */
    private DeviceConfigActivity injectDeviceConfigActivity(DeviceConfigActivity instance) {
      DeviceConfigActivity_MembersInjector.injectMDeviceConfigPresenter(
          instance, new DeviceConfigPresenter());
      DeviceConfigActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      return instance;
    }

    /**
     * Sets the DevicePresenter's product presenter before it is handed to the activity.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceElectricActivity and returns its subcomponent.
   */
  private final class DeviceElectricActivitySubcomponentFactory
      implements ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent create(
        DeviceElectricActivity deviceElectricActivity) {
      Preconditions.checkNotNull(deviceElectricActivity);
      return new DeviceElectricActivitySubcomponentImpl(deviceElectricActivity);
    }
  }

  /**
   * Sets one presenter and keeps no state.
   */
  private final class DeviceElectricActivitySubcomponentImpl
      implements ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent {
    private DeviceElectricActivitySubcomponentImpl(DeviceElectricActivity deviceElectricActivity) {}

    @Override
    public void inject(DeviceElectricActivity deviceElectricActivity) {
      injectDeviceElectricActivity(deviceElectricActivity);
    }

    /**
     * DeviceElectricPresenter is built with new and receives no members from this component.
     */
    private DeviceElectricActivity injectDeviceElectricActivity(DeviceElectricActivity instance) {
      DeviceElectricActivity_MembersInjector.injectMDeviceElectricPresenter(
          instance, new DeviceElectricPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceMonitorListActivity before building its subcomponent.
   */
  private final class DeviceMonitorListActivitySubcomponentFactory
      implements ComponentActivities_DeviceMonitorListActivity.DeviceMonitorListActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceMonitorListActivity.DeviceMonitorListActivitySubcomponent
      create(DeviceMonitorListActivity deviceMonitorListActivity) {
      Preconditions.checkNotNull(deviceMonitorListActivity);
      return new DeviceMonitorListActivitySubcomponentImpl(deviceMonitorListActivity);
    }
  }

  /**
   * The activity receives only the control presenter; the device helpers exist to build that
   * presenter's internals.
   */
  private final class DeviceMonitorListActivitySubcomponentImpl
      implements ComponentActivities_DeviceMonitorListActivity.DeviceMonitorListActivitySubcomponent {
    private DeviceMonitorListActivitySubcomponentImpl(
        DeviceMonitorListActivity deviceMonitorListActivity) {}

    @Override
    public void inject(DeviceMonitorListActivity deviceMonitorListActivity) {
      injectDeviceMonitorListActivity(deviceMonitorListActivity);
    }

    /**
     * Reached only through injectDeviceCtrlPresenter, so its result is never set directly on the
     * activity.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Produces the one presenter this screen receives.
     */
    private DeviceCtrlPresenter getDeviceCtrlPresenter() {
      return injectDeviceCtrlPresenter(DeviceCtrlPresenter_Factory.newInstance());
    }

    /**
     * Three new objects per injection: DeviceCtrlPresenter, its DevicePresenter and that
     * presenter's ProductPresenter.
     */
    private DeviceMonitorListActivity injectDeviceMonitorListActivity(
        DeviceMonitorListActivity instance) {
      DeviceMonitorListActivity_MembersInjector.injectMDeviceCtrlPresenter(
          instance, getDeviceCtrlPresenter());
      return instance;
    }

    /**
     * Fills the nested DevicePresenter with its own ProductPresenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }

    /**
     * Gives the control presenter a DevicePresenter built just for it.
     */
    private DeviceCtrlPresenter injectDeviceCtrlPresenter(DeviceCtrlPresenter instance) {
      DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceAlarmActivity and builds its subcomponent.
   */
  private final class DeviceAlarmActivitySubcomponentFactory
      implements ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent create(
        DeviceAlarmActivity deviceAlarmActivity) {
      Preconditions.checkNotNull(deviceAlarmActivity);
      return new DeviceAlarmActivitySubcomponentImpl(deviceAlarmActivity);
    }
  }

  /**
   * Shares the control-presenter shape of the monitor screens; the alarm presenter type goes only
   * to DeviceAlarmAllActivity in this component.
   */
  private final class DeviceAlarmActivitySubcomponentImpl
      implements ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent {
    private DeviceAlarmActivitySubcomponentImpl(DeviceAlarmActivity deviceAlarmActivity) {}

    @Override
    public void inject(DeviceAlarmActivity deviceAlarmActivity) {
      injectDeviceAlarmActivity(deviceAlarmActivity);
    }

    /**
     * Called only from injectDeviceCtrlPresenter in this class.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Builds the one presenter set on this activity.
     */
    private DeviceCtrlPresenter getDeviceCtrlPresenter() {
      return injectDeviceCtrlPresenter(DeviceCtrlPresenter_Factory.newInstance());
    }

    /**
     * Three new objects per injection: the control presenter, its DevicePresenter and that
     * presenter's ProductPresenter.
     */
    private DeviceAlarmActivity injectDeviceAlarmActivity(DeviceAlarmActivity instance) {
      DeviceAlarmActivity_MembersInjector.injectMDeviceCtrlPresenter(
          instance, getDeviceCtrlPresenter());
      return instance;
    }

    /**
     * Sets the nested DevicePresenter's product presenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }

    /**
     * Links the control presenter to its own new DevicePresenter.
     */
    private DeviceCtrlPresenter injectDeviceCtrlPresenter(DeviceCtrlPresenter instance) {
      DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceParamSetActivity before creating its subcomponent.
   */
  private final class DeviceParamSetActivitySubcomponentFactory
      implements ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent create(
        DeviceParamSetActivity deviceParamSetActivity) {
      Preconditions.checkNotNull(deviceParamSetActivity);
      return new DeviceParamSetActivitySubcomponentImpl(deviceParamSetActivity);
    }
  }

  /**
   * Sets two plain presenters and holds nothing afterwards.
   */
  private final class DeviceParamSetActivitySubcomponentImpl
      implements ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent {
    private DeviceParamSetActivitySubcomponentImpl(
        DeviceParamSetActivity deviceParamSetActivity) {}

    @Override
    public void inject(DeviceParamSetActivity deviceParamSetActivity) {
      injectDeviceParamSetActivity(deviceParamSetActivity);
    }

    /**
     * ParamSetPresenter and ProductPresenter are both built with new and get no members;
     * ParamDetailActivity and ParamEditActivity each receive their own ParamSetPresenter, not this
     * one.
     */
    private DeviceParamSetActivity injectDeviceParamSetActivity(
        DeviceParamSetActivity instance) {
      DeviceParamSetActivity_MembersInjector.injectMParamSetPresenter(
          instance, new ParamSetPresenter());
      DeviceParamSetActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the ParamDetailActivity and builds its subcomponent.
   */
  private final class ParamDetailActivitySubcomponentFactory
      implements ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent create(
        ParamDetailActivity paramDetailActivity) {
      Preconditions.checkNotNull(paramDetailActivity);
      return new ParamDetailActivitySubcomponentImpl(paramDetailActivity);
    }
  }

  /**
   * Sets a single ParamSetPresenter on the activity.
   */
  private final class ParamDetailActivitySubcomponentImpl
      implements ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent {
    private ParamDetailActivitySubcomponentImpl(ParamDetailActivity paramDetailActivity) {}

    @Override
    public void inject(ParamDetailActivity paramDetailActivity) {
      injectParamDetailActivity(paramDetailActivity);
    }

    /**
     * One new ParamSetPresenter per injection, so reopening the screen starts from a fresh
     * presenter.
     */
    private ParamDetailActivity injectParamDetailActivity(ParamDetailActivity instance) {
      ParamDetailActivity_MembersInjector.injectMParamSetPresenter(
          instance, new ParamSetPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the ParamEditActivity before creating its subcomponent.
   */
  private final class ParamEditActivitySubcomponentFactory
      implements ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent create(
        ParamEditActivity paramEditActivity) {
      Preconditions.checkNotNull(paramEditActivity);
      return new ParamEditActivitySubcomponentImpl(paramEditActivity);
    }
  }

  /**
   * Sets a single ParamSetPresenter on the activity.
   */
  private final class ParamEditActivitySubcomponentImpl
      implements ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent {
    private ParamEditActivitySubcomponentImpl(ParamEditActivity paramEditActivity) {}

    @Override
    public void inject(ParamEditActivity paramEditActivity) {
      injectParamEditActivity(paramEditActivity);
    }

    /**
     * The edit screen's ParamSetPresenter is separate from the detail screen's, so values held in
     * one do not reach the other through this component.
     */
    private ParamEditActivity injectParamEditActivity(ParamEditActivity instance) {
      ParamEditActivity_MembersInjector.injectMParamSetPresenter(
          instance, new ParamSetPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceScanAddActivity and builds its subcomponent.
   */
  private final class DeviceScanAddActivitySubcomponentFactory
      implements ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent create(
        DeviceScanAddActivity deviceScanAddActivity) {
      Preconditions.checkNotNull(deviceScanAddActivity);
      return new DeviceScanAddActivitySubcomponentImpl(deviceScanAddActivity);
    }
  }

  /**
   * Same presenter shape as DeviceScanActivity: a DevicePresenter and a direct ProductPresenter.
   */
  private final class DeviceScanAddActivitySubcomponentImpl
      implements ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent {
    private DeviceScanAddActivitySubcomponentImpl(DeviceScanAddActivity deviceScanAddActivity) {}

    @Override
    public void inject(DeviceScanAddActivity deviceScanAddActivity) {
      injectDeviceScanAddActivity(deviceScanAddActivity);
    }

    /**
     * Runs once per injection, from injectDeviceScanAddActivity only.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Three new objects per injection: the DevicePresenter, its nested ProductPresenter and a
     * second ProductPresenter set directly on the activity.
     */
    private DeviceScanAddActivity injectDeviceScanAddActivity(DeviceScanAddActivity instance) {
      DeviceScanAddActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      DeviceScanAddActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }

    /**
     * Sets the nested ProductPresenter, distinct from the activity's own.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the TimerTaskActivity before creating its subcomponent.
   */
  private final class TimerTaskActivitySubcomponentFactory
      implements ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent create(
        TimerTaskActivity timerTaskActivity) {
      Preconditions.checkNotNull(timerTaskActivity);
      return new TimerTaskActivitySubcomponentImpl(timerTaskActivity);
    }
  }

  /**
   * Sets a single TimedTaskPresenter on the activity.
   */
  private final class TimerTaskActivitySubcomponentImpl
      implements ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent {
    private TimerTaskActivitySubcomponentImpl(TimerTaskActivity timerTaskActivity) {}

    @Override
    public void inject(TimerTaskActivity timerTaskActivity) {
      injectTimerTaskActivity(timerTaskActivity);
    }

    /**
     * A new TimedTaskPresenter per injection with no members set here.
     */
    private TimerTaskActivity injectTimerTaskActivity(TimerTaskActivity instance) {
      TimerTaskActivity_MembersInjector.injectMTimedTaskPresenter(
          instance, new TimedTaskPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the TimerTaskAddActivity and returns its subcomponent.
   */
  private final class TimerTaskAddActivitySubcomponentFactory
      implements ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent create(
        TimerTaskAddActivity timerTaskAddActivity) {
      Preconditions.checkNotNull(timerTaskAddActivity);
      return new TimerTaskAddActivitySubcomponentImpl(timerTaskAddActivity);
    }
  }

  /**
   * Sets a single TimedTaskPresenter on the activity.
   */
  private final class TimerTaskAddActivitySubcomponentImpl
      implements ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent {
    private TimerTaskAddActivitySubcomponentImpl(TimerTaskAddActivity timerTaskAddActivity) {}

    @Override
    public void inject(TimerTaskAddActivity timerTaskAddActivity) {
      injectTimerTaskAddActivity(timerTaskAddActivity);
    }

    /**
     * This presenter is separate from TimerTaskActivity's, so the two screens exchange nothing
     * through it.
     */
    private TimerTaskAddActivity injectTimerTaskAddActivity(TimerTaskAddActivity instance) {
      TimerTaskAddActivity_MembersInjector.injectMTimedTaskPresenter(
          instance, new TimedTaskPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceManualAddActivity before building its subcomponent.
   */
  private final class DeviceManualAddActivitySubcomponentFactory
      implements ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent create(
        DeviceManualAddActivity deviceManualAddActivity) {
      Preconditions.checkNotNull(deviceManualAddActivity);
      return new DeviceManualAddActivitySubcomponentImpl(deviceManualAddActivity);
    }
  }

  /**
   * Same presenter shape as the scan screens: a DevicePresenter plus a direct ProductPresenter.
   */
  private final class DeviceManualAddActivitySubcomponentImpl
      implements ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent {
    private DeviceManualAddActivitySubcomponentImpl(
        DeviceManualAddActivity deviceManualAddActivity) {}

    @Override
    public void inject(DeviceManualAddActivity deviceManualAddActivity) {
      injectDeviceManualAddActivity(deviceManualAddActivity);
    }

    /**
     * Called once per injection, so one DevicePresenter exists per activity.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * The DevicePresenter is set before the direct ProductPresenter; the activity ends up with two
     * different ProductPresenter objects, one nested and one direct.
     */
    private DeviceManualAddActivity injectDeviceManualAddActivity(
        DeviceManualAddActivity instance) {
      DeviceManualAddActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      DeviceManualAddActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }

    /**
     * Gives the nested DevicePresenter its own ProductPresenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the AccountInputActivity and builds its subcomponent.
   */
  private final class AccountInputActivitySubcomponentFactory
      implements ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent create(
        AccountInputActivity accountInputActivity) {
      Preconditions.checkNotNull(accountInputActivity);
      return new AccountInputActivitySubcomponentImpl(accountInputActivity);
    }
  }

  /**
   * Sets a single AccountPresenter on the activity.
   */
  private final class AccountInputActivitySubcomponentImpl
      implements ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent {
    private AccountInputActivitySubcomponentImpl(AccountInputActivity accountInputActivity) {}

    @Override
    public void inject(AccountInputActivity accountInputActivity) {
      injectAccountInputActivity(accountInputActivity);
    }

    /**
     * A new AccountPresenter per injection with no members set by this component.
     */
    private AccountInputActivity injectAccountInputActivity(AccountInputActivity instance) {
      AccountInputActivity_MembersInjector.injectMAccountPresenter(
          instance, new AccountPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the AccountVCodeActivity before creating its subcomponent.
   */
  private final class AccountVCodeActivitySubcomponentFactory
      implements ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent create(
        AccountVCodeActivity accountVCodeActivity) {
      Preconditions.checkNotNull(accountVCodeActivity);
      return new AccountVCodeActivitySubcomponentImpl(accountVCodeActivity);
    }
  }

  /**
   * Sets a single AccountPresenter on the activity.
   */
  private final class AccountVCodeActivitySubcomponentImpl
      implements ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent {
    private AccountVCodeActivitySubcomponentImpl(AccountVCodeActivity accountVCodeActivity) {}

    @Override
    public void inject(AccountVCodeActivity accountVCodeActivity) {
      injectAccountVCodeActivity(accountVCodeActivity);
    }

    /**
     * Separate from the AccountInputActivity presenter, so any data passed between those screens
     * has to travel outside this component.
     */
    private AccountVCodeActivity injectAccountVCodeActivity(AccountVCodeActivity instance) {
      AccountVCodeActivity_MembersInjector.injectMAccountPresenter(
          instance, new AccountPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the AccountDeleteActivity and returns its subcomponent.
   */
  private final class AccountDeleteActivitySubcomponentFactory
      implements ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent create(
        AccountDeleteActivity accountDeleteActivity) {
      Preconditions.checkNotNull(accountDeleteActivity);
      return new AccountDeleteActivitySubcomponentImpl(accountDeleteActivity);
    }
  }

  /**
   * Sets two independent presenters on the activity.
   */
  private final class AccountDeleteActivitySubcomponentImpl
      implements ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent {
    private AccountDeleteActivitySubcomponentImpl(AccountDeleteActivity accountDeleteActivity) {}

    @Override
    public void inject(AccountDeleteActivity accountDeleteActivity) {
      injectAccountDeleteActivity(accountDeleteActivity);
    }

    /**
     * AccountPresenter is set first, then LoginPresenter; apart from the two login screens, this
     * is the only screen that receives a LoginPresenter.
     */
    private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity instance) {
      AccountDeleteActivity_MembersInjector.injectMAccountPresenter(
          instance, new AccountPresenter());
      AccountDeleteActivity_MembersInjector.injectMLoginPresenter(instance, new LoginPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceScanGwActivity before building its subcomponent.
   */
  private final class DeviceScanGwActivitySubcomponentFactory
      implements ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent create(
        DeviceScanGwActivity deviceScanGwActivity) {
      Preconditions.checkNotNull(deviceScanGwActivity);
      return new DeviceScanGwActivitySubcomponentImpl(deviceScanGwActivity);
    }
  }

  /**
   * Same presenter shape as the other scan screens: a DevicePresenter and a direct
   * ProductPresenter.
   */
  private final class DeviceScanGwActivitySubcomponentImpl
      implements ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent {
    private DeviceScanGwActivitySubcomponentImpl(DeviceScanGwActivity deviceScanGwActivity) {}

    @Override
    public void inject(DeviceScanGwActivity deviceScanGwActivity) {
      injectDeviceScanGwActivity(deviceScanGwActivity);
    }

    /**
     * Runs once per injection, from injectDeviceScanGwActivity only.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Three new objects per injection, including two distinct ProductPresenters.
     */
    private DeviceScanGwActivity injectDeviceScanGwActivity(DeviceScanGwActivity instance) {
      DeviceScanGwActivity_MembersInjector.injectMDevicePresenter(
          instance, getDevicePresenter());
      DeviceScanGwActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }

    /**
     * Sets the nested DevicePresenter's product presenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceMonitorAllActivity and builds its subcomponent.
   */
  private final class DeviceMonitorAllActivitySubcomponentFactory
      implements ComponentActivities_DeviceMonitorAllActivity.DeviceMonitorAllActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceMonitorAllActivity.DeviceMonitorAllActivitySubcomponent create(
        DeviceMonitorAllActivity deviceMonitorAllActivity) {
      Preconditions.checkNotNull(deviceMonitorAllActivity);
      return new DeviceMonitorAllActivitySubcomponentImpl(deviceMonitorAllActivity);
    }
  }

  /**
   * Same shape as the monitor-list subcomponent: the activity receives only a control presenter.
   */
  private final class DeviceMonitorAllActivitySubcomponentImpl
      implements ComponentActivities_DeviceMonitorAllActivity.DeviceMonitorAllActivitySubcomponent {
    private DeviceMonitorAllActivitySubcomponentImpl(
        DeviceMonitorAllActivity deviceMonitorAllActivity) {}

    @Override
    public void inject(DeviceMonitorAllActivity deviceMonitorAllActivity) {
      injectDeviceMonitorAllActivity(deviceMonitorAllActivity);
    }

    /**
     * Reached only from injectDeviceCtrlPresenter in this class.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Builds the one presenter set on this activity.
     */
    private DeviceCtrlPresenter getDeviceCtrlPresenter() {
      return injectDeviceCtrlPresenter(DeviceCtrlPresenter_Factory.newInstance());
    }

    /**
     * Three new objects per injection, none of them shared with DeviceMonitorListActivity.
     */
    private DeviceMonitorAllActivity injectDeviceMonitorAllActivity(
        DeviceMonitorAllActivity instance) {
      DeviceMonitorAllActivity_MembersInjector.injectMDeviceCtrlPresenter(
          instance, getDeviceCtrlPresenter());
      return instance;
    }

    /**
     * Sets the nested DevicePresenter's product presenter.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }

    /**
     * Gives the control presenter its own new DevicePresenter.
     */
    private DeviceCtrlPresenter injectDeviceCtrlPresenter(DeviceCtrlPresenter instance) {
      DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceAlarmAllActivity before creating its subcomponent.
   */
  private final class DeviceAlarmAllActivitySubcomponentFactory
      implements ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent create(
        DeviceAlarmAllActivity deviceAlarmAllActivity) {
      Preconditions.checkNotNull(deviceAlarmAllActivity);
      return new DeviceAlarmAllActivitySubcomponentImpl(deviceAlarmAllActivity);
    }
  }

  /**
   * Sets a single DeviceAlarmPresenter, the only use of that type in this component.
   */
  private final class DeviceAlarmAllActivitySubcomponentImpl
      implements ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent {
    private DeviceAlarmAllActivitySubcomponentImpl(DeviceAlarmAllActivity deviceAlarmAllActivity) {}

    @Override
    public void inject(DeviceAlarmAllActivity deviceAlarmAllActivity) {
      injectDeviceAlarmAllActivity(deviceAlarmAllActivity);
    }

    /**
     * Built with new and given no members here.
     */
    private DeviceAlarmAllActivity injectDeviceAlarmAllActivity(DeviceAlarmAllActivity instance) {
      DeviceAlarmAllActivity_MembersInjector.injectMDeviceAlarmPresenter(
          instance, new DeviceAlarmPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceShareActivity and builds its subcomponent.
   */
  private final class DeviceShareActivitySubcomponentFactory
      implements ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent create(
        DeviceShareActivity deviceShareActivity) {
      Preconditions.checkNotNull(deviceShareActivity);
      return new DeviceShareActivitySubcomponentImpl(deviceShareActivity);
    }
  }

  /**
   * The activity receives one DeviceSharePresenter that carries its own ProductPresenter.
   */
  private final class DeviceShareActivitySubcomponentImpl
      implements ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent {
    private DeviceShareActivitySubcomponentImpl(DeviceShareActivity deviceShareActivity) {}

    @Override
    public void inject(DeviceShareActivity deviceShareActivity) {
      injectDeviceShareActivity(deviceShareActivity);
    }

    /**
     * Builds the presenter through DeviceSharePresenter_Factory, then sets its product presenter:
     * two new objects per injection.
     */
    private DeviceSharePresenter getDeviceSharePresenter() {
      return injectDeviceSharePresenter(DeviceSharePresenter_Factory.newInstance());
    }

    /**
     * Sets the share presenter only after its members are filled, so the activity never sees it
     * without a ProductPresenter.
     */
    private DeviceShareActivity injectDeviceShareActivity(DeviceShareActivity instance) {
      DeviceShareActivity_MembersInjector.injectMDeviceSharePresenter(
          instance, getDeviceSharePresenter());
      return instance;
    }

    /**
     * Member injection happens after the DeviceSharePresenter constructor has returned, so that
     * constructor cannot yet use the product presenter.
     */
    private DeviceSharePresenter injectDeviceSharePresenter(DeviceSharePresenter instance) {
      DeviceSharePresenter_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceShareDetailActivity before creating its subcomponent.
   */
  private final class DeviceShareDetailActivitySubcomponentFactory
      implements ComponentActivities_DeviceShareDetailActivity.DeviceShareDetailActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceShareDetailActivity.DeviceShareDetailActivitySubcomponent
      create(DeviceShareDetailActivity deviceShareDetailActivity) {
      Preconditions.checkNotNull(deviceShareDetailActivity);
      return new DeviceShareDetailActivitySubcomponentImpl(deviceShareDetailActivity);
    }
  }

  /**
   * Same shape as the share-list subcomponent, with its own DeviceSharePresenter.
   */
  private final class DeviceShareDetailActivitySubcomponentImpl
      implements ComponentActivities_DeviceShareDetailActivity.DeviceShareDetailActivitySubcomponent {
    private DeviceShareDetailActivitySubcomponentImpl(
        DeviceShareDetailActivity deviceShareDetailActivity) {}

    @Override
    public void inject(DeviceShareDetailActivity deviceShareDetailActivity) {
      injectDeviceShareDetailActivity(deviceShareDetailActivity);
    }

    /**
     * Builds and fills a new DeviceSharePresenter on each call.
     */
    private DeviceSharePresenter getDeviceSharePresenter() {
      return injectDeviceSharePresenter(DeviceSharePresenter_Factory.newInstance());
    }

    /**
     * The detail screen's share presenter is separate from the list screen's, so nothing is shared
     * between them.
     */
    private DeviceShareDetailActivity injectDeviceShareDetailActivity(
        DeviceShareDetailActivity instance) {
      DeviceShareDetailActivity_MembersInjector.injectMDeviceSharePresenter(
          instance, getDeviceSharePresenter());
      return instance;
    }

    /**
     * Gives this screen's share presenter its own ProductPresenter.
     */
    private DeviceSharePresenter injectDeviceSharePresenter(DeviceSharePresenter instance) {
      DeviceSharePresenter_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceShareAddActivity and returns its subcomponent.
   */
  private final class DeviceShareAddActivitySubcomponentFactory
      implements ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent create(
        DeviceShareAddActivity deviceShareAddActivity) {
      Preconditions.checkNotNull(deviceShareAddActivity);
      return new DeviceShareAddActivitySubcomponentImpl(deviceShareAddActivity);
    }
  }

  /**
   * Same shape as the other share subcomponents, with its own presenter instances.
   */
  private final class DeviceShareAddActivitySubcomponentImpl
      implements ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent {
    private DeviceShareAddActivitySubcomponentImpl(DeviceShareAddActivity deviceShareAddActivity) {}

    @Override
    public void inject(DeviceShareAddActivity deviceShareAddActivity) {
      injectDeviceShareAddActivity(deviceShareAddActivity);
    }

    /**
     * Builds and fills a new DeviceSharePresenter on each call.
     */
    private DeviceSharePresenter getDeviceSharePresenter() {
      return injectDeviceSharePresenter(DeviceSharePresenter_Factory.newInstance());
    }

    /**
     * Two new objects per injection: the share presenter and its nested ProductPresenter.
     */
    private DeviceShareAddActivity injectDeviceShareAddActivity(
        DeviceShareAddActivity instance) {
      DeviceShareAddActivity_MembersInjector.injectMDeviceSharePresenter(
          instance, getDeviceSharePresenter());
      return instance;
    }

    /**
     * Sets the nested ProductPresenter before the activity receives the share presenter.
     */
    private DeviceSharePresenter injectDeviceSharePresenter(DeviceSharePresenter instance) {
      DeviceSharePresenter_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceAddSuccessActivity before building its subcomponent.
   */
  private final class DeviceAddSuccessActivitySubcomponentFactory
      implements ComponentActivities_DeviceAddSuccessActivity.DeviceAddSuccessActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceAddSuccessActivity.DeviceAddSuccessActivitySubcomponent
      create(DeviceAddSuccessActivity deviceAddSuccessActivity) {
      Preconditions.checkNotNull(deviceAddSuccessActivity);
      return new DeviceAddSuccessActivitySubcomponentImpl(deviceAddSuccessActivity);
    }
  }

  /**
   * Sets only a ProductPresenter on the activity.
   */
  private final class DeviceAddSuccessActivitySubcomponentImpl
      implements ComponentActivities_DeviceAddSuccessActivity.DeviceAddSuccessActivitySubcomponent {
    private DeviceAddSuccessActivitySubcomponentImpl(
        DeviceAddSuccessActivity deviceAddSuccessActivity) {}

    @Override
    public void inject(DeviceAddSuccessActivity deviceAddSuccessActivity) {
      injectDeviceAddSuccessActivity(deviceAddSuccessActivity);
    }

    /**
     * One new ProductPresenter per injection, not wrapped in any other presenter.
     */
    private DeviceAddSuccessActivity injectDeviceAddSuccessActivity(
        DeviceAddSuccessActivity instance) {
      DeviceAddSuccessActivity_MembersInjector.injectMProductPresenter(
          instance, new ProductPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceConfigSetNetActivity and builds its subcomponent.
   */
  private final class DeviceConfigSetNetActivitySubcomponentFactory
      implements ComponentActivities_DeviceConfigSetNetActivity.DeviceConfigSetNetActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceConfigSetNetActivity.DeviceConfigSetNetActivitySubcomponent
      create(DeviceConfigSetNetActivity deviceConfigSetNetActivity) {
      Preconditions.checkNotNull(deviceConfigSetNetActivity);
      return new DeviceConfigSetNetActivitySubcomponentImpl(deviceConfigSetNetActivity);
    }
  }

  /**
   * Sets a single DeviceConfigSetPresenter on the activity.
   */
  private final class DeviceConfigSetNetActivitySubcomponentImpl
      implements ComponentActivities_DeviceConfigSetNetActivity.DeviceConfigSetNetActivitySubcomponent {
    private DeviceConfigSetNetActivitySubcomponentImpl(
        DeviceConfigSetNetActivity deviceConfigSetNetActivity) {}

    @Override
    public void inject(DeviceConfigSetNetActivity deviceConfigSetNetActivity) {
      injectDeviceConfigSetNetActivity(deviceConfigSetNetActivity);
    }

    /**
     * Built with new and given no members by this component.
     */
    private DeviceConfigSetNetActivity injectDeviceConfigSetNetActivity(
        DeviceConfigSetNetActivity instance) {
      DeviceConfigSetNetActivity_MembersInjector.injectMDeviceConfigSetPresenter(
          instance, new DeviceConfigSetPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceConfigSetServerActivity before creating its subcomponent.
   */
  private final class DeviceConfigSetServerActivitySubcomponentFactory
      implements ComponentActivities_DeviceConfigSetServerActivity
          .DeviceConfigSetServerActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_DeviceConfigSetServerActivity
        .DeviceConfigSetServerActivitySubcomponent
      create(DeviceConfigSetServerActivity deviceConfigSetServerActivity) {
      Preconditions.checkNotNull(deviceConfigSetServerActivity);
      return new DeviceConfigSetServerActivitySubcomponentImpl(deviceConfigSetServerActivity);
    }
  }

  /**
   * Sets a single DeviceConfigSetPresenter on the activity.
   */
  private final class DeviceConfigSetServerActivitySubcomponentImpl
      implements ComponentActivities_DeviceConfigSetServerActivity
          .DeviceConfigSetServerActivitySubcomponent {
    private DeviceConfigSetServerActivitySubcomponentImpl(
        DeviceConfigSetServerActivity deviceConfigSetServerActivity) {}

    @Override
    public void inject(DeviceConfigSetServerActivity deviceConfigSetServerActivity) {
      injectDeviceConfigSetServerActivity(deviceConfigSetServerActivity);
    }

    /**
     * Separate from the network-setting screen's presenter, so settings held in one are not
     * visible through the other.
     */
    private DeviceConfigSetServerActivity injectDeviceConfigSetServerActivity(
        DeviceConfigSetServerActivity instance) {
      DeviceConfigSetServerActivity_MembersInjector.injectMDeviceConfigSetPresenter(
          instance, new DeviceConfigSetPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceGroupActivity and returns its subcomponent.
   */
  private final class DeviceGroupActivitySubcomponentFactory
      implements ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent.Factory {
    @Override
    public ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent create(
        DeviceGroupActivity deviceGroupActivity) {
      Preconditions.checkNotNull(deviceGroupActivity);
      return new DeviceGroupActivitySubcomponentImpl(deviceGroupActivity);
    }
  }

  /**
   * Sets a single GroupPresenter on the activity.
   */
  private final class DeviceGroupActivitySubcomponentImpl
      implements ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent {
    private DeviceGroupActivitySubcomponentImpl(DeviceGroupActivity deviceGroupActivity) {}

    @Override
    public void inject(DeviceGroupActivity deviceGroupActivity) {
      injectDeviceGroupActivity(deviceGroupActivity);
    }

    /**
     * A new GroupPresenter per injection, separate from the one HomeFragment receives.
     */
    private DeviceGroupActivity injectDeviceGroupActivity(DeviceGroupActivity instance) {
      DeviceGroupActivity_MembersInjector.injectMGroupPresenter(instance, new GroupPresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceGroupDetailActivity before building its subcomponent.
   */
  private final class DeviceGroupDetailActivitySubcomponentFactory
      implements ComponentActivities_DeviceGroupDetailActivity.DeviceGroupDetailActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceGroupDetailActivity.DeviceGroupDetailActivitySubcomponent
      create(DeviceGroupDetailActivity deviceGroupDetailActivity) {
      Preconditions.checkNotNull(deviceGroupDetailActivity);
      return new DeviceGroupDetailActivitySubcomponentImpl(deviceGroupDetailActivity);
    }
  }

  /**
   * Sets a single GroupDevicePresenter on the activity.
   */
  private final class DeviceGroupDetailActivitySubcomponentImpl
      implements ComponentActivities_DeviceGroupDetailActivity.DeviceGroupDetailActivitySubcomponent {
    private DeviceGroupDetailActivitySubcomponentImpl(
        DeviceGroupDetailActivity deviceGroupDetailActivity) {}

    @Override
    public void inject(DeviceGroupDetailActivity deviceGroupDetailActivity) {
      injectDeviceGroupDetailActivity(deviceGroupDetailActivity);
    }

    /**
     * Built with new and given no members here.
     */
    private DeviceGroupDetailActivity injectDeviceGroupDetailActivity(
        DeviceGroupDetailActivity instance) {
      DeviceGroupDetailActivity_MembersInjector.injectMGroupDevicePresenter(
          instance, new GroupDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the DeviceGroupAddActivity and builds its subcomponent.
   */
  private final class DeviceGroupAddActivitySubcomponentFactory
      implements ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent
          .Factory {
    @Override
    public ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent create(
        DeviceGroupAddActivity deviceGroupAddActivity) {
      Preconditions.checkNotNull(deviceGroupAddActivity);
      return new DeviceGroupAddActivitySubcomponentImpl(deviceGroupAddActivity);
    }
  }

  /**
   * Sets a single GroupDevicePresenter on the activity.
   */
  private final class DeviceGroupAddActivitySubcomponentImpl
      implements ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent {
    private DeviceGroupAddActivitySubcomponentImpl(
        DeviceGroupAddActivity deviceGroupAddActivity) {}

    @Override
    public void inject(DeviceGroupAddActivity deviceGroupAddActivity) {
      injectDeviceGroupAddActivity(deviceGroupAddActivity);
    }

    /**
     * Separate from the detail screen's GroupDevicePresenter, so the two group screens share no
     * presenter state.
     */
    private DeviceGroupAddActivity injectDeviceGroupAddActivity(DeviceGroupAddActivity instance) {
      DeviceGroupAddActivity_MembersInjector.injectMGroupDevicePresenter(
          instance, new GroupDevicePresenter());
      return instance;
    }
  }

  /**
   * Null-checks the HomeFragment before creating its subcomponent; this is the only fragment
   * factory in the component.
   */
  private final class HomeFragmentSubcomponentFactory
      implements ComponentFragments_HomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public ComponentFragments_HomeFragment.HomeFragmentSubcomponent create(HomeFragment homeFragment) {
      Preconditions.checkNotNull(homeFragment);
      return new HomeFragmentSubcomponentImpl(homeFragment);
    }
  }

  /**
   * Sets three presenters on the fragment and keeps no reference to it.
   */
  private final class HomeFragmentSubcomponentImpl
      implements ComponentFragments_HomeFragment.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {}

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Called once per injection, so the fragment holds one DevicePresenter.
     */
    private DevicePresenter getDevicePresenter() {
      return injectDevicePresenter(DevicePresenter_Factory.newInstance());
    }

    /**
     * Four new objects per injection: the DevicePresenter with its nested ProductPresenter, then a
     * GroupPresenter and a NetworkStatusPresenter. They are set in that order and none refers to
     * the others.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMDevicePresenter(instance, getDevicePresenter());
      HomeFragment_MembersInjector.injectMGroupPresenter(instance, new GroupPresenter());
      HomeFragment_MembersInjector.injectMNetworkStatusPresenter(instance, new NetworkStatusPresenter());
      return instance;
    }

    /**
     * Gives the fragment's DevicePresenter its own ProductPresenter before the fragment receives
     * it.
     */
    private DevicePresenter injectDevicePresenter(DevicePresenter instance) {
      DevicePresenter_MembersInjector.injectMProductPresenter(instance, new ProductPresenter());
      return instance;
    }
  }
}
