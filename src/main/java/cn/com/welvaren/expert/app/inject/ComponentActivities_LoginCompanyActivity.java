/*
 * Makes LoginCompanyActivity injectable by declaring a subcomponent for it and contributing the
 * subcomponent's factory to the class-keyed injector map that dagger.android consults.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.LoginCompanyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_LoginCompanyActivity.LoginCompanyActivitySubcomponent.class)
public abstract class ComponentActivities_LoginCompanyActivity {
    private ComponentActivities_LoginCompanyActivity() {
    }

    /**
     * dagger.android creates a new subcomponent for each injection call, and it inherits bindings
     * from whichever parent component installs this module.
     */
    @Subcomponent
    public interface LoginCompanyActivitySubcomponent extends AndroidInjector<LoginCompanyActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginCompanyActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LoginCompanyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginCompanyActivitySubcomponent.Factory builder);
}
