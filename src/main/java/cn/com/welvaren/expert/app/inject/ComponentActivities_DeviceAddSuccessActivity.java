/*
 * Gives DeviceAddSuccessActivity an injector: a subcomponent declared for it, plus a map entry
 * under its class that points to that subcomponent's factory.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceAddSuccessActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceAddSuccessActivity.DeviceAddSuccessActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceAddSuccessActivity {
  private ComponentActivities_DeviceAddSuccessActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceAddSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAddSuccessActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeviceAddSuccessActivitySubcomponent extends AndroidInjector<DeviceAddSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceAddSuccessActivity> {}
  }
}
