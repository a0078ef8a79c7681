/*
 * Uses @ContributesAndroidInjector so Dagger derives a subcomponent and a class-keyed injector
 * binding for HomeFragment.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.fragment.HomeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ComponentFragments {

    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();
}
