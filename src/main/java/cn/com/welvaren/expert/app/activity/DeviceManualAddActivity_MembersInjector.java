/*
 * Injects DevicePresenter and ProductPresenter into a DeviceManualAddActivity by asking a Provider
 * for each one and assigning it to the activity's fields.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManualAddActivity_MembersInjector implements MembersInjector<DeviceManualAddActivity> {
  /**
   * Each injectMembers call asks this provider again; whether the same presenter comes back
   * depends on the provider.
   */
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceManualAddActivity_MembersInjector(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceManualAddActivity> create(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<ProductPresenter> mProductPresenterProvider) {
    // Only stores the two providers; nothing is fetched until injectMembers runs.
    return new DeviceManualAddActivity_MembersInjector(mDevicePresenterProvider, mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceManualAddActivity instance) {
    // The device presenter is fetched and assigned before the product presenter.
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  /**
   * Static, so a single field can be set without a MembersInjector instance; the field must be
   * visible to this package.
   */
  public static void injectMDevicePresenter(DeviceManualAddActivity instance,
      DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }

  /**
   * Plain assignment: a presenter already in the field is replaced, and a null argument is stored
   * as null.
   */
  public static void injectMProductPresenter(DeviceManualAddActivity instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
