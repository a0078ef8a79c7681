/*
 * Binds DeviceGroupActivity's three @BindView fields to views from its layout and clears them
 * again in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under the given root and fails with a message naming
 * the field if a view is missing or has another type.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceGroupActivity_ViewBinding implements Unbinder {
  private DeviceGroupActivity target;

  @UiThread
  public DeviceGroupActivity_ViewBinding(DeviceGroupActivity target) {
    // Searching from the decor view requires the content view to be set already, or no lookup
    // would find its view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGroupActivity_ViewBinding(DeviceGroupActivity target, View source) {
    this.target = target;

    target.mBtnAddGroup = Utils.findRequiredViewAsType(source, R.id.btn_add_group, "field 'mBtnAddGroup'", Button.class);
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'mGroupListView'", RecyclerView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGroupActivity target = this.target;
    // A second unbind throws because target is nulled on the first call; the cleared fields are
    // why refreshComplete checks mPullRefreshView for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAddGroup = null;
    target.mGroupListView = null;
    target.mPullRefreshView = null;
  }
}
