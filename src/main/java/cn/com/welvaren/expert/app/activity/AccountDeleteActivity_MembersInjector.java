/*
 * Fills AccountDeleteActivity's two injected presenter fields. injectMembers takes one instance
 * from each provider and assigns it through the static helpers, account presenter first, then
 * login presenter. Whether an instance is new or shared is decided by the provider, not here. The
 * helpers write the fields directly, which works because the fields are not private and this class
 * sits in the same package.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDeleteActivity_MembersInjector implements MembersInjector<AccountDeleteActivity> {
  private final Provider<AccountPresenter> mAccountPresenterProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public AccountDeleteActivity_MembersInjector(Provider<AccountPresenter> mAccountPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mAccountPresenterProvider = mAccountPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  /**
   * Static factory that simply forwards both providers to the constructor.
   */
  public static MembersInjector<AccountDeleteActivity> create(
      Provider<AccountPresenter> mAccountPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new AccountDeleteActivity_MembersInjector(mAccountPresenterProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(AccountDeleteActivity instance) {
    // get() is called once per provider on every injection.
    injectMAccountPresenter(instance, mAccountPresenterProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMAccountPresenter(AccountDeleteActivity instance,
      AccountPresenter mAccountPresenter) {
    instance.mAccountPresenter = mAccountPresenter;
  }

  public static void injectMLoginPresenter(AccountDeleteActivity instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
