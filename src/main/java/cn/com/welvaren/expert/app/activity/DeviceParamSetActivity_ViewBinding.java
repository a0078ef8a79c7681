/*
 * Finds the empty-state text and the parameter RecyclerView under the root view with Butterknife
 * and stores them in the activity. unbind, allowed once, sets both fields back to null. This
 * binding sets up no click listeners.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceParamSetActivity_ViewBinding implements Unbinder {
  private DeviceParamSetActivity target;

  public DeviceParamSetActivity_ViewBinding(DeviceParamSetActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceParamSetActivity_ViewBinding(DeviceParamSetActivity target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mParamListView = Utils.findRequiredViewAsType(source, R.id.rlv_param_set, "field 'mParamListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceParamSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mParamListView = null;
  }
}
