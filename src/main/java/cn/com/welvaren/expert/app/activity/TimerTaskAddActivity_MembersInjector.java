/*
 * Dagger members injector for TimerTaskAddActivity: it keeps a Provider of TimedTaskPresenter and,
 * in injectMembers, writes the result of its get() into the activity's mTimedTaskPresenter field.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.TimedTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerTaskAddActivity_MembersInjector implements MembersInjector<TimerTaskAddActivity> {
  private final Provider<TimedTaskPresenter> mTimedTaskPresenterProvider;

  public TimerTaskAddActivity_MembersInjector(
      Provider<TimedTaskPresenter> mTimedTaskPresenterProvider) {
    this.mTimedTaskPresenterProvider = mTimedTaskPresenterProvider;
  }

  public static MembersInjector<TimerTaskAddActivity> create(
      Provider<TimedTaskPresenter> mTimedTaskPresenterProvider) {
    return new TimerTaskAddActivity_MembersInjector(mTimedTaskPresenterProvider);
  }

  @Override
  public void injectMembers(TimerTaskAddActivity instance) {
    injectMTimedTaskPresenter(instance, mTimedTaskPresenterProvider.get());
  }

  public static void injectMTimedTaskPresenter(
      TimerTaskAddActivity instance, TimedTaskPresenter mTimedTaskPresenter) {
    // This direct field write works because the field has package access and this class shares the
    // activity's package.
    instance.mTimedTaskPresenter = mTimedTaskPresenter;
  }
}
