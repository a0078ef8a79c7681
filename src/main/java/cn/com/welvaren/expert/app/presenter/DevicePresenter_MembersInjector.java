/*
 * Sets DevicePresenter's package-visible mProductPresenter field. injectMembers takes a value from
 * the provider on each call, while the static injectMProductPresenter assigns a value it is given;
 * DevicePresenter_Factory.get uses that static method. create wraps a provider in a new injector.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePresenter_MembersInjector implements MembersInjector<DevicePresenter> {
  private final Provider<ProductPresenter> mProductPresenterProvider;

  public DevicePresenter_MembersInjector(Provider<ProductPresenter> mProductPresenterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DevicePresenter> create(
      Provider<ProductPresenter> mProductPresenterProvider) {
    return new DevicePresenter_MembersInjector(mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DevicePresenter instance) {
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMProductPresenter(DevicePresenter instance,
      ProductPresenter mProductPresenter) {
    instance.mProductPresenter = mProductPresenter;
  }
}
