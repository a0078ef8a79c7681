/*
 * Fills the mDevicePresenter field of an already constructed DeviceCtrlPresenter from a
 * DevicePresenter provider. injectMembers takes a value from the provider on each call. The static
 * injectMDevicePresenter assigns the field directly, which requires the field to stay non-private
 * and in this package.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceCtrlPresenter_MembersInjector implements MembersInjector<DeviceCtrlPresenter> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  public DeviceCtrlPresenter_MembersInjector(Provider<DevicePresenter> mDevicePresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
  }

  public static MembersInjector<DeviceCtrlPresenter> create(
      Provider<DevicePresenter> mDevicePresenterProvider) {
    return new DeviceCtrlPresenter_MembersInjector(mDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceCtrlPresenter instance) {
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
  }

  public static void injectMDevicePresenter(
      DeviceCtrlPresenter instance, DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }
}
