/*
 * Lets dagger.android inject LoginActivity: the module installs a subcomponent for it and
 * publishes that subcomponent's factory under the LoginActivity class key.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ComponentActivities_LoginActivity {
    /**
     * The private constructor keeps the module from being instantiated; Dagger only reads its
     * abstract bindings.
     */
    private ComponentActivities_LoginActivity() {
    }

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);
}
