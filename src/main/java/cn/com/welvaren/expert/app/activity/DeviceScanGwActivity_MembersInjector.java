/*
 * Dagger members injector for DeviceScanGwActivity, with the same shape as the sub-device one.
 * injectMembers takes a value from each Provider and assigns it to the matching package-private
 * presenter field. The static per-field methods allow setting a single presenter from component
 * code. Direct field writes rely on both classes sharing the activity package.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScanGwActivity_MembersInjector implements MembersInjector<DeviceScanGwActivity> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceScanGwActivity_MembersInjector(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceScanGwActivity> create(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceScanGwActivity_MembersInjector(mDevicePresenterProvider, mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceScanGwActivity instance) {
    // Each call asks the provider again, so instance sharing follows the provider's scope.
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMDevicePresenter(
      DeviceScanGwActivity instance, DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }

  public static void injectMProductPresenter(
      DeviceScanGwActivity instance, ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
