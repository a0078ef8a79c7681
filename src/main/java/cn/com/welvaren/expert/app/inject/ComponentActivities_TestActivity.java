/*
 * Registers a Dagger subcomponent that injects TestActivity and binds its factory into the
 * activity-class map used by dagger.android.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.TestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_TestActivity.TestActivitySubcomponent.class)
public abstract class ComponentActivities_TestActivity {
    private ComponentActivities_TestActivity() {
    }

    /**
     * The subcomponent lists no modules of its own, so TestActivity can only receive bindings
     * visible from the parent component.
     */
    @Subcomponent
    public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TestActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TestActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TestActivitySubcomponent.Factory builder);
}
