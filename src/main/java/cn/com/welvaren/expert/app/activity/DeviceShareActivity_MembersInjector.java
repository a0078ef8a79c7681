/*
 * Sets DeviceShareActivity's mDeviceSharePresenter from a Dagger Provider. The static create
 * factory wraps the provider. Each injectMembers call takes one instance from it and passes it to
 * the static injectMDeviceSharePresenter. That method assigns the package-private field directly,
 * which is why the field must stay visible within the package.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShareActivity_MembersInjector
    implements MembersInjector<DeviceShareActivity> {
  private final Provider<DeviceSharePresenter> mDeviceSharePresenterProvider;

  public DeviceShareActivity_MembersInjector(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    this.mDeviceSharePresenterProvider = mDeviceSharePresenterProvider;
  }

  public static MembersInjector<DeviceShareActivity> create(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    return new DeviceShareActivity_MembersInjector(mDeviceSharePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareActivity instance) {
    injectMDeviceSharePresenter(instance, mDeviceSharePresenterProvider.get());
  }

  public static void injectMDeviceSharePresenter(
      DeviceShareActivity instance, DeviceSharePresenter mDeviceSharePresenter) {
    instance.mDeviceSharePresenter = mDeviceSharePresenter;
  }
}
