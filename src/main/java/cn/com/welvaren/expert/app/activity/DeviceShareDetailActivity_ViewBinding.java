/*
 * Finds the list, empty text and title views of DeviceShareDetailActivity and wires clicks on the
 * add-share row to toAddShare, undoing all of it on unbind. The row view is kept in view7f080166
 * so unbind can remove the listener it set.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceShareDetailActivity_ViewBinding implements Unbinder {
  private DeviceShareDetailActivity target;

  private View view7f080166;

  public DeviceShareDetailActivity_ViewBinding(DeviceShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceShareDetailActivity_ViewBinding(final DeviceShareDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mUserListView = Utils.findRequiredViewAsType(source, R.id.rlv_user_list, "field 'mUserListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'mUserTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_share, "method 'toAddShare'");
    view7f080166 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddShare();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceShareDetailActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserListView = null;
    target.mEmptyView = null;
    target.mUserTitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captured
    // as the final target.
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
  }
}
