/*
 * Root singleton Dagger graph that combines Android injection support with the activity and
 * fragment modules; inject fills the @Inject members of a MainApplication instance.
 */
package cn.com.welvaren.expert.inject;

import cn.com.welvaren.expert.MainApplication;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        AllActivitiesModule.class,
        AllFragmentsModule.class
})
public interface AppComponent {

    void inject(MainApplication app);

}
