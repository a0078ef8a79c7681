/*
 * Fills AccountVCodeActivity's mAccountPresenter from a Provider. injectMembers fetches one
 * presenter per call and assigns it through the static injectMAccountPresenter, which writes the
 * field directly, so the field must not be private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVCodeActivity_MembersInjector implements MembersInjector<AccountVCodeActivity> {
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  public AccountVCodeActivity_MembersInjector(Provider<AccountPresenter> mAccountPresenterProvider) {
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<AccountVCodeActivity> create(
      Provider<AccountPresenter> mAccountPresenterProvider) {
    return new AccountVCodeActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(AccountVCodeActivity instance) {
    // The provider is asked again on each call. Whether this yields a shared or a new presenter
    // depends on how the provider is scoped.
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
  }

  public static void injectMAccountPresenter(AccountVCodeActivity instance,
      AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }
}
