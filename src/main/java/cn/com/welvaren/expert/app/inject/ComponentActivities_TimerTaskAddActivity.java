/*
 * Adds TimerTaskAddActivity to the classes Dagger can inject, through a subcomponent whose factory
 * is contributed to the class-keyed map read by dagger.android.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.TimerTaskAddActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_TimerTaskAddActivity.TimerTaskAddActivitySubcomponent.class)
public abstract class ComponentActivities_TimerTaskAddActivity {
    /**
     * Only a private constructor is declared, so the module holds bindings and is never
     * constructed.
     */
    private ComponentActivities_TimerTaskAddActivity() {
    }

    @Subcomponent
    public interface TimerTaskAddActivitySubcomponent extends AndroidInjector<TimerTaskAddActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimerTaskAddActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TimerTaskAddActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimerTaskAddActivitySubcomponent.Factory builder);
}
