/*
 * Dagger factory for TimedTaskPresenter: create() returns one shared factory instance held lazily
 * in InstanceHolder, and each get() builds a new presenter through the no-argument constructor.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class TimedTaskPresenter_Factory implements Factory<TimedTaskPresenter> {
  @Override
  public TimedTaskPresenter get() {
    return newInstance();
  }

  public static TimedTaskPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimedTaskPresenter newInstance() {
    return new TimedTaskPresenter();
  }

  private static final class InstanceHolder {
    private static final TimedTaskPresenter_Factory INSTANCE = new TimedTaskPresenter_Factory();
  }
}
