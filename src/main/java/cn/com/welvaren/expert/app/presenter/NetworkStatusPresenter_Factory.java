/*
 * Lets Dagger build NetworkStatusPresenter through its no-argument constructor; create() hands
 * back one lazily built shared factory, while get() and newInstance() return a new presenter on
 * every call.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class NetworkStatusPresenter_Factory implements Factory<NetworkStatusPresenter> {
  @Override
  public NetworkStatusPresenter get() {
    return newInstance();
  }

  public static NetworkStatusPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkStatusPresenter newInstance() {
    return new NetworkStatusPresenter();
  }

  private static final class InstanceHolder {
    private static final NetworkStatusPresenter_Factory INSTANCE = new NetworkStatusPresenter_Factory();
  }
}
