/*
 * Dagger module that gives DeviceElectricActivity its own injector. It declares a subcomponent for
 * that activity and adds the subcomponent's factory to the multibound map of injector factories,
 * where dagger-android finds it by the activity's class when the activity asks to be injected.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceElectricActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceElectricActivity.DeviceElectricActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceElectricActivity {
    /**
     * Never instantiated; all bindings are abstract.
     */
    private ComponentActivities_DeviceElectricActivity() {
    }

    @Subcomponent
    public interface DeviceElectricActivitySubcomponent extends AndroidInjector<DeviceElectricActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceElectricActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceElectricActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceElectricActivitySubcomponent.Factory builder);
}
