/*
 * Fills DeviceSettingActivity's mDevicePresenter field from a Dagger Provider. The static create
 * factory wraps the provider. Each injectMembers call takes one instance from it and hands it to
 * the static injectMDevicePresenter, which assigns the package-private field directly.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingActivity_MembersInjector
    implements MembersInjector<DeviceSettingActivity> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  public DeviceSettingActivity_MembersInjector(
      Provider<DevicePresenter> mDevicePresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
  }

  public static MembersInjector<DeviceSettingActivity> create(
      Provider<DevicePresenter> mDevicePresenterProvider) {
    return new DeviceSettingActivity_MembersInjector(mDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSettingActivity instance) {
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
  }

  public static void injectMDevicePresenter(
      DeviceSettingActivity instance, DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }
}
