/*
 * Registers the injector for DeviceConfigSetServerActivity, declaring the subcomponent and putting
 * its factory into the class-keyed map used when the activity is injected.
 */
package cn.com.welvaren.expert.app.inject;

import cn.com.welvaren.expert.app.activity.DeviceConfigSetServerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentActivities_DeviceConfigSetServerActivity.DeviceConfigSetServerActivitySubcomponent.class)
public abstract class ComponentActivities_DeviceConfigSetServerActivity {
  private ComponentActivities_DeviceConfigSetServerActivity() {}

  /**
   * The ClassKey names the same activity that the subcomponent's AndroidInjector type names, so a
   * map lookup for this activity yields a factory for it.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceConfigSetServerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeviceConfigSetServerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DeviceConfigSetServerActivitySubcomponent extends AndroidInjector<DeviceConfigSetServerActivity> {
    /**
     * A Subcomponent.Factory rather than a builder, so the activity instance is passed in a single
     * create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceConfigSetServerActivity> {}
  }
}
