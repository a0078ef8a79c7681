/*
 * Binds the password-change screen's two input views and its next button to fields of the given
 * activity, and sends each tap on that button to target.toModPassword(). The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. A missing view or one of another type makes the constructor throw. unbind() clears every
 * field and the click listener, and it may be called only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class UserPasswordModActivity_ViewBinding implements Unbinder {
  private UserPasswordModActivity target;

  /**
   * Kept so unbind() can detach the click listener it set on the button.
   */
  private View view7f0900a0;

  public UserPasswordModActivity_ViewBinding(UserPasswordModActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPasswordModActivity_ViewBinding(final UserPasswordModActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPwdInputView = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd, "field 'mOldPwdInputView'", BLInputTextView.class);
    target.mNewPwdInputView = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'mNewPwdInputView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'toModPassword'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view7f0900a0 = view;
    // The debouncing listener drops taps that arrive too quickly after one another before
    // toModPassword() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModPassword();
      }
    });
  }

  @Override
  public void unbind() {
    UserPasswordModActivity target = this.target;
    // The first call sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwdInputView = null;
    target.mNewPwdInputView = null;
    target.mBtnNext = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
