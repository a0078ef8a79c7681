/*
 * Builds DeviceCtrlPresenter instances for the dependency injector. get() constructs a fresh
 * presenter and then sets its mDevicePresenter field from the provider, so each call yields a new,
 * fully injected object. newInstance() on its own returns a presenter whose mDevicePresenter is
 * still null.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceCtrlPresenter_Factory implements Factory<DeviceCtrlPresenter> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  public DeviceCtrlPresenter_Factory(Provider<DevicePresenter> mDevicePresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
  }

  @Override
  public DeviceCtrlPresenter get() {
    DeviceCtrlPresenter instance = newInstance();
    DeviceCtrlPresenter_MembersInjector.injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    return instance;
  }

  public static DeviceCtrlPresenter_Factory create(
      Provider<DevicePresenter> mDevicePresenterProvider) {
    return new DeviceCtrlPresenter_Factory(mDevicePresenterProvider);
  }

  public static DeviceCtrlPresenter newInstance() {
    return new DeviceCtrlPresenter();
  }
}
