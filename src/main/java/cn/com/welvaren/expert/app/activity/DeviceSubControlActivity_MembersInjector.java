/*
 * Fills DeviceSubControlActivity's two presenter fields from Providers. injectMembers takes one
 * instance from each provider per call and assigns the control presenter before the product
 * presenter, while the static inject methods can each set one field on their own.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSubControlActivity_MembersInjector implements MembersInjector<DeviceSubControlActivity> {
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceSubControlActivity_MembersInjector(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceSubControlActivity> create(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceSubControlActivity_MembersInjector(mDeviceCtrlPresenterProvider, mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSubControlActivity instance) {
    // get() is called on each provider every time this runs, so the activity receives whatever
    // instance that provider returns at that moment.
    injectMDeviceCtrlPresenter(instance, mDeviceCtrlPresenterProvider.get());
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMDeviceCtrlPresenter(DeviceSubControlActivity instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    // Writes the field directly, which needs mDeviceCtrlPresenter to be non-private in the
    // activity.
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }

  public static void injectMProductPresenter(DeviceSubControlActivity instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
