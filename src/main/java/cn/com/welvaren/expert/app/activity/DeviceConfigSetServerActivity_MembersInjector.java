/*
 * Dagger members injector for the activity: its single job is to copy a presenter from the
 * Provider into mDeviceConfigSetPresenter.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceConfigSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigSetServerActivity_MembersInjector implements MembersInjector<DeviceConfigSetServerActivity> {
  private final Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider;

  public DeviceConfigSetServerActivity_MembersInjector(
      Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider) {
    this.mDeviceConfigSetPresenterProvider = mDeviceConfigSetPresenterProvider;
  }

  public static MembersInjector<DeviceConfigSetServerActivity> create(
      Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider) {
    return new DeviceConfigSetServerActivity_MembersInjector(mDeviceConfigSetPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceConfigSetServerActivity instance) {
    // Calls get() on each injection, so the provider's scope decides whether instances are shared.
    injectMDeviceConfigSetPresenter(instance, mDeviceConfigSetPresenterProvider.get());
  }

  public static void injectMDeviceConfigSetPresenter(
      DeviceConfigSetServerActivity instance,
      DeviceConfigSetPresenter mDeviceConfigSetPresenter) {
    // Assigns the field directly, which requires it to be non-private and in the same package.
    instance.mDeviceConfigSetPresenter = mDeviceConfigSetPresenter;
  }
}
