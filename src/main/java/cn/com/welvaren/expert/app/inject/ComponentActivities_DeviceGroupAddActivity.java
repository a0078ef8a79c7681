/*
 * Registers DeviceGroupAddActivity with dagger-android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the injector map under the activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceGroupAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceGroupAddActivity.DeviceGroupAddActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceGroupAddActivity {
    private ComponentActivities_DeviceGroupAddActivity() {
    }

    @Subcomponent
    public interface DeviceGroupAddActivitySubcomponent extends AndroidInjector<DeviceGroupAddActivity> {

        /**
         * Dagger implements this factory; create is called with each activity instance, yielding a
         * new subcomponent that then injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceGroupAddActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceGroupAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceGroupAddActivitySubcomponent.Factory builder);
}
