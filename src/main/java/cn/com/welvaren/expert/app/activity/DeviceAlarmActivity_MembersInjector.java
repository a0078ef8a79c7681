/*
 * Fills DeviceAlarmActivity's mDeviceCtrlPresenter from a Provider. injectMembers takes one
 * instance per call and passes it to the static setter, which writes the field directly. The field
 * therefore has to stay visible within this package.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAlarmActivity_MembersInjector implements MembersInjector<DeviceAlarmActivity> {
  /**
   * Source of the presenter. Whether instances are shared is decided by whoever supplies the
   * provider.
   */
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  public DeviceAlarmActivity_MembersInjector(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
  }

  public static MembersInjector<DeviceAlarmActivity> create(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    return new DeviceAlarmActivity_MembersInjector(mDeviceCtrlPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAlarmActivity instance) {
    injectMDeviceCtrlPresenter(instance, mDeviceCtrlPresenterProvider.get());
  }

  public static void injectMDeviceCtrlPresenter(DeviceAlarmActivity instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }
}
