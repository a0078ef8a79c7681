/*
 * Dagger module that contributes an injector for DeviceManualAddActivity: a subcomponent built for
 * the activity does the injection, and its factory is placed in the injector map under the
 * activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceManualAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceManualAddActivity.DeviceManualAddActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceManualAddActivity {
    private ComponentActivities_DeviceManualAddActivity() {
    }

    /**
     * Lists no modules, so its bindings all come from the enclosing component.
     */
    @Subcomponent
    public interface DeviceManualAddActivitySubcomponent extends AndroidInjector<DeviceManualAddActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceManualAddActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceManualAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceManualAddActivitySubcomponent.Factory builder);
}
