/*
 * Connects FilterPopupView's annotated fields and click handlers to views in its inflated layout;
 * ButterKnife.bind calls this constructor with the popup and its root view. Each lookup throws
 * when its id is missing from source, and unbind undoes the wiring.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class FilterPopupView_ViewBinding implements Unbinder {
  private FilterPopupView target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners.
   */
  private View view2131230803;

  private View view2131231358;

  private View view2131230827;

  private View view2131231331;

  private View view2131231332;

  private View view2131231333;

  private View view2131231334;

  @UiThread
  public FilterPopupView_ViewBinding(final FilterPopupView target, View source) {
    this.target = target;

    View view;
    target.mParGroupListView = Utils.findRequiredViewAsType(source, R.id.rlv_group_par, "field 'mParGroupListView'", RecyclerView.class);
    target.mSubGroupListView = Utils.findRequiredViewAsType(source, R.id.rlv_group_sub, "field 'mSubGroupListView'", RecyclerView.class);
    target.mDevGroupListView = Utils.findRequiredViewAsType(source, R.id.rlv_group_dev, "field 'mDevGroupListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'toClear'");
    view2131230803 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so rapid repeat taps within that window are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'toSure'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
    // The cover view shares toSure with the confirm button.
    view = Utils.findRequiredView(source, R.id.v_btn_cover, "method 'toSure'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
    // All four type views route to toSelectType and pass the clicked view, so the handler can read
    // that view's tag.
    view = Utils.findRequiredView(source, R.id.tv_type_1p, "method 'toSelectType'");
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2p, "method 'toSelectType'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_3p, "method 'toSelectType'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_4p, "method 'toSelectType'");
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectType(p0);
      }
    });
    // Builds the type list in 1p to 4p order. listFilteringNull drops nulls, though each required
    // lookup here throws rather than return null.
    target.mTypeListView = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_type_1p, "field 'mTypeListView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type_2p, "field 'mTypeListView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type_3p, "field 'mTypeListView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type_4p, "field 'mTypeListView'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPopupView target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the popup's view fields and every click listener, so the views no longer reference
    // the popup.
    target.mParGroupListView = null;
    target.mSubGroupListView = null;
    target.mDevGroupListView = null;
    target.mTypeListView = null;

    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
  }
}
