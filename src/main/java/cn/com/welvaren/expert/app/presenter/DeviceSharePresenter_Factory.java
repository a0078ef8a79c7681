/*
 * Dagger factory for DeviceSharePresenter. get() builds a presenter with its no-argument
 * constructor, then field-injects mProductPresenter from the held provider. Each get() asks the
 * provider again, so whether presenters share one ProductPresenter depends on that provider.
 * create() returns a new factory around the given provider.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSharePresenter_Factory implements Factory<DeviceSharePresenter> {
  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceSharePresenter_Factory(Provider<ProductPresenter> mProductPresenterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  @Override
  public DeviceSharePresenter get() {
    DeviceSharePresenter instance = newInstance();
    // Injection happens after construction, so the presenter's constructor cannot use
    // mProductPresenter.
    DeviceSharePresenter_MembersInjector.injectMProductPresenter(
        instance, mProductPresenterProvider.get());
    return instance;
  }

  public static DeviceSharePresenter_Factory create(
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceSharePresenter_Factory(mProductPresenterProvider);
  }

  /**
   * Returns a presenter whose mProductPresenter is not yet set. It has to be injected before
   * getShareDeviceList receives records, since that path calls getProductPic on it.
   */
  public static DeviceSharePresenter newInstance() {
    return new DeviceSharePresenter();
  }
}
