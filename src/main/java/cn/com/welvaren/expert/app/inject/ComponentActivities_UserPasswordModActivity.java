/*
 * Registers UserPasswordModActivity with dagger.android by defining an injecting subcomponent and
 * binding that subcomponent's factory into the class-keyed multibinding map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.UserPasswordModActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_UserPasswordModActivity.UserPasswordModActivitySubcomponent.class)
public abstract class ComponentActivities_UserPasswordModActivity {
    private ComponentActivities_UserPasswordModActivity() {
    }

    @Subcomponent
    public interface UserPasswordModActivitySubcomponent extends AndroidInjector<UserPasswordModActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserPasswordModActivity> {
        }
    }

    /**
     * Each activity module adds one map entry; if two modules contribute the same class key in one
     * component, Dagger rejects the graph at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(UserPasswordModActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserPasswordModActivitySubcomponent.Factory builder);
}
