/*
 * Creates GroupDevicePresenter instances for Dagger. create() returns one shared factory, and each
 * get() builds a new presenter through newInstance().
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class GroupDevicePresenter_Factory implements Factory<GroupDevicePresenter> {
  @Override
  public GroupDevicePresenter get() {
    return newInstance();
  }

  public static GroupDevicePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupDevicePresenter newInstance() {
    return new GroupDevicePresenter();
  }

  /**
   * The JVM initialises the holder only on the first create() call, and later calls get the same
   * instance.
   */
  private static final class InstanceHolder {
    private static final GroupDevicePresenter_Factory INSTANCE = new GroupDevicePresenter_Factory();
  }
}
