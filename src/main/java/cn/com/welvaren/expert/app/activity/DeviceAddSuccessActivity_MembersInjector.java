/*
 * Fills DeviceAddSuccessActivity's mProductPresenter from a Provider. injectMembers takes one
 * instance from the provider per call and hands it to the static setter, which writes the field
 * directly. The field must therefore stay non-private for this class to compile.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAddSuccessActivity_MembersInjector implements MembersInjector<DeviceAddSuccessActivity> {
  /**
   * Source of the presenter. Whether each get returns the same instance is decided by whoever
   * supplies the provider.
   */
  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceAddSuccessActivity_MembersInjector(
      Provider<ProductPresenter> mProductPresenterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceAddSuccessActivity> create(
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceAddSuccessActivity_MembersInjector(mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAddSuccessActivity instance) {
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMProductPresenter(DeviceAddSuccessActivity instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
