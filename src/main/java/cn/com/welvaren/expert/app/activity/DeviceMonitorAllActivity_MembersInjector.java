/*
 * Dagger members injector that fills the @Inject presenter field of DeviceMonitorAllActivity.
 * create wraps a Provider, and each injectMembers call takes one presenter from it and assigns it
 * directly to the field, which is why the field cannot be private. The activity requests injection
 * in onCreate before super.onCreate.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMonitorAllActivity_MembersInjector implements MembersInjector<DeviceMonitorAllActivity> {
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  public DeviceMonitorAllActivity_MembersInjector(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
  }

  public static MembersInjector<DeviceMonitorAllActivity> create(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    return new DeviceMonitorAllActivity_MembersInjector(mDeviceCtrlPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceMonitorAllActivity instance) {
    // One get() per injection; whether the presenter is new or shared depends on how the provider
    // is bound.
    injectMDeviceCtrlPresenter(instance, mDeviceCtrlPresenterProvider.get());
  }

  public static void injectMDeviceCtrlPresenter(DeviceMonitorAllActivity instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }
}
