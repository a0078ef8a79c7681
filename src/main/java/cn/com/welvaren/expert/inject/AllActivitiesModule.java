/*
 * Dagger module that brings in the ComponentActivities bindings and registers
 * IBaseActivityComponent as a subcomponent under AppComponent.
 */
package cn.com.welvaren.expert.inject;

import cn.com.broadlink.tool.libs.common.app.injection.IBaseActivityComponent;
import cn.com.welvaren.expert.app.inject.ComponentActivities;

import dagger.Module;

@Module(includes = {
        ComponentActivities.class
},  subcomponents = {
        IBaseActivityComponent.class
})
public abstract class AllActivitiesModule {
}
