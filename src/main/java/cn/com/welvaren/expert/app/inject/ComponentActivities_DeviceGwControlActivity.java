/*
 * Dagger module making DeviceGwControlActivity injectable: it declares a subcomponent for the
 * activity and binds that subcomponent's factory into the class-keyed injector factory map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of any component that includes this module, so it
 * can use that component's bindings.
 */
@Module(subcomponents = ComponentActivities_DeviceGwControlActivity.DeviceGwControlActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceGwControlActivity {
    private ComponentActivities_DeviceGwControlActivity() {
    }

    @Subcomponent
    public interface DeviceGwControlActivitySubcomponent extends AndroidInjector<DeviceGwControlActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceGwControlActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceGwControlActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGwControlActivitySubcomponent.Factory builder);
}
