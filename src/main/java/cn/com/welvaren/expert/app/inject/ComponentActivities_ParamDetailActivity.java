/*
 * Wires ParamDetailActivity into dagger.android: a subcomponent performs the field injection, and
 * its factory is bound into the multibound map under ParamDetailActivity.class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.ParamDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_ParamDetailActivity.ParamDetailActivitySubcomponent.class)
public abstract class ComponentActivities_ParamDetailActivity {
    private ComponentActivities_ParamDetailActivity() {
    }

    @Subcomponent
    public interface ParamDetailActivitySubcomponent extends AndroidInjector<ParamDetailActivity> {

        /**
         * Dagger implements this factory; its create method takes the activity instance, which
         * becomes available as a binding inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParamDetailActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ParamDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParamDetailActivitySubcomponent.Factory builder);
}
