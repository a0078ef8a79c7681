/*
 * Fills GwDeviceFragment's three view fields from a root view, and clears them again on unbind.
 * After unbind the fields are null, so refreshList only stores the data and returns early.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicRefreshLayout;
import cn.com.welvaren.expert.R;

public class GwDeviceFragment_ViewBinding implements Unbinder {
  private GwDeviceFragment target;

  public GwDeviceFragment_ViewBinding(GwDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field name appears in that error.
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rlv_device_list, "field 'mDeviceListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_device, "field 'mDevPullRefreshView'", PtrClassicRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GwDeviceFragment target = this.target;
    // target is set to null below, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceListView = null;
    target.mEmptyView = null;
    target.mDevPullRefreshView = null;
  }
}
