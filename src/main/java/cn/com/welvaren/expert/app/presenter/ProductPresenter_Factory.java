/*
 * Dagger factory that builds ProductPresenter through its no-argument @Inject constructor.
 * create() returns one shared factory, held by a lazily loaded holder class, while get() and
 * newInstance() build a new presenter on every call.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  @Override
  public ProductPresenter get() {
    return newInstance();
  }

  public static ProductPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductPresenter newInstance() {
    return new ProductPresenter();
  }

  private static final class InstanceHolder {
    private static final ProductPresenter_Factory INSTANCE = new ProductPresenter_Factory();
  }
}
