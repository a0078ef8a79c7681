/*
 * Looks up the alarm list and the pull-to-refresh container in a view tree and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceAlarmAllActivity_ViewBinding implements Unbinder {
  private DeviceAlarmAllActivity target;

  public DeviceAlarmAllActivity_ViewBinding(DeviceAlarmAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAlarmAllActivity_ViewBinding(DeviceAlarmAllActivity target, View source) {
    this.target = target;

    target.mAlarmInfoListView = Utils.findRequiredViewAsType(source, R.id.rlv_alarm_state, "field 'mAlarmInfoListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mDevPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceAlarmAllActivity target = this.target;
    // A second unbind finds the target already null and throws, so only the first call clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmInfoListView = null;
    target.mDevPullRefreshView = null;
  }
}
