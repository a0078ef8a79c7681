/*
 * Registers how AccountDeleteActivity is injected: the module declares a subcomponent for it and
 * adds that subcomponent's factory to the injector map keyed by activity class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.AccountDeleteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_AccountDeleteActivity.AccountDeleteActivitySubcomponent.class)
public abstract class ComponentActivities_AccountDeleteActivity {
  private ComponentActivities_AccountDeleteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountDeleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountDeleteActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AccountDeleteActivitySubcomponent extends AndroidInjector<AccountDeleteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDeleteActivity> {}
  }
}
