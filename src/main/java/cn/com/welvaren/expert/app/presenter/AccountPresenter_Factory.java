/*
 * Dagger factory that builds AccountPresenter through its no-argument constructor; get() returns a
 * new presenter on each call, while create() returns one shared factory.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  @Override
  public AccountPresenter get() {
    return newInstance();
  }

  public static AccountPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountPresenter newInstance() {
    return new AccountPresenter();
  }

  /**
   * The holder class creates the shared factory only when create() first uses it.
   */
  private static final class InstanceHolder {
    private static final AccountPresenter_Factory INSTANCE = new AccountPresenter_Factory();
  }
}
