/*
 * Subcomponent that injects a BLBaseActivity. Its Builder follows the AndroidInjector.Builder
 * contract: seed the activity instance, then build.
 */
package cn.com.broadlink.tool.libs.common.app.injection;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        AndroidInjectionModule.class,
})
public interface IBaseActivityComponent extends AndroidInjector<BLBaseActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BLBaseActivity> {

    }

}
