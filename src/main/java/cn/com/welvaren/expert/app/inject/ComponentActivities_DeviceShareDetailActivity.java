/*
 * Declares a Dagger subcomponent that injects DeviceShareDetailActivity, and binds its factory
 * into the multibound map keyed by activity class, which dagger-android reads when that activity
 * requests injection.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceShareDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceShareDetailActivity.DeviceShareDetailActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceShareDetailActivity {
    /**
     * Private constructor: only abstract bindings live here, so Dagger never needs an instance.
     */
    private ComponentActivities_DeviceShareDetailActivity() {
    }

    @Subcomponent
    public interface DeviceShareDetailActivitySubcomponent extends AndroidInjector<DeviceShareDetailActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceShareDetailActivity> {
        }
    }

    /**
     * The ClassKey has to match the activity type of the subcomponent's injector, otherwise no
     * factory is found for that activity.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceShareDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceShareDetailActivitySubcomponent.Factory builder);
}
