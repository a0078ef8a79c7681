/*
 * Finds the phone input and the complete button in an activity's view tree and stores them in that
 * activity's fields, clearing both again on unbind.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class DeviceShareAddActivity_ViewBinding implements Unbinder {
  private DeviceShareAddActivity target;

  public DeviceShareAddActivity_ViewBinding(DeviceShareAddActivity target) {
    // With no root given, the search starts from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceShareAddActivity_ViewBinding(DeviceShareAddActivity target, View source) {
    this.target = target;

    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", BLInputTextView.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceShareAddActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mBtnComplete = null;
  }
}
