/*
 * Dagger members injector that sets HomeFragment's three package-private presenter fields from
 * providers. injectMembers calls get on each provider once per call, and the static inject methods
 * set a single field for callers that already hold a presenter.
 */
package cn.com.welvaren.expert.app.fragment;

import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.GroupPresenter;
import cn.com.welvaren.expert.app.presenter.NetworkStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * The three providers are fixed at construction and are read only inside injectMembers.
   */
  private final Provider<DevicePresenter> mDevicePresenterProvider;

  private final Provider<GroupPresenter> mGroupPresenterProvider;

  private final Provider<NetworkStatusPresenter> mNetworkStatusPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<GroupPresenter> mGroupPresenterProvider,
      Provider<NetworkStatusPresenter> mNetworkStatusPresenterProvider) {
    this.mDevicePresenterProvider = mDevicePresenterProvider;
    this.mGroupPresenterProvider = mGroupPresenterProvider;
    this.mNetworkStatusPresenterProvider = mNetworkStatusPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DevicePresenter> mDevicePresenterProvider,
      Provider<GroupPresenter> mGroupPresenterProvider,
      Provider<NetworkStatusPresenter> mNetworkStatusPresenterProvider) {
    return new HomeFragment_MembersInjector(
        mDevicePresenterProvider, mGroupPresenterProvider, mNetworkStatusPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Sets the device, group and network presenters in that order; each static method writes the
    // field directly, which works because this class shares HomeFragment's package.
    injectMDevicePresenter(instance, mDevicePresenterProvider.get());
    injectMGroupPresenter(instance, mGroupPresenterProvider.get());
    injectMNetworkStatusPresenter(instance, mNetworkStatusPresenterProvider.get());
  }

  public static void injectMDevicePresenter(
      HomeFragment instance, DevicePresenter mDevicePresenter) {
    instance.mDevicePresenter = mDevicePresenter;
  }

  public static void injectMGroupPresenter(HomeFragment instance, GroupPresenter mGroupPresenter) {
    instance.mGroupPresenter = mGroupPresenter;
  }

  public static void injectMNetworkStatusPresenter(
      HomeFragment instance, NetworkStatusPresenter mNetworkStatusPresenter) {
    instance.mNetworkStatusPresenter = mNetworkStatusPresenter;
  }
}
