/*
 * Declares a Dagger subcomponent that injects DeviceShareAddActivity, and binds its factory into
 * the multibound map keyed by activity class, where dagger-android looks it up when that activity
 * asks to be injected.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceShareAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceShareAddActivity.DeviceShareAddActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceShareAddActivity {
    /**
     * Private constructor: the module holds only abstract bindings, so it is never instantiated.
     */
    private ComponentActivities_DeviceShareAddActivity() {
    }

    @Subcomponent
    public interface DeviceShareAddActivitySubcomponent extends AndroidInjector<DeviceShareAddActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceShareAddActivity> {
        }
    }

    /**
     * The ClassKey must name the same activity the subcomponent injects, or lookup by that class
     * fails.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceShareAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceShareAddActivitySubcomponent.Factory builder);
}
