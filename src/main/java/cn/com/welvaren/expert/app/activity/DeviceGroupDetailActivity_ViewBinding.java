/*
 * Binds the six view fields of DeviceGroupDetailActivity to views found by id under a root view,
 * and clears them again in unbind. The layout must already be in place when binding runs, because
 * every lookup is required.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceGroupDetailActivity_ViewBinding implements Unbinder {
  private DeviceGroupDetailActivity target;

  public DeviceGroupDetailActivity_ViewBinding(DeviceGroupDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceGroupDetailActivity_ViewBinding(DeviceGroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, taken from the quoted description, if the
    // id is missing or the view has a different type.
    target.mBtnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'mBtnOpen'", Button.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", Button.class);
    target.mBtnAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mBtnAddDevice'", TextView.class);
    target.mBtnDelDevice = Utils.findRequiredViewAsType(source, R.id.btn_del_device, "field 'mBtnDelDevice'", TextView.class);
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'mDeviceListView'", RecyclerView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceGroupDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mBtnClose = null;
    target.mBtnAddDevice = null;
    target.mBtnDelDevice = null;
    target.mDeviceListView = null;
    target.mPullRefreshView = null;
  }
}
