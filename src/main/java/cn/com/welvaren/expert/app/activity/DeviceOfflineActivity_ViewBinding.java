/*
 * Binds the offline screen with Butterknife. The constructor finds the config button under the
 * root view and gives it a debounced listener that calls toDeviceConfig. The button is kept in
 * view2131230806 so that unbind, allowed once, can remove the listener and drop both references.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceOfflineActivity_ViewBinding implements Unbinder {
  private DeviceOfflineActivity target;

  private View view2131230806;

  public DeviceOfflineActivity_ViewBinding(DeviceOfflineActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceOfflineActivity_ViewBinding(final DeviceOfflineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'toDeviceConfig'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeviceConfig();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
