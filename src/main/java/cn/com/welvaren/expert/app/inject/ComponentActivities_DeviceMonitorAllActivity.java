/*
 * Hooks DeviceMonitorAllActivity into dagger-android by declaring a subcomponent that injects it
 * and registering that subcomponent's factory in the class-keyed injector factory map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceMonitorAllActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceMonitorAllActivity.DeviceMonitorAllActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceMonitorAllActivity {
    private ComponentActivities_DeviceMonitorAllActivity() {
    }

    @Subcomponent
    public interface DeviceMonitorAllActivitySubcomponent extends AndroidInjector<DeviceMonitorAllActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceMonitorAllActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceMonitorAllActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceMonitorAllActivitySubcomponent.Factory builder);
}
