/*
 * Binds UserNameEditActivity's name input field and sends complete-button clicks to toSaveName
 * through a debounced listener. unbind clears the field and the listener once; calling it again
 * throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class UserNameEditActivity_ViewBinding implements Unbinder {
  private UserNameEditActivity target;

  /**
   * Holds the complete button so unbind can detach its listener.
   */
  private View view2131230805;

  public UserNameEditActivity_ViewBinding(UserNameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNameEditActivity_ViewBinding(final UserNameEditActivity target, View source) {
    this.target = target;

    View view;
    target.mNameInputView = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mNameInputView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'toSaveName'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSaveName();
      }
    });
  }

  @Override
  public void unbind() {
    UserNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameInputView = null;

    // Detaching this listener drops the anonymous listener that holds the activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
