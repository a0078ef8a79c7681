/*
 * Binds DeviceManualAddActivity's two input views and its add button from a layout root, calls
 * toAdd on click, and clears those references again in unbind.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class DeviceManualAddActivity_ViewBinding implements Unbinder {
  private DeviceManualAddActivity target;

  private View viewBtnAd;

  public DeviceManualAddActivity_ViewBinding(DeviceManualAddActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceManualAddActivity_ViewBinding(final DeviceManualAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mEditGwUuid = Utils.findRequiredViewAsType(source, R.id.edit_uuid_gw, "field 'mEditGwUuid'", BLInputTextView.class);
    target.mEditSubUuid = Utils.findRequiredViewAsType(source, R.id.edit_uuid_sub, "field 'mEditSubUuid'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ad, "method 'toAdd'");
    viewBtnAd = view;
    // The debouncing listener drops clicks that arrive within the same short window, so a fast
    // double tap calls toAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceManualAddActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditGwUuid = null;
    target.mEditSubUuid = null;

    // Removing the listener lets the button stop referencing the activity through the anonymous
    // class.
    viewBtnAd.setOnClickListener(null);
    viewBtnAd = null;
  }
}
