/*
 * Supplies LoginCompanyActivity's two presenter fields from Dagger providers. injectMembers asks
 * each provider for an instance on every call and hands it to a static helper that writes the
 * field directly. This works only because both fields are non-private and in the same package. The
 * static helpers can also be called on their own with presenters built elsewhere.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.LoginPresenter;
import cn.com.welvaren.expert.app.presenter.ProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCompanyActivity_MembersInjector implements MembersInjector<LoginCompanyActivity> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  private final Provider<ProjectPresenter> mProjectPresenterProvider;

  public LoginCompanyActivity_MembersInjector(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<ProjectPresenter> mProjectPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    this.mProjectPresenterProvider = mProjectPresenterProvider;
  }

  public static MembersInjector<LoginCompanyActivity> create(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<ProjectPresenter> mProjectPresenterProvider) {
    return new LoginCompanyActivity_MembersInjector(mLoginPresenterProvider, mProjectPresenterProvider);
  }

  @Override
  public void injectMembers(LoginCompanyActivity instance) {
    // Sets the login presenter first, then the project presenter; whether get() returns a fresh or
    // shared instance depends on each provider's scope.
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
    injectMProjectPresenter(instance, mProjectPresenterProvider.get());
  }

  public static void injectMLoginPresenter(LoginCompanyActivity instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }

  public static void injectMProjectPresenter(LoginCompanyActivity instance,
      ProjectPresenter mProjectPresenter) {
    instance.mProjectPresenter = mProjectPresenter;
  }
}
