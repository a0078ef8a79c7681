/*
 * Supplies DeviceGroupActivity with its GroupPresenter: injectMembers asks the stored Provider for
 * a presenter and writes it into the activity's mGroupPresenter field. The static create factory
 * builds an injector from a Provider, and injectMGroupPresenter assigns a presenter the caller
 * already holds.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceGroupActivity_MembersInjector implements MembersInjector<DeviceGroupActivity> {
  private final Provider<GroupPresenter> mGroupPresenterProvider;

  public DeviceGroupActivity_MembersInjector(Provider<GroupPresenter> mGroupPresenterProvider) {
    this.mGroupPresenterProvider = mGroupPresenterProvider;
  }

  public static MembersInjector<DeviceGroupActivity> create(
      Provider<GroupPresenter> mGroupPresenterProvider) {
    return new DeviceGroupActivity_MembersInjector(mGroupPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceGroupActivity instance) {
    injectMGroupPresenter(instance, mGroupPresenterProvider.get());
  }

  public static void injectMGroupPresenter(DeviceGroupActivity instance,
      GroupPresenter mGroupPresenter) {
    // The direct write works only because mGroupPresenter is package-private and this class is in
    // the same package.
    instance.mGroupPresenter = mGroupPresenter;
  }
}
