/*
 * Dagger module wiring DeviceScanAddActivity into dagger-android: a subcomponent performs its
 * injection, and the subcomponent's factory joins the class-keyed map of Activity injector
 * factories.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceScanAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceScanAddActivity.DeviceScanAddActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceScanAddActivity {
    private ComponentActivities_DeviceScanAddActivity() {
    }

    @Subcomponent
    public interface DeviceScanAddActivitySubcomponent extends AndroidInjector<DeviceScanAddActivity> {

        /**
         * Implemented by Dagger; each injection calls create with the activity, which builds a
         * fresh subcomponent for that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeviceScanAddActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DeviceScanAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceScanAddActivitySubcomponent.Factory builder);
}
