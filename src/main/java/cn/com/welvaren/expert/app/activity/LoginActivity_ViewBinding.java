/*
 * Wires the login screen's views from a layout root into LoginActivity's fields and routes clicks
 * on four views to its handler methods. The constructor looks up each view by id, casts it where a
 * field needs a typed view, and installs a debouncing click listener that calls the matching
 * method on the target. The four clicked views are also kept in fields here so that unbind can
 * detach their listeners later. unbind works once only: it clears the target's view fields,
 * removes the listeners and drops every reference it holds.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerViewRef;
  private View loginViewRef;
  private View saveAccountViewRef;
  private View forgotPwdViewRef;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this constructor runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mRegisterView' and method 'toRegister'");
    target.mRegisterView = Utils.castView(view, R.id.tv_register, "field 'mRegisterView'", TextView.class);
    registerViewRef = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst of taps triggers
    // toRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });

    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mAccountEdit'", BLInputTextView.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEdit'", BLInputTextView.class);

    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'toLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });

    target.mCbSaveAccount = Utils.findRequiredViewAsType(source, R.id.cb_save_account, "field 'mCbSaveAccount'", CheckBox.class);

    // This row only carries a click handler, so no target field is set for it; only the reference
    // kept here lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_save_account, "method 'toCheckBox'");
    saveAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckBox();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'toForgotPwd'");
    forgotPwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgotPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws before touching the references that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterView = null;
    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mBtnLogin = null;
    target.mCbSaveAccount = null;

    registerViewRef.setOnClickListener(null);
    registerViewRef = null;
    loginViewRef.setOnClickListener(null);
    loginViewRef = null;
    saveAccountViewRef.setOnClickListener(null);
    saveAccountViewRef = null;
    forgotPwdViewRef.setOnClickListener(null);
    forgotPwdViewRef = null;
  }
}
