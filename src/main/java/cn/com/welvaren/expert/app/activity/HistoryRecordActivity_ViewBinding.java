/*
 * Connects the activity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. It keeps
 * the two arrow views and sends their clicks to selectDate. unbind reverses this once, clearing
 * the fields and listeners.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  private HistoryRecordActivity target;

  private View view2131230964;

  private View view2131230967;

  public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mQueryDateView = Utils.findRequiredViewAsType(source, R.id.tv_query_date, "field 'mQueryDateView'", TextView.class);
    target.mQueryDetailView = Utils.findRequiredViewAsType(source, R.id.tv_query_detail, "field 'mQueryDetailView'", TextView.class);
    target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'mRecordListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mSelectView'", RelativeLayout.class);
    // Both arrows share one handler, and selectDate tells them apart by view id. The debouncing
    // listener filters out rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'selectDate'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDate(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'selectDate'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDate(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQueryDateView = null;
    target.mQueryDetailView = null;
    target.mRecordListView = null;
    target.mEmptyView = null;
    target.mSelectView = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
