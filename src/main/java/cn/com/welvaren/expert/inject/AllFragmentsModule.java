/*
 * Dagger module that brings in the ComponentFragments bindings and registers
 * IBaseFragmentComponent as a subcomponent under AppComponent.
 */
package cn.com.welvaren.expert.inject;

import cn.com.broadlink.tool.libs.common.app.injection.IBaseFragmentComponent;
import cn.com.welvaren.expert.app.inject.ComponentFragments;

import dagger.Module;

@Module(includes = {
        ComponentFragments.class
}, subcomponents = {
        IBaseFragmentComponent.class
})
public abstract class AllFragmentsModule {
}
