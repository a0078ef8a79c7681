/*
 * Declares how UserNameEditActivity is injected: a Dagger subcomponent does the work, and its
 * factory is bound into the map that resolves an injector from an activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.UserNameEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_UserNameEditActivity.UserNameEditActivitySubcomponent.class)
public abstract class ComponentActivities_UserNameEditActivity {
    private ComponentActivities_UserNameEditActivity() {
    }

    @Subcomponent
    public interface UserNameEditActivitySubcomponent extends AndroidInjector<UserNameEditActivity> {

        /**
         * It extends AndroidInjector.Factory without adding methods, so Dagger generates the
         * create method that seeds the subcomponent with the activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserNameEditActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(UserNameEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserNameEditActivitySubcomponent.Factory builder);
}
