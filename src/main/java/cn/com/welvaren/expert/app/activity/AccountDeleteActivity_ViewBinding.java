/*
 * Binds AccountDeleteActivity's password input and delete button. The delete button is both stored
 * in mBtnDelete and given a debouncing listener that calls toDelete. unbind clears both fields,
 * detaches the listener and throws on a second call. The one-argument constructor uses the
 * window's decor view as the lookup root.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

/**
 * 删除账号
 */
public class AccountDeleteActivity_ViewBinding implements Unbinder {
    private AccountDeleteActivity target;

    /**
     * The delete button view is held so unbind can detach its listener.
     */
    private View view7f080058;

    public AccountDeleteActivity_ViewBinding(AccountDeleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountDeleteActivity_ViewBinding(final AccountDeleteActivity target, View source) {
        this.target = target;

        View view;
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", BLInputTextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'toDelete'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        view7f080058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDelete();
            }
        });
    }

    @Override
    public void unbind() {
        AccountDeleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so a repeated unbind fails at the guard.
        this.target = null;

        target.mEditPassword = null;
        target.mBtnDelete = null;

        // The listener is removed because the anonymous listener keeps a reference to the
        // activity.
        view7f080058.setOnClickListener(null);
        view7f080058 = null;
    }
}
