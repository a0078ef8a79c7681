/*
 * Supplies dagger.android with an injector for TimerTaskActivity: a subcomponent handles the
 * injection, and its factory is stored in the map under TimerTaskActivity.class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.TimerTaskActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_TimerTaskActivity.TimerTaskActivitySubcomponent.class)
public abstract class ComponentActivities_TimerTaskActivity {
    private ComponentActivities_TimerTaskActivity() {
    }

    @Subcomponent
    public interface TimerTaskActivitySubcomponent extends AndroidInjector<TimerTaskActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimerTaskActivity> {
        }
    }

    /**
     * The parameter type must be the nested Factory declared here, so the binding ties this key to
     * this module's subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(TimerTaskActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimerTaskActivitySubcomponent.Factory builder);
}
