/*
 * Supplies the injector map entry for AccountVCodeActivity: the key is its class and the value is
 * the factory of the subcomponent declared below.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.AccountVCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_AccountVCodeActivity.AccountVCodeActivitySubcomponent.class)
public abstract class ComponentActivities_AccountVCodeActivity {
  /**
   * The private constructor together with the abstract members means Dagger only reads this class
   * and nothing ever instantiates it.
   */
  private ComponentActivities_AccountVCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountVCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountVCodeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AccountVCodeActivitySubcomponent extends AndroidInjector<AccountVCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountVCodeActivity> {}
  }
}
