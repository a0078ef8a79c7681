/*
 * Declares the dagger-android injector for DeviceHistoryActivity as a subcomponent and adds its
 * factory to the map that the dispatching injector searches by activity class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceHistoryActivity.DeviceHistoryActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceHistoryActivity {
    /**
     * Private, since Dagger reads only the abstract binding below and never needs to create this
     * module.
     */
    private ComponentActivities_DeviceHistoryActivity() {
    }

    @Subcomponent
    public interface DeviceHistoryActivitySubcomponent extends AndroidInjector<DeviceHistoryActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceHistoryActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceHistoryActivitySubcomponent.Factory builder);
}
