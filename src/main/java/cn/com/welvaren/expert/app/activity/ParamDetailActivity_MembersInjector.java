/*
 * Fills ParamDetailActivity's presenter field from a provider. Each injectMembers call takes one
 * presenter from the provider and stores it through the static helper. That helper writes the
 * field directly, so the field has to stay non-private and the activity has to stay in this
 * package. Whether each call yields a new presenter depends on the provider.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamDetailActivity_MembersInjector implements MembersInjector<ParamDetailActivity> {
  private final Provider<ParamSetPresenter> mParamSetPresenterProvider;

  public ParamDetailActivity_MembersInjector(
      Provider<ParamSetPresenter> mParamSetPresenterProvider) {
    this.mParamSetPresenterProvider = mParamSetPresenterProvider;
  }

  public static MembersInjector<ParamDetailActivity> create(
      Provider<ParamSetPresenter> mParamSetPresenterProvider) {
    return new ParamDetailActivity_MembersInjector(mParamSetPresenterProvider);
  }

  @Override
  public void injectMembers(ParamDetailActivity instance) {
    injectMParamSetPresenter(instance, mParamSetPresenterProvider.get());
  }

  public static void injectMParamSetPresenter(ParamDetailActivity instance,
      ParamSetPresenter mParamSetPresenter) {
    // A direct field write with no null check on the instance or the presenter.
    instance.mParamSetPresenter = mParamSetPresenter;
  }
}
