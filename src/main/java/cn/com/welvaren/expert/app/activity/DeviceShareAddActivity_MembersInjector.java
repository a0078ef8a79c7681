/*
 * Sets DeviceShareAddActivity's mDeviceSharePresenter from a Dagger Provider. The static create
 * factory wraps the provider. Each injectMembers call takes one presenter from it and passes it to
 * the static injectMDeviceSharePresenter. That method writes the package-private field directly,
 * so the field cannot be made private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShareAddActivity_MembersInjector
    implements MembersInjector<DeviceShareAddActivity> {
  private final Provider<DeviceSharePresenter> mDeviceSharePresenterProvider;

  public DeviceShareAddActivity_MembersInjector(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    this.mDeviceSharePresenterProvider = mDeviceSharePresenterProvider;
  }

  public static MembersInjector<DeviceShareAddActivity> create(
      Provider<DeviceSharePresenter> mDeviceSharePresenterProvider) {
    return new DeviceShareAddActivity_MembersInjector(mDeviceSharePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareAddActivity instance) {
    injectMDeviceSharePresenter(instance, mDeviceSharePresenterProvider.get());
  }

  public static void injectMDeviceSharePresenter(
      DeviceShareAddActivity instance, DeviceSharePresenter mDeviceSharePresenter) {
    instance.mDeviceSharePresenter = mDeviceSharePresenter;
  }
}
