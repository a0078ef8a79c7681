/*
 * Sets the AccountPresenter field of a UserNameEditActivity. The presenter comes from a Provider
 * that is passed in at construction or through create.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNameEditActivity_MembersInjector implements MembersInjector<UserNameEditActivity> {
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  public UserNameEditActivity_MembersInjector(Provider<AccountPresenter> mAccountPresenterProvider) {
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<UserNameEditActivity> create(
      Provider<AccountPresenter> mAccountPresenterProvider) {
    return new UserNameEditActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(UserNameEditActivity instance) {
    // Asks the provider for a presenter on every call, so each injected activity gets whatever the
    // provider returns at that moment.
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
  }

  public static void injectMAccountPresenter(UserNameEditActivity instance,
      AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }
}
