/*
 * Connects the rename screen's views with Butterknife. The constructor looks up the name input and
 * the save button under the given root view and stores the input in the activity. It routes
 * debounced clicks on the button to toSaveDeviceName. unbind undoes this, clearing the field and
 * the button listener.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class DeviceNameEditActivity_ViewBinding implements Unbinder {
  private DeviceNameEditActivity target;

  private View view2131230818;

  public DeviceNameEditActivity_ViewBinding(DeviceNameEditActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceNameEditActivity_ViewBinding(final DeviceNameEditActivity target, View source) {
    this.target = target;

    View view;
    target.mNameInputView = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mNameInputView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'toSaveDeviceName'");
    // The button is kept here so unbind can later remove its listener.
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSaveDeviceName();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceNameEditActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameInputView = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
