/*
 * Dagger factory that builds DeviceAlarmPresenter through its no-argument constructor; get()
 * returns a new presenter on each call, while create() returns one shared factory.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class DeviceAlarmPresenter_Factory implements Factory<DeviceAlarmPresenter> {
  @Override
  public DeviceAlarmPresenter get() {
    return newInstance();
  }

  public static DeviceAlarmPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceAlarmPresenter newInstance() {
    return new DeviceAlarmPresenter();
  }

  /**
   * The holder class creates the shared factory only when create() first uses it.
   */
  private static final class InstanceHolder {
    private static final DeviceAlarmPresenter_Factory INSTANCE = new DeviceAlarmPresenter_Factory();
  }
}
