/*
 * Dagger module that declares an injector subcomponent for DeviceGroupActivity and contributes its
 * factory to the class-keyed map of Activity injector factories.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceGroupActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceGroupActivity.DeviceGroupActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceGroupActivity {
    private ComponentActivities_DeviceGroupActivity() {
    }

    /**
     * Has no modules of its own, so everything it injects must be bound in the parent component
     * that installs this module.
     */
    @Subcomponent
    public interface DeviceGroupActivitySubcomponent extends AndroidInjector<DeviceGroupActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceGroupActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceGroupActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupActivitySubcomponent.Factory builder);
}
