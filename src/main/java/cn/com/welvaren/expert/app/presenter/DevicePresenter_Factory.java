/*
 * Builds DevicePresenter instances: get() calls the no-argument constructor and then sets the
 * ProductPresenter field from the provider, so an instance is returned only after it is injected.
 * create wraps a provider in a new factory, and newInstance gives a bare, uninjected presenter.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DevicePresenter_Factory(Provider<ProductPresenter> mProductPresenterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  @Override
  public DevicePresenter get() {
    DevicePresenter instance = newInstance();
    DevicePresenter_MembersInjector.injectMProductPresenter(instance, mProductPresenterProvider.get());
    return instance;
  }

  public static DevicePresenter_Factory create(Provider<ProductPresenter> mProductPresenterProvider) {
    return new DevicePresenter_Factory(mProductPresenterProvider);
  }

  public static DevicePresenter newInstance() {
    return new DevicePresenter();
  }
}
