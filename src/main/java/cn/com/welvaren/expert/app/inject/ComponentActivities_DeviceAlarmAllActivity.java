/*
 * Makes DeviceAlarmAllActivity injectable by registering its subcomponent and putting the
 * subcomponent's factory into the map under the activity's class.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceAlarmAllActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceAlarmAllActivity.DeviceAlarmAllActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceAlarmAllActivity {
  private ComponentActivities_DeviceAlarmAllActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceAlarmAllActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceAlarmAllActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeviceAlarmAllActivitySubcomponent extends AndroidInjector<DeviceAlarmAllActivity> {
    /**
     * The Factory's create method takes the DeviceAlarmAllActivity instance to inject and returns
     * a subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceAlarmAllActivity> {}
  }
}
