/*
 * Binds ManualAddFragment's UUID input field and routes taps on the add button to its toAddDevice
 * method. unbind nulls the field and detaches the listener, and it may run only once.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class ManualAddFragment_ViewBinding implements Unbinder {
  private ManualAddFragment target;

  private View btnAddView;

  public ManualAddFragment_ViewBinding(final ManualAddFragment target, View source) {
    this.target = target;

    View view;
    target.mEditUuidView = Utils.findRequiredViewAsType(source, R.id.edit_uuid, "field 'mEditUuidView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'toAddDevice'");
    // Kept because the fragment has no field for the button, and unbind still needs to clear its
    // listener.
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddDevice();
      }
    });
  }

  @Override
  public void unbind() {
    ManualAddFragment target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUuidView = null;

    // Detaching the listener releases its captured reference to the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
