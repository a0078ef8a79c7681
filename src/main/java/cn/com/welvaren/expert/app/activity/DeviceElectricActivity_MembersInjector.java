/*
 * Sets DeviceElectricActivity's presenter field from a Provider. injectMembers asks the provider
 * for an instance and stores it through the static helper, which writes the package-visible field
 * directly. The activity calls this through AndroidInjection.inject in onCreate.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceElectricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceElectricActivity_MembersInjector
    implements MembersInjector<DeviceElectricActivity> {
  private final Provider<DeviceElectricPresenter> mDeviceElectricPresenterProvider;

  public DeviceElectricActivity_MembersInjector(
      Provider<DeviceElectricPresenter> mDeviceElectricPresenterProvider) {
    this.mDeviceElectricPresenterProvider = mDeviceElectricPresenterProvider;
  }

  public static MembersInjector<DeviceElectricActivity> create(
      Provider<DeviceElectricPresenter> mDeviceElectricPresenterProvider) {
    return new DeviceElectricActivity_MembersInjector(mDeviceElectricPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceElectricActivity instance) {
    // Each injection makes a new provider call; whether that yields a fresh or a shared presenter
    // depends on how the provider is bound.
    injectMDeviceElectricPresenter(instance, mDeviceElectricPresenterProvider.get());
  }

  public static void injectMDeviceElectricPresenter(DeviceElectricActivity instance,
      DeviceElectricPresenter mDeviceElectricPresenter) {
    // Writes the field directly, so it must stay non-private and in this package.
    instance.mDeviceElectricPresenter = mDeviceElectricPresenter;
  }
}
