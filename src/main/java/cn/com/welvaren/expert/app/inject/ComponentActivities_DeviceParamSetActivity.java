/*
 * Dagger module that makes DeviceParamSetActivity injectable through dagger-android, by declaring
 * a subcomponent for it and binding the subcomponent's factory into the class-keyed injector
 * factory map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceParamSetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceParamSetActivity.DeviceParamSetActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceParamSetActivity {
    private ComponentActivities_DeviceParamSetActivity() {
    }

    /**
     * Carries no modules, so whatever it injects into the activity must be provided by its parent
     * component.
     */
    @Subcomponent
    public interface DeviceParamSetActivitySubcomponent extends AndroidInjector<DeviceParamSetActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceParamSetActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceParamSetActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceParamSetActivitySubcomponent.Factory builder);
}
