/*
 * Butterknife binding that looks up the three @BindView fields of DeviceMonitorAllActivity by id,
 * either in the window's decor view or in a given root, and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain date_tabs_layout as a TabLayout, rlv_monitor as a RecyclerView and pull_refresh as a
 * PtrClassicFrameLayout. The fields are assigned directly, so they must stay non-private.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

import com.google.android.material.tabs.TabLayout;

public class DeviceMonitorAllActivity_ViewBinding implements Unbinder {
  private DeviceMonitorAllActivity target;

  public DeviceMonitorAllActivity_ViewBinding(DeviceMonitorAllActivity target) {
    // The single-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMonitorAllActivity_ViewBinding(DeviceMonitorAllActivity target, View source) {
    this.target = target;

    target.mDeviceTabView = Utils.findRequiredViewAsType(source, R.id.date_tabs_layout, "field 'mDeviceTabView'", TabLayout.class);
    target.mMonitorListView = Utils.findRequiredViewAsType(source, R.id.rlv_monitor, "field 'mMonitorListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mDevPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceMonitorAllActivity target = this.target;
    // unbind may be called only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means code that runs after unbind, such as refreshComplete's null
    // check, sees null instead of detached views.
    target.mDeviceTabView = null;
    target.mMonitorListView = null;
    target.mDevPullRefreshView = null;
  }
}
