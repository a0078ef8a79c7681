/*
 * Declares DeviceAlarmActivity's subcomponent and binds the subcomponent's factory into the
 * activity-keyed injector map.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceAlarmActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceAlarmActivity.DeviceAlarmActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceAlarmActivity {
  private ComponentActivities_DeviceAlarmActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceAlarmActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAlarmActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeviceAlarmActivitySubcomponent extends AndroidInjector<DeviceAlarmActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceAlarmActivity> {}
  }
}
