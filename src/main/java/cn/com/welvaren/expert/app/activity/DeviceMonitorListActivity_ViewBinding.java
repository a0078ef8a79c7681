/*
 * Butterknife binding that looks up the three @BindView fields of DeviceMonitorListActivity by id,
 * either in the window's decor view or in a given root, and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain rlv_monitor as a RecyclerView, pull_refresh as a PtrClassicFrameLayout and
 * tv_last_report as a TextView. The fields are assigned directly, so they must stay non-private.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceMonitorListActivity_ViewBinding implements Unbinder {
  private DeviceMonitorListActivity target;

  public DeviceMonitorListActivity_ViewBinding(DeviceMonitorListActivity target) {
    // The single-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMonitorListActivity_ViewBinding(DeviceMonitorListActivity target, View source) {
    this.target = target;

    target.mMonitorListView = Utils.findRequiredViewAsType(source, R.id.rlv_monitor, "field 'mMonitorListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mDevPullRefreshView'", PtrClassicFrameLayout.class);
    target.mLastReportView = Utils.findRequiredViewAsType(source, R.id.tv_last_report, "field 'mLastReportView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMonitorListActivity target = this.target;
    // unbind may be called only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so later view access must check for null first, as
    // refreshComplete does.
    target.mMonitorListView = null;
    target.mDevPullRefreshView = null;
    target.mLastReportView = null;
  }
}
