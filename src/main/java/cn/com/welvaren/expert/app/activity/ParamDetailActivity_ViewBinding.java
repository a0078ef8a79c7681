/*
 * Binds ParamDetailActivity's list and Set button fields to views found under a root view and
 * hooks up its two click handlers; unbind undoes all of it. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id or wrong view type
 * makes construction throw.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class ParamDetailActivity_ViewBinding implements Unbinder {
  private ParamDetailActivity target;

  /**
   * Holds the Set button so unbind can remove its listener.
   */
  private View view2131230820;

  /**
   * Holds the Get button, which has no field in the activity and is kept only for unbind.
   */
  private View view2131230811;

  public ParamDetailActivity_ViewBinding(ParamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParamDetailActivity_ViewBinding(final ParamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mParamListView = Utils.findRequiredViewAsType(source, R.id.rlv_param_set, "field 'mParamListView'", RecyclerView.class);
    // One lookup serves both the mBtnSet field and the toCheckAndSetParam handler.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'mBtnSet' and method 'toCheckAndSetParam'");
    target.mBtnSet = Utils.castView(view, R.id.btn_set, "field 'mBtnSet'", Button.class);
    view2131230820 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckAndSetParam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'toQueryParamValues'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQueryParamValues();
      }
    });
  }

  @Override
  public void unbind() {
    ParamDetailActivity target = this.target;
    // A second unbind throws. The target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParamListView = null;
    target.mBtnSet = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
