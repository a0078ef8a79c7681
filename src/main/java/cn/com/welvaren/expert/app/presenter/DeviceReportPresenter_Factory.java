/*
 * Dagger factory for DeviceReportPresenter. The presenter has no injected members, so get() simply
 * constructs a new one on each call. The factory itself is one lazily created instance, held in a
 * nested class and returned by create().
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class DeviceReportPresenter_Factory implements Factory<DeviceReportPresenter> {
  @Override
  public DeviceReportPresenter get() {
    return newInstance();
  }

  public static DeviceReportPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceReportPresenter newInstance() {
    return new DeviceReportPresenter();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, which the JVM does once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final DeviceReportPresenter_Factory INSTANCE = new DeviceReportPresenter_Factory();
  }
}
