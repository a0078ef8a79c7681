/*
 * Fills DeviceAlarmAllActivity's protected mDeviceAlarmPresenter from a Provider. injectMembers
 * takes one instance per call and passes it to the static setter, which assigns the field
 * directly. This works only because the injector sits in the same package as the activity.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAlarmAllActivity_MembersInjector implements MembersInjector<DeviceAlarmAllActivity> {
  /**
   * Provides the presenter. How many instances exist is up to whoever supplies the provider.
   */
  private final Provider<DeviceAlarmPresenter> mDeviceAlarmPresenterProvider;

  public DeviceAlarmAllActivity_MembersInjector(
      Provider<DeviceAlarmPresenter> mDeviceAlarmPresenterProvider) {
    this.mDeviceAlarmPresenterProvider = mDeviceAlarmPresenterProvider;
  }

  public static MembersInjector<DeviceAlarmAllActivity> create(
      Provider<DeviceAlarmPresenter> mDeviceAlarmPresenterProvider) {
    return new DeviceAlarmAllActivity_MembersInjector(mDeviceAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAlarmAllActivity instance) {
    injectMDeviceAlarmPresenter(instance, mDeviceAlarmPresenterProvider.get());
  }

  public static void injectMDeviceAlarmPresenter(DeviceAlarmAllActivity instance,
      DeviceAlarmPresenter mDeviceAlarmPresenter) {
    instance.mDeviceAlarmPresenter = mDeviceAlarmPresenter;
  }
}
