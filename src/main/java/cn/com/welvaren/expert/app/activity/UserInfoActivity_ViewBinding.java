/*
 * Connects UserInfoActivity's views and click handlers under a root view. Four views route clicks
 * to btnClick and the logout view routes to toLogout, each through a debounced listener. unbind
 * clears the activity's only bound field, then detaches every listener; calling it twice throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view7f0801b1;

  private View view7f080173;

  private View view7f0801b0;

  private View view7f0801c7;

  private View view7f080235;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The nickname view is used in two ways: it is stored in mNickNameView and it also has a click
    // listener. The other three btnClick views are only given listeners.
    view = Utils.findRequiredView(source, R.id.slv_nick_name, "field 'mNickNameView' and method 'btnClick'");
    target.mNickNameView = Utils.castView(view, R.id.slv_nick_name, "field 'mNickNameView'", BLSingleItemView.class);
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // rl_user_icon must exist in the layout, or the lookup throws, even though it only receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_user_icon, "method 'btnClick'");
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slv_mod_pwd, "method 'btnClick'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_del_account, "method 'btnClick'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // toLogout takes no argument, so the clicked view is not passed to it, unlike the btnClick
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'toLogout'");
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogout();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameView = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity.
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f080173.setOnClickListener(null);
    view7f080173 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
  }
}
