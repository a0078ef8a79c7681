/*
 * Connects DeviceConfigSetNetActivity to a subcomponent of its own; injecting the activity finds
 * that subcomponent's factory in the map by the activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceConfigSetNetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceConfigSetNetActivity.DeviceConfigSetNetActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceConfigSetNetActivity {
  private ComponentActivities_DeviceConfigSetNetActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceConfigSetNetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceConfigSetNetActivitySubcomponent.Factory builder);

  /**
   * The subcomponent's only job is inject for DeviceConfigSetNetActivity, inherited from
   * AndroidInjector, and it is built fresh for each instance through the Factory below.
   */
  @Subcomponent
  public interface DeviceConfigSetNetActivitySubcomponent extends AndroidInjector<DeviceConfigSetNetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceConfigSetNetActivity> {}
  }
}
