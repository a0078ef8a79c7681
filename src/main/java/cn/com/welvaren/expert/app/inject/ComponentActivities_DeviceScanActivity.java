/*
 * Declares a subcomponent that injects DeviceScanActivity and enters its factory into the
 * dagger-android map of injector factories under the activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceScanActivity.DeviceScanActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceScanActivity {
    private ComponentActivities_DeviceScanActivity() {
    }

    @Subcomponent
    public interface DeviceScanActivitySubcomponent extends AndroidInjector<DeviceScanActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceScanActivity> {
        }
    }

    /**
     * The map key must stay this activity's class, since lookup is by the runtime class of the
     * activity being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceScanActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceScanActivitySubcomponent.Factory builder);
}
