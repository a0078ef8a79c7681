/*
 * Fills the mProductPresenter field of a DeviceSharePresenter that already exists. A Provider is
 * kept from construction, and each injectMembers call asks it for a ProductPresenter and writes
 * that value through the static injectMProductPresenter.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.MembersInjector;

public final class DeviceSharePresenter_MembersInjector implements MembersInjector<DeviceSharePresenter> {
  private final javax.inject.Provider<ProductPresenter> mProductPresenterProvider;

  public DeviceSharePresenter_MembersInjector(
      javax.inject.Provider<ProductPresenter> mProductPresenterProvider) {
    this.mProductPresenterProvider = mProductPresenterProvider;
  }

  public static MembersInjector<DeviceSharePresenter> create(
      javax.inject.Provider<ProductPresenter> mProductPresenterProvider) {
    return new DeviceSharePresenter_MembersInjector(mProductPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSharePresenter instance) {
    // get() is called once per injection, so each presenter receives whatever the provider returns
    // at that moment.
    injectMProductPresenter(instance, mProductPresenterProvider.get());
  }

  public static void injectMProductPresenter(DeviceSharePresenter instance,
      ProductPresenter mProductPresenter) {
    // The field is assigned directly, so it must not be private in DeviceSharePresenter.
    instance.mProductPresenter = mProductPresenter;
  }
}
