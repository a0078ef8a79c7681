/*
 * Fills DeviceGroupAddActivity's @Inject field: injectMembers asks the stored Provider for a
 * GroupDevicePresenter and assigns it through the static injectMGroupDevicePresenter. The static
 * create factory wraps a Provider in a new injector, and the static setter can also assign a
 * presenter the caller already holds.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.GroupDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGroupAddActivity_MembersInjector implements MembersInjector<DeviceGroupAddActivity> {
  private final Provider<GroupDevicePresenter> mGroupDevicePresenterProvider;

  public DeviceGroupAddActivity_MembersInjector(
      Provider<GroupDevicePresenter> mGroupDevicePresenterProvider) {
    this.mGroupDevicePresenterProvider = mGroupDevicePresenterProvider;
  }

  public static MembersInjector<DeviceGroupAddActivity> create(
      Provider<GroupDevicePresenter> mGroupDevicePresenterProvider) {
    return new DeviceGroupAddActivity_MembersInjector(mGroupDevicePresenterProvider);
  }

  @Override
  public void injectMembers(DeviceGroupAddActivity instance) {
    injectMGroupDevicePresenter(instance, mGroupDevicePresenterProvider.get());
  }

  public static void injectMGroupDevicePresenter(DeviceGroupAddActivity instance,
      GroupDevicePresenter mGroupDevicePresenter) {
    // A plain field write with no null check, which works only because the field is
    // package-private and this class is in the same package.
    instance.mGroupDevicePresenter = mGroupDevicePresenter;
  }
}
