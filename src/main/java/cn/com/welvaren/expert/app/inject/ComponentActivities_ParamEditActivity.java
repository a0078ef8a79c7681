/*
 * Provides the Dagger injector for ParamEditActivity through a dedicated subcomponent whose
 * factory is added to the class-keyed factory map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.ParamEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_ParamEditActivity.ParamEditActivitySubcomponent.class)
public abstract class ComponentActivities_ParamEditActivity {
    private ComponentActivities_ParamEditActivity() {
    }

    @Subcomponent
    public interface ParamEditActivitySubcomponent extends AndroidInjector<ParamEditActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParamEditActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ParamEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParamEditActivitySubcomponent.Factory builder);
}
