/*
 * Gives dagger.android an injector for HomeFragment by declaring a subcomponent and binding its
 * factory into the map keyed by fragment class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentFragments_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class ComponentFragments_HomeFragment {
    private ComponentFragments_HomeFragment() {
    }

    /**
     * Injection runs on the fragment instance passed to the factory, and the subcomponent sees
     * only the bindings of its parent component.
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);
}
