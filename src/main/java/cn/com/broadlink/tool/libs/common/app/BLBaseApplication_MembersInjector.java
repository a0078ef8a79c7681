/*
 * Assigns BLBaseApplication's dispatchingAndroidInjector field from a Provider. create wraps the
 * provider, and injectMembers fetches a value from it on each call. The static
 * injectDispatchingAndroidInjector then writes that value straight into the field, which works
 * because the field is package-private and this class is in the same package.
 */
package cn.com.broadlink.tool.libs.common.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BLBaseApplication_MembersInjector implements MembersInjector<BLBaseApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public BLBaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BLBaseApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new BLBaseApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BLBaseApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(BLBaseApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
