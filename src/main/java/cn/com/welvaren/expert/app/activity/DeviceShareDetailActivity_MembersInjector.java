/*
 * Sets DeviceShareDetailActivity's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for an instance and passes it to the static injectMDeviceSharePresenter,
 * which writes the package-visible field directly. Each injectMembers call fetches from the
 * provider again, so whether two activities share one presenter depends on the provider's scope.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShareDetailActivity_MembersInjector implements MembersInjector<DeviceShareDetailActivity> {
  private final Provider<DeviceSharePresenter> mDeviceSharePresenterProvider;

  public DeviceShareDetailActivity_MembersInjector(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    this.mDeviceSharePresenterProvider = mDeviceSharePresenterProvider;
  }

  public static MembersInjector<DeviceShareDetailActivity> create(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    return new DeviceShareDetailActivity_MembersInjector(mDeviceSharePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareDetailActivity instance) {
    injectMDeviceSharePresenter(instance, mDeviceSharePresenterProvider.get());
  }

  public static void injectMDeviceSharePresenter(DeviceShareDetailActivity instance,
      DeviceSharePresenter mDeviceSharePresenter) {
    instance.mDeviceSharePresenter = mDeviceSharePresenter;
  }
}
