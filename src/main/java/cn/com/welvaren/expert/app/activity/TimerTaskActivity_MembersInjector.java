/*
 * Fills TimerTaskActivity's presenter field from a provider. injectMembers asks the provider for a
 * value each time it is called, then assigns it through the static injectMTimedTaskPresenter. That
 * method writes the package-private field directly.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.TimedTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerTaskActivity_MembersInjector implements MembersInjector<TimerTaskActivity> {
  private final Provider<TimedTaskPresenter> mTimedTaskPresenterProvider;

  public TimerTaskActivity_MembersInjector(Provider<TimedTaskPresenter> mTimedTaskPresenterProvider) {
    this.mTimedTaskPresenterProvider = mTimedTaskPresenterProvider;
  }

  public static MembersInjector<TimerTaskActivity> create(
      Provider<TimedTaskPresenter> mTimedTaskPresenterProvider) {
    return new TimerTaskActivity_MembersInjector(mTimedTaskPresenterProvider);
  }

  @Override
  public void injectMembers(TimerTaskActivity instance) {
    injectMTimedTaskPresenter(instance, mTimedTaskPresenterProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance.
   */
  public static void injectMTimedTaskPresenter(TimerTaskActivity instance,
      TimedTaskPresenter mTimedTaskPresenter) {
    instance.mTimedTaskPresenter = mTimedTaskPresenter;
  }
}
