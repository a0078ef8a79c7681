/*
 * Creates GroupPresenter instances for Dagger. create() hands out one shared factory, and each
 * get() makes a new presenter through newInstance().
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class GroupPresenter_Factory implements Factory<GroupPresenter> {
  @Override
  public GroupPresenter get() {
    return newInstance();
  }

  public static GroupPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupPresenter newInstance() {
    return new GroupPresenter();
  }

  /**
   * The JVM initialises the holder on the first create() call, and that same factory is returned
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final GroupPresenter_Factory INSTANCE = new GroupPresenter_Factory();
  }
}
