/*
 * Sets the device presenter field of a DeviceNameEditActivity. create wraps a presenter provider,
 * and injectMembers takes one presenter from it on each call and assigns it through the static
 * injectMDevicePresenter, which can also be called directly with a ready presenter.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNameEditActivity_MembersInjector implements MembersInjector<DeviceNameEditActivity> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  public DeviceNameEditActivity_MembersInjector(Provider<DevicePresenter> mDevicePresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
  }

  public static MembersInjector<DeviceNameEditActivity> create(Provider<DevicePresenter> mDevicePresenterProvider) {
    return new DeviceNameEditActivity_MembersInjector(mDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceNameEditActivity instance) {
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
  }

  public static void injectMDevicePresenter(DeviceNameEditActivity instance, DevicePresenter mDevicePresenter) {
    // Writes the package-visible field directly, which needs this class to share the activity's
    // package.
    instance.mDevicePresenter = mDevicePresenter;
  }
}
