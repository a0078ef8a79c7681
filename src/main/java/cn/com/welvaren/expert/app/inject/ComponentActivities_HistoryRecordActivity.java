/*
 * Tells Dagger how to inject HistoryRecordActivity: the module adds a subcomponent and binds that
 * subcomponent's factory into a map keyed by activity class, where dagger.android finds it at
 * injection time.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.HistoryRecordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_HistoryRecordActivity.HistoryRecordActivitySubcomponent.class)
public abstract class ComponentActivities_HistoryRecordActivity {
    private ComponentActivities_HistoryRecordActivity() {
    }

    @Subcomponent
    public interface HistoryRecordActivitySubcomponent extends AndroidInjector<HistoryRecordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HistoryRecordActivity> {
        }
    }

    /**
     * The map key must be exactly HistoryRecordActivity.class; a lookup with any other class will
     * not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(HistoryRecordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryRecordActivitySubcomponent.Factory builder);
}
