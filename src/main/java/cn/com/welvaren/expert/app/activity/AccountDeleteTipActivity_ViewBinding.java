/*
 * Binds AccountDeleteTipActivity's hint text and next button. The button is stored in mBtnNext and
 * also given a debouncing listener that calls toNext. unbind clears both fields, removes the
 * listener and throws if called again. The one-argument constructor looks the views up under the
 * window's decor view.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

/**
 * 删除账号提示
 */
public class AccountDeleteTipActivity_ViewBinding implements Unbinder {
    private AccountDeleteTipActivity target;

    /**
     * The button view is held so unbind can detach its listener.
     */
    private View view7f08006d;

    public AccountDeleteTipActivity_ViewBinding(AccountDeleteTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountDeleteTipActivity_ViewBinding(final AccountDeleteTipActivity target, View source) {
        this.target = target;

        View view;
        target.mDelHintView = Utils.findRequiredViewAsType(source, R.id.tv_del_hint, "field 'mDelHintView'", TextView.class);
        // A single lookup serves both the field and the click handler; castView checks the Button
        // type.
        view = Utils.findRequiredView(source, R.id.btn_verification, "field 'mBtnNext' and method 'toNext'");
        target.mBtnNext = Utils.castView(view, R.id.btn_verification, "field 'mBtnNext'", Button.class);
        view7f08006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    @Override
    public void unbind() {
        AccountDeleteTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws at the guard instead of running
        // again.
        this.target = null;

        target.mDelHintView = null;
        target.mBtnNext = null;

        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
    }
}
