/*
 * Dagger factory for DeviceConfigSetPresenter: create() hands out one shared factory from a lazily
 * loaded holder class, and get() or newInstance() build a fresh presenter on every call.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class DeviceConfigSetPresenter_Factory implements Factory<DeviceConfigSetPresenter> {
  @Override
  public DeviceConfigSetPresenter get() {
    return newInstance();
  }

  public static DeviceConfigSetPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceConfigSetPresenter newInstance() {
    return new DeviceConfigSetPresenter();
  }

  private static final class InstanceHolder {
    private static final DeviceConfigSetPresenter_Factory INSTANCE = new DeviceConfigSetPresenter_Factory();
  }
}
