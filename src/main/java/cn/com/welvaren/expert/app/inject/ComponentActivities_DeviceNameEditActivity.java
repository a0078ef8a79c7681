/*
 * Registers an injector for DeviceNameEditActivity: the module declares a subcomponent for the
 * activity and adds that subcomponent's factory to the dagger-android injector map, keyed by the
 * activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceNameEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceNameEditActivity.DeviceNameEditActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceNameEditActivity {
    private ComponentActivities_DeviceNameEditActivity() {
    }

    @Subcomponent
    public interface DeviceNameEditActivitySubcomponent extends AndroidInjector<DeviceNameEditActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceNameEditActivity> {
        }
    }

    /**
     * Takes effect only in a component that installs this module; without that, injecting the
     * activity fails because no factory is bound.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceNameEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceNameEditActivitySubcomponent.Factory builder);
}
