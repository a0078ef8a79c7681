/*
 * Looks up TimerTaskActivity's title bar, timer list, empty text and pull-refresh container by id
 * and assigns them to the matching fields. The one-argument constructor searches the window's
 * decor view. The required lookups fail if a view is missing or has the wrong type. unbind sets
 * all four fields to null, and because it clears the target first, a second call throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.welvaren.expert.R;

public class TimerTaskActivity_ViewBinding implements Unbinder {
  private TimerTaskActivity target;

  public TimerTaskActivity_ViewBinding(TimerTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must already hold the activity's layout, since each lookup here is required.
   */
  public TimerTaskActivity_ViewBinding(TimerTaskActivity target, View source) {
    this.target = target;

    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mTimerListView = Utils.findRequiredViewAsType(source, R.id.rlv_timer, "field 'mTimerListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyView'", TextView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefreshView'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    TimerTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mTimerListView = null;
    target.mEmptyView = null;
    target.mPullRefreshView = null;
  }
}
