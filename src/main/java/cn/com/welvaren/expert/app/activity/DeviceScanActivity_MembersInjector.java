/*
 * Sets the two presenters of DeviceScanActivity. It holds one provider per presenter, and
 * injectMembers takes a value from each and assigns it straight to the activity's @Inject fields.
 * The static inject methods set one field each, and those direct assignments require the fields to
 * stay non-private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScanActivity_MembersInjector implements MembersInjector<DeviceScanActivity> {
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceScanActivity_MembersInjector(Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceScanActivity> create(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceScanActivity_MembersInjector(mDevicePresenterProvider, mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceScanActivity instance) {
    // Whether get() returns a new or shared presenter depends on how each provider is bound.
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMDevicePresenter(DeviceScanActivity instance,
      DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }

  public static void injectMProductPresenter(DeviceScanActivity instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
