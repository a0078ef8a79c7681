/*
 * Binds AccountVCodeActivity's five views and its next button by resource id, and releases them
 * again. The one-argument constructor looks views up under the window's decor view. Each lookup
 * fails when an id is absent or has the wrong type. The next button is not stored as a field: it
 * only gets a debouncing listener that calls toNext. unbind works once, clearing the fields and
 * the listener.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputCountdownView;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class AccountVCodeActivity_ViewBinding implements Unbinder {
  private AccountVCodeActivity target;

  /**
   * Keeps the next button only so unbind can remove its listener.
   */
  private View view2131230814;

  public AccountVCodeActivity_ViewBinding(AccountVCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountVCodeActivity_ViewBinding(final AccountVCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.v_verify_code, "field 'mVerifyCode'", BLInputCountdownView.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", BLInputTextView.class);
    target.mEditPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_password_again, "field 'mEditPasswordAgain'", BLInputTextView.class);
    target.mTvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTopTip'", TextView.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    // This lookup serves only the toNext click handler.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    view2131230814 = view;
    // Debouncing keeps a rapid double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  public void unbind() {
    AccountVCodeActivity target = this.target;
    // A repeat call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyCode = null;
    target.mEditPassword = null;
    target.mEditPasswordAgain = null;
    target.mTvTopTip = null;
    target.mTitleBarLayout = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
