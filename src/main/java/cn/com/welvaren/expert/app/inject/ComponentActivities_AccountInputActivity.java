/*
 * Ties AccountInputActivity to its own subcomponent, so injecting that activity looks up its class
 * in the injector map and uses the factory bound here.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.AccountInputActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_AccountInputActivity.AccountInputActivitySubcomponent.class)
public abstract class ComponentActivities_AccountInputActivity {
  private ComponentActivities_AccountInputActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountInputActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInputActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AccountInputActivitySubcomponent extends AndroidInjector<AccountInputActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountInputActivity> {}
  }
}
