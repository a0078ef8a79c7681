/*
 * Declares a Dagger subcomponent that injects DeviceSubControlActivity, and binds its factory into
 * the multibound map keyed by activity class, from which dagger-android picks it when that
 * activity is injected.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceSubControlActivity.DeviceSubControlActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceSubControlActivity {
    /**
     * Private constructor: the module is a holder for abstract bindings and is never instantiated.
     */
    private ComponentActivities_DeviceSubControlActivity() {
    }

    @Subcomponent
    public interface DeviceSubControlActivitySubcomponent extends AndroidInjector<DeviceSubControlActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceSubControlActivity> {
        }
    }

    /**
     * The ClassKey must be the activity this subcomponent injects, or lookup by that class fails.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceSubControlActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceSubControlActivitySubcomponent.Factory builder);
}
