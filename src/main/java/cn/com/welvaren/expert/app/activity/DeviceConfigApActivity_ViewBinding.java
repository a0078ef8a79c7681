/*
 * Binds the access-point step label and wires the settings button to gotoSetting. It keeps the
 * button so unbind can detach its listener and clear both references.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceConfigApActivity_ViewBinding implements Unbinder {
  private DeviceConfigApActivity target;

  private View view2131623967;

  public DeviceConfigApActivity_ViewBinding(DeviceConfigApActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigApActivity_ViewBinding(final DeviceConfigApActivity target, View source) {
    this.target = target;

    View view;
    target.mApStepView = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mApStepView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'gotoSetting'");
    view2131623967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigApActivity target = this.target;
    // A second unbind throws; the label is cleared before the button listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApStepView = null;

    view2131623967.setOnClickListener(null);
    view2131623967 = null;
  }
}
