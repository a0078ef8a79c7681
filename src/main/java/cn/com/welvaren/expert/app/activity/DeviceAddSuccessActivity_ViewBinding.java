/*
 * Connects DeviceAddSuccessActivity to its layout. The constructor finds each bound view by id
 * under a root view and stores it in the activity's fields. It then attaches debounced click
 * listeners that both call toNext. unbind reverses all of this and may run only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceAddSuccessActivity_ViewBinding implements Unbinder {
  private DeviceAddSuccessActivity target;

  /**
   * Kept so unbind can detach the continue button's listener.
   */
  private View view2131230798;

  /**
   * Kept so unbind can detach the complete button's listener.
   */
  private View view2131230805;

  public DeviceAddSuccessActivity_ViewBinding(DeviceAddSuccessActivity target) {
    // Uses the window's decor view as the root, so the views must be part of the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAddSuccessActivity_ViewBinding(final DeviceAddSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, with the field named in
    // the message.
    target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev_icon, "field 'mDeviceIcon'", ImageView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mDeviceName'", TextView.class);
    target.mDeviceDesc = Utils.findRequiredViewAsType(source, R.id.tv_dev_desc, "field 'mDeviceDesc'", TextView.class);
    // One lookup serves both the continue button's field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_add_continue, "field 'mBtnContinue' and method 'toNext'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_add_continue, "field 'mBtnContinue'", Button.class);
    view2131230798 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap starts
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
    // The complete button has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'toNext'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAddSuccessActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceIcon = null;
    target.mDeviceName = null;
    target.mDeviceDesc = null;
    target.mBtnContinue = null;

    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
