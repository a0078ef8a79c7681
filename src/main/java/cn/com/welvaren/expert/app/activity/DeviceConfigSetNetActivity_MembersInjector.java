/*
 * A Dagger members injector that fills DeviceConfigSetNetActivity's presenter field from a
 * Provider. injectMembers takes an instance from the provider on each call and assigns it through
 * the static helper. The helper writes the field directly, which is why that @Inject field cannot
 * be private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceConfigSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigSetNetActivity_MembersInjector implements MembersInjector<DeviceConfigSetNetActivity> {
  private final Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider;

  public DeviceConfigSetNetActivity_MembersInjector(
      Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider) {
    this.mDeviceConfigSetPresenterProvider = mDeviceConfigSetPresenterProvider;
  }

  public static MembersInjector<DeviceConfigSetNetActivity> create(
      Provider<DeviceConfigSetPresenter> mDeviceConfigSetPresenterProvider) {
    return new DeviceConfigSetNetActivity_MembersInjector(mDeviceConfigSetPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceConfigSetNetActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is bound.
    injectMDeviceConfigSetPresenter(instance, mDeviceConfigSetPresenterProvider.get());
  }

  public static void injectMDeviceConfigSetPresenter(DeviceConfigSetNetActivity instance,
      DeviceConfigSetPresenter mDeviceConfigSetPresenter) {
    instance.mDeviceConfigSetPresenter = mDeviceConfigSetPresenter;
  }
}
