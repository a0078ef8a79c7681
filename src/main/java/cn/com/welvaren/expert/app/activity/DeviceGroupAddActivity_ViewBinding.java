/*
 * Looks up DeviceGroupAddActivity's six bound views by id and stores them in its fields, then sets
 * those fields back to null in unbind. Each lookup fails at once with a message naming the field
 * if the id is missing from the layout or the view has another type, so a layout change shows up
 * when binding rather than at first use.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class DeviceGroupAddActivity_ViewBinding implements Unbinder {
  private DeviceGroupAddActivity target;

  @UiThread
  public DeviceGroupAddActivity_ViewBinding(DeviceGroupAddActivity target) {
    // With no root given, the lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGroupAddActivity_ViewBinding(DeviceGroupAddActivity target, View source) {
    this.target = target;

    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEditName'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mBtnSearch'", ImageView.class);
    target.mDeviceListView = Utils.findRequiredViewAsType(source, R.id.rlv_device, "field 'mDeviceListView'", RecyclerView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGroupAddActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields are nulled, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnSave = null;
    target.mEditName = null;
    target.mBtnSearch = null;
    target.mDeviceListView = null;
    target.mPullRefreshView = null;
  }
}
