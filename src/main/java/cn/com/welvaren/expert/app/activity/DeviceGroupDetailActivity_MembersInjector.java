/*
 * Fills the presenter field of DeviceGroupDetailActivity for Dagger: injectMembers takes one
 * GroupDevicePresenter from the provider and assigns it directly to the package-visible field.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.GroupDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGroupDetailActivity_MembersInjector
    implements MembersInjector<DeviceGroupDetailActivity> {
  /**
   * Queried on each injectMembers call, so each injected activity gets whatever instance the
   * provider returns.
   */
  private final Provider<GroupDevicePresenter> mGroupDevicePresenterProvider;

  public DeviceGroupDetailActivity_MembersInjector(
      Provider<GroupDevicePresenter> mGroupDevicePresenterProvider) {
    this.mGroupDevicePresenterProvider = mGroupDevicePresenterProvider;
  }

  public static MembersInjector<DeviceGroupDetailActivity> create(
      Provider<GroupDevicePresenter> mGroupDevicePresenterProvider) {
    return new DeviceGroupDetailActivity_MembersInjector(mGroupDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceGroupDetailActivity instance) {
    injectMGroupDevicePresenter(instance, mGroupDevicePresenterProvider.get());
  }

  /**
   * Static, so the assignment can also be made without an injector instance.
   */
  public static void injectMGroupDevicePresenter(DeviceGroupDetailActivity instance,
      GroupDevicePresenter mGroupDevicePresenter) {
    instance.mGroupDevicePresenter = mGroupDevicePresenter;
  }
}
