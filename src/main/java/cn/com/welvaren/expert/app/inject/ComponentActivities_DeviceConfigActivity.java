/*
 * Binds the factory for DeviceConfigActivity's subcomponent into the injector map, with
 * DeviceConfigActivity's class as the key.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceConfigActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceConfigActivity.DeviceConfigActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceConfigActivity {
  private ComponentActivities_DeviceConfigActivity() {}

  /**
   * The parameter type is what Dagger binds, and it already is an AndroidInjector.Factory, so no
   * method body or implementation class is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceConfigActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceConfigActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeviceConfigActivitySubcomponent extends AndroidInjector<DeviceConfigActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceConfigActivity> {}
  }
}
