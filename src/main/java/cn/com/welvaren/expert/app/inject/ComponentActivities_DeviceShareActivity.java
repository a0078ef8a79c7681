/*
 * Makes DeviceShareActivity injectable: this module declares a subcomponent for the activity and
 * binds its factory into the class-keyed map that dagger-android consults when injecting
 * activities.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceShareActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent named here becomes a child of any component installing this module and inherits
 * that component's bindings.
 */
@Module(subcomponents = ComponentActivities_DeviceShareActivity.DeviceShareActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceShareActivity {
    private ComponentActivities_DeviceShareActivity() {
    }

    @Subcomponent
    public interface DeviceShareActivitySubcomponent extends AndroidInjector<DeviceShareActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceShareActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceShareActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceShareActivitySubcomponent.Factory builder);
}
