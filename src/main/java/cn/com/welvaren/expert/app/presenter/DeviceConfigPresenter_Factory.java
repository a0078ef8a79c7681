/*
 * Dagger factory for DeviceConfigPresenter: create() returns one shared factory held in a lazily
 * loaded holder class, while get() and newInstance() build a new presenter on every call.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class DeviceConfigPresenter_Factory implements Factory<DeviceConfigPresenter> {
  @Override
  public DeviceConfigPresenter get() {
    return newInstance();
  }

  public static DeviceConfigPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceConfigPresenter newInstance() {
    return new DeviceConfigPresenter();
  }

  private static final class InstanceHolder {
    private static final DeviceConfigPresenter_Factory INSTANCE = new DeviceConfigPresenter_Factory();
  }
}
