/*
 * Declares the singleton-scoped application component, built from the Android and support
 * injection modules, whose only job is to fill in a BLBaseApplication's members.
 */
package cn.com.broadlink.tool.libs.common.app.injection;

import cn.com.broadlink.tool.libs.common.app.BLBaseApplication;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class
}
)
public interface BaseAppComponent {
    void inject(BLBaseApplication baseApplication);
}
