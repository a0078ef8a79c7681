/*
 * Gives DeviceScanGwActivity a dagger-android injector by declaring a subcomponent for the
 * activity and binding its factory into the injector map keyed by activity class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceScanGwActivity.DeviceScanGwActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceScanGwActivity {
    private ComponentActivities_DeviceScanGwActivity() {
    }

    /**
     * With no modules listed, it draws every binding it injects from the parent component that
     * includes this module.
     */
    @Subcomponent
    public interface DeviceScanGwActivitySubcomponent extends AndroidInjector<DeviceScanGwActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceScanGwActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceScanGwActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceScanGwActivitySubcomponent.Factory builder);
}
