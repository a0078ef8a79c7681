/*
 * Wires SubDeviceFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicRefreshLayout;
import cn.com.welvaren.expert.R;

public class SubDeviceFragment_ViewBinding implements Unbinder {
  private SubDeviceFragment target;

  public SubDeviceFragment_ViewBinding(SubDeviceFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rlv_device_list, "field 'mDeviceListView'", RecyclerView.class);
    target.mDevPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_device, "field 'mDevPullRefreshView'", PtrClassicRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubDeviceFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceListView = null;
    target.mDevPullRefreshView = null;
    target.mEmptyView = null;
  }
}
