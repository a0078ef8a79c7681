/*
 * Implements BaseAppComponent: inject() hands the application a DispatchingAndroidInjector built
 * from two empty maps, so it has no per-class injector factories bound. The component carries no
 * state, and create() gives the same result as builder().build().
 */
package cn.com.broadlink.tool.libs.common.app.injection;

import cn.com.broadlink.tool.libs.common.app.BLBaseApplication;
import cn.com.broadlink.tool.libs.common.app.BLBaseApplication_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

public final class DaggerBaseAppComponent implements BaseAppComponent {
    private DaggerBaseAppComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static BaseAppComponent create() {
        return new Builder().build();
    }

    /**
     * Builds a new injector on each call rather than caching one, so nothing is shared between
     * injections.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    public void inject(BLBaseApplication baseApplication) {
        injectBLBaseApplication(baseApplication);
    }

    /**
     * Returns the same instance it received, after its injector field has been set.
     */
    private BLBaseApplication injectBLBaseApplication(BLBaseApplication instance) {
        BLBaseApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        return instance;
    }

    public static final class Builder {
        private Builder() {}

        public BaseAppComponent build() {
            return new DaggerBaseAppComponent();
        }
    }
}
