/*
 * Binds the company login layout's views into LoginCompanyActivity's fields and connects clicks on
 * the login button and the save-account row to toLogin and toCheckBox. Seven views are looked up
 * by id and cast to their field types. Only the two clickable views are also kept here, so unbind
 * can detach their listeners. Unbinding clears all seven target fields and both listeners, and a
 * second unbind throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class LoginCompanyActivity_ViewBinding implements Unbinder {
  private LoginCompanyActivity target;

  private View loginViewRef;
  private View saveAccountViewRef;

  public LoginCompanyActivity_ViewBinding(LoginCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCompanyActivity_ViewBinding(final LoginCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id, so every bound field is non-null once the
    // constructor returns.
    target.mCompanySelectView = Utils.findRequiredViewAsType(source, R.id.select_company, "field 'mCompanySelectView'", AutoCompleteTextView.class);
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mAccountEdit'", BLInputTextView.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEdit'", BLInputTextView.class);
    target.mCheckBoxView = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCheckBoxView'", CheckBox.class);
    target.mTvAgreeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'mTvAgreeContent'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'toLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginViewRef = view;
    // The debouncing listener drops rapid repeated taps, so a quick burst of taps triggers a
    // single toLogin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });

    target.mCbSaveAccount = Utils.findRequiredViewAsType(source, R.id.cb_save_account, "field 'mCbSaveAccount'", CheckBox.class);

    // The row has no field of its own; its click flips the save-account checkbox through
    // toCheckBox.
    view = Utils.findRequiredView(source, R.id.ll_save_account, "method 'toCheckBox'");
    saveAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckBox();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCompanyActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanySelectView = null;
    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mCheckBoxView = null;
    target.mTvAgreeContent = null;
    target.mBtnLogin = null;
    target.mCbSaveAccount = null;

    loginViewRef.setOnClickListener(null);
    loginViewRef = null;
    saveAccountViewRef.setOnClickListener(null);
    saveAccountViewRef = null;
  }
}
