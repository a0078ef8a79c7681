/*
 * Dagger module wiring DeviceGroupDetailActivity into dagger-android: a child subcomponent
 * performs the injection, and its factory is entered into the map of injector factories keyed by
 * activity class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceGroupDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceGroupDetailActivity.DeviceGroupDetailActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceGroupDetailActivity {
    private ComponentActivities_DeviceGroupDetailActivity() {
    }

    @Subcomponent
    public interface DeviceGroupDetailActivitySubcomponent extends AndroidInjector<DeviceGroupDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceGroupDetailActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceGroupDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupDetailActivitySubcomponent.Factory builder);
}
