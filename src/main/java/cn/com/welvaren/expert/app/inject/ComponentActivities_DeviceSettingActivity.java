/*
 * Dagger module that declares an injector subcomponent for DeviceSettingActivity and contributes
 * the subcomponent's factory to the dagger-android map, keyed by the activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceSettingActivity.DeviceSettingActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceSettingActivity {
    private ComponentActivities_DeviceSettingActivity() {
    }

    @Subcomponent
    public interface DeviceSettingActivitySubcomponent extends AndroidInjector<DeviceSettingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceSettingActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceSettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceSettingActivitySubcomponent.Factory builder);
}
