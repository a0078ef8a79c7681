/*
 * Fills the two presenter fields of DeviceParamSetActivity. create stores one provider for each
 * presenter, and injectMembers takes a new value from each provider and passes it to the matching
 * static inject method. The parameter presenter is assigned before the product presenter; neither
 * assignment depends on the other. The static methods can also be called directly with ready
 * presenters.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceParamSetActivity_MembersInjector implements MembersInjector<DeviceParamSetActivity> {
  private final Provider<ParamSetPresenter> mParamSetPresenterProvider;

  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceParamSetActivity_MembersInjector(Provider<ParamSetPresenter> mParamSetPresenterProvider, Provider<ProductPresenter> mProductPresenterProvider) {
    this.mParamSetPresenterProvider = mParamSetPresenterProvider;
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceParamSetActivity> create(Provider<ParamSetPresenter> mParamSetPresenterProvider, Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceParamSetActivity_MembersInjector(mParamSetPresenterProvider, mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceParamSetActivity instance) {
    injectMParamSetPresenter(instance, mParamSetPresenterProvider.get());
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMParamSetPresenter(DeviceParamSetActivity instance,
      ParamSetPresenter mParamSetPresenter) {
    // Writes the package-visible field directly, which needs this class to be in the activity's
    // package.
    instance.mParamSetPresenter = mParamSetPresenter;
  }

  public static void injectMProductPresenter(DeviceParamSetActivity instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
