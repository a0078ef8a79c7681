/*
 * Dagger module giving DeviceMonitorListActivity an injector: it declares a subcomponent for that
 * activity and binds the subcomponent's factory into the map of Activity injector factories keyed
 * by class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceMonitorListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceMonitorListActivity.DeviceMonitorListActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceMonitorListActivity {
    private ComponentActivities_DeviceMonitorListActivity() {
    }

    @Subcomponent
    public interface DeviceMonitorListActivitySubcomponent extends AndroidInjector<DeviceMonitorListActivity> {

        /**
         * Dagger supplies the implementation; its create method takes the activity being injected
         * and returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceMonitorListActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceMonitorListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceMonitorListActivitySubcomponent.Factory builder);
}
