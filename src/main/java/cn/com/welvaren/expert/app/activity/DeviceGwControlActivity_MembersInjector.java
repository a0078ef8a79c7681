/*
 * Fills both presenter fields of DeviceGwControlActivity for Dagger: injectMembers asks each
 * provider for an instance and assigns it straight to the matching package-visible field. The two
 * providers are held and queried independently of each other.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGwControlActivity_MembersInjector
    implements MembersInjector<DeviceGwControlActivity> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  /**
   * Kept apart from the DevicePresenter provider; each is queried on every injectMembers call.
   */
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  public DeviceGwControlActivity_MembersInjector(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
  }

  public static MembersInjector<DeviceGwControlActivity> create(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider) {
    return new DeviceGwControlActivity_MembersInjector(
        mDevicePresenterProvider, mDeviceCtrlPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceGwControlActivity instance) {
    // DevicePresenter is assigned before DeviceCtrlPresenter, and neither assignment depends on
    // the other.
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    injectMDeviceCtrlPresenter(instance, mDeviceCtrlPresenterProvider.get());
  }

  public static void injectMDevicePresenter(DeviceGwControlActivity instance,
      DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }

  /**
   * Static setters allow each field to be filled on its own, without an injector instance.
   */
  public static void injectMDeviceCtrlPresenter(DeviceGwControlActivity instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }
}
