/*
 * Dagger factory that builds ProjectPresenter through its no-argument @Inject constructor.
 * create() returns one shared factory, held by a lazily loaded holder class, while get() and
 * newInstance() build a new presenter on every call.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class ProjectPresenter_Factory implements Factory<ProjectPresenter> {
  @Override
  public ProjectPresenter get() {
    return newInstance();
  }

  public static ProjectPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectPresenter newInstance() {
    return new ProjectPresenter();
  }

  private static final class InstanceHolder {
    private static final ProjectPresenter_Factory INSTANCE = new ProjectPresenter_Factory();
  }
}
