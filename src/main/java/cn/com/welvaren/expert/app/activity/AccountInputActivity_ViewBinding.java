/*
 * Binds AccountInputActivity's views and its button click by resource id, and releases them again.
 * The one-argument constructor looks views up under the window's decor view. The two-argument one
 * fills each field with findRequiredViewAsType, which fails when an id is absent or has the wrong
 * type, and routes the get-code button to toSendVCode. unbind may run only once, because it nulls
 * the target, every bound field and the button's listener.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class AccountInputActivity_ViewBinding implements Unbinder {
  private AccountInputActivity target;

  /**
   * Holds the get-code button so unbind can detach its click listener after the target's fields
   * are cleared.
   */
  private View view2131230812;

  public AccountInputActivity_ViewBinding(AccountInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInputActivity_ViewBinding(final AccountInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", BLInputTextView.class);
    target.mCheckBoxView = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCheckBoxView'", CheckBox.class);
    target.mTvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'mTvAgreeContent'", TextView.class);
    target.mCheckAgreeLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_agree_view, "field 'mCheckAgreeLayout'", LinearLayout.class);
    // A single lookup serves both the mBtnGetVCode field and the toSendVCode click handler.
    view = Utils.findRequiredView(source, R.id.btn_get_v_code, "field 'mBtnGetVCode' and method 'toSendVCode'");
    target.mBtnGetVCode = Utils.castView(view, R.id.btn_get_v_code, "field 'mBtnGetVCode'", Button.class);
    view2131230812 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSendVCode();
      }
    });
  }

  @Override
  public void unbind() {
    AccountInputActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEditPhone = null;
    target.mCheckBoxView = null;
    target.mTvAgreeContent = null;
    target.mCheckAgreeLayout = null;
    target.mBtnGetVCode = null;

    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
