/*
 * Looks up DeviceShareActivity's list, pull-to-refresh container and empty-text views and assigns
 * them to its fields, throwing if a required view is missing or of another type. No click
 * listeners are attached here, so unbind only nulls the three fields. It clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceShareActivity_ViewBinding implements Unbinder {
  private DeviceShareActivity target;

  public DeviceShareActivity_ViewBinding(DeviceShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceShareActivity_ViewBinding(DeviceShareActivity target, View source) {
    this.target = target;

    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rlv_device_list, "field 'mDeviceListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mDevPullRefreshView'", PtrClassicFrameLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceListView = null;
    target.mDevPullRefreshView = null;
    target.mEmptyView = null;
  }
}
