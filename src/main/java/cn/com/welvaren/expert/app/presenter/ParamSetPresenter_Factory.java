/*
 * Supplies ParamSetPresenter to Dagger: create() returns one lazily built shared factory, and
 * get() or newInstance() only call the constructor, leaving the @Inject fields unset here.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class ParamSetPresenter_Factory implements Factory<ParamSetPresenter> {
  @Override
  public ParamSetPresenter get() {
    return newInstance();
  }

  public static ParamSetPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParamSetPresenter newInstance() {
    return new ParamSetPresenter();
  }

  private static final class InstanceHolder {
    private static final ParamSetPresenter_Factory INSTANCE = new ParamSetPresenter_Factory();
  }
}
