/*
 * Dagger members injector that fills the @Inject presenter field of DeviceMonitorListActivity.
 * create wraps a Provider, and each injectMembers call takes one presenter from it and assigns it
 * straight to the field, which therefore cannot be private. The activity requests injection in
 * onCreate before super.onCreate.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMonitorListActivity_MembersInjector implements MembersInjector<DeviceMonitorListActivity> {
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  public DeviceMonitorListActivity_MembersInjector(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
  }

  public static MembersInjector<DeviceMonitorListActivity> create(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    return new DeviceMonitorListActivity_MembersInjector(mDeviceCtrlPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceMonitorListActivity instance) {
    // One get() per injection; whether the presenter is new or shared depends on the provider's
    // binding.
    injectMDeviceCtrlPresenter(instance, mDeviceCtrlPresenterProvider.get());
  }

  public static void injectMDeviceCtrlPresenter(DeviceMonitorListActivity instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }
}
