/*
 * Sets the AccountPresenter field of a UserPasswordModActivity. The presenter comes from a
 * Provider that is passed in at construction or through create.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPasswordModActivity_MembersInjector implements MembersInjector<UserPasswordModActivity> {
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  public UserPasswordModActivity_MembersInjector(
      Provider<AccountPresenter> mAccountPresenterProvider) {
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<UserPasswordModActivity> create(
      Provider<AccountPresenter> mAccountPresenterProvider) {
    return new UserPasswordModActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(UserPasswordModActivity instance) {
    // Takes a fresh value from the provider on each injection and writes it straight into the
    // field through injectMAccountPresenter.
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
  }

  public static void injectMAccountPresenter(UserPasswordModActivity instance,
      AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }
}
