/*
 * Sets the two presenter fields on a DeviceConfigActivity from providers. injectMembers asks each
 * provider for a value on every call, config presenter first. The static inject methods assign a
 * given instance directly, without a provider.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceConfigPresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigActivity_MembersInjector implements MembersInjector<DeviceConfigActivity> {
  private final Provider<DeviceConfigPresenter> mDeviceConfigPresenterProvider;

  private final Provider<DevicePresenter> mDevicePresenterProvider;

  public DeviceConfigActivity_MembersInjector(
      Provider<DeviceConfigPresenter> mDeviceConfigPresenterProvider,
      Provider<DevicePresenter> mDevicePresenterProvider) {
    this.mDeviceConfigPresenterProvider = mDeviceConfigPresenterProvider;
    this.mDevicePresenterProvider = mDevicePresenterProvider;
  }

  public static MembersInjector<DeviceConfigActivity> create(
      Provider<DeviceConfigPresenter> mDeviceConfigPresenterProvider,
      Provider<DevicePresenter> mDevicePresenterProvider) {
    return new DeviceConfigActivity_MembersInjector(
        mDeviceConfigPresenterProvider, mDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceConfigActivity instance) {
    // Assigns the activity's package-private fields directly, which needs this class to share the
    // activity's package.
    injectMDeviceConfigPresenter(instance, mDeviceConfigPresenterProvider.get());
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
  }

  public static void injectMDeviceConfigPresenter(DeviceConfigActivity instance,
      DeviceConfigPresenter mDeviceConfigPresenter) {
    instance.mDeviceConfigPresenter = mDeviceConfigPresenter;
  }

  public static void injectMDevicePresenter(DeviceConfigActivity instance,
      DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }
}
