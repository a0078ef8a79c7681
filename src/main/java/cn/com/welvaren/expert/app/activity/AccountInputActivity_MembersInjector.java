/*
 * Fills AccountInputActivity's mAccountPresenter from a Provider. injectMembers fetches one
 * presenter per call and assigns it through the static injectMAccountPresenter, which writes the
 * field directly, so the field must not be private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInputActivity_MembersInjector implements MembersInjector<AccountInputActivity> {
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  public AccountInputActivity_MembersInjector(Provider<AccountPresenter> mAccountPresenterProvider) {
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<AccountInputActivity> create(
      Provider<AccountPresenter> mAccountPresenterProvider) {
    return new AccountInputActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(AccountInputActivity instance) {
    // The provider is asked again on each call. Whether this yields a shared or a new presenter
    // depends on how the provider is scoped.
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
  }

  public static void injectMAccountPresenter(AccountInputActivity instance,
      AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }
}
