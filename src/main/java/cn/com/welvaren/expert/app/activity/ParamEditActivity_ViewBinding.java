/*
 * Binds ParamEditActivity's name, input and description fields to views found under a root view,
 * and routes the save button's clicks to toSave; unbind reverses this. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required, so a missing id
 * or wrong view type makes construction throw.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class ParamEditActivity_ViewBinding implements Unbinder {
  private ParamEditActivity target;

  /**
   * Holds the save button only so unbind can remove its listener.
   */
  private View view2131230818;

  public ParamEditActivity_ViewBinding(ParamEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParamEditActivity_ViewBinding(final ParamEditActivity target, View source) {
    this.target = target;

    View view;
    target.mParamName = Utils.findRequiredViewAsType(source, R.id.tv_param_name, "field 'mParamName'", TextView.class);
    target.mEditParamValue = Utils.findRequiredViewAsType(source, R.id.edit_param, "field 'mEditParamValue'", BLInputTextView.class);
    target.mParamDesc = Utils.findRequiredViewAsType(source, R.id.tv_param_desc, "field 'mParamDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'toSave'");
    view2131230818 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap shows one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  public void unbind() {
    ParamEditActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParamName = null;
    target.mEditParamValue = null;
    target.mParamDesc = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
