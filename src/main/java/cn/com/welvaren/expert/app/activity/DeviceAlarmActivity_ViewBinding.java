/*
 * Binds DeviceAlarmActivity's alarm list and its pull-to-refresh container by id. When only the
 * activity is given, it looks them up under the window's decor view. unbind clears both fields and
 * throws if called a second time.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceAlarmActivity_ViewBinding implements Unbinder {
  private DeviceAlarmActivity target;

  public DeviceAlarmActivity_ViewBinding(DeviceAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAlarmActivity_ViewBinding(DeviceAlarmActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type, so the layout must contain both ids.
    target.mAlarmStateListView = Utils.findRequiredViewAsType(source, R.id.rlv_alarm_state, "field 'mAlarmStateListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mDevPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmStateListView = null;
    target.mDevPullRefreshView = null;
  }
}
