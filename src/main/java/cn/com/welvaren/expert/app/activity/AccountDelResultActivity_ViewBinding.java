/*
 * Binds AccountDelResultActivity's success panel, failed panel and title bar, and routes retry
 * clicks to toRetry through a debouncing listener. unbind nulls those fields, detaches the
 * listener and refuses a second call. The one-argument constructor looks the views up under the
 * activity window's decor view.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

/**
 * 删除账号结果
 */
public class AccountDelResultActivity_ViewBinding implements Unbinder {
    private AccountDelResultActivity target;

    /**
     * The retry view is held so unbind can remove its listener.
     */
    private View view7f080061;

    public AccountDelResultActivity_ViewBinding(AccountDelResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountDelResultActivity_ViewBinding(final AccountDelResultActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given type.
        target.mSuccessView = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mSuccessView'", LinearLayout.class);
        target.mFailedView = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'mFailedView'", RelativeLayout.class);
        target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'toRetry'");
        view7f080061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // toRetry takes no view, so the clicked view is not passed.
                target.toRetry();
            }
        });
    }

    @Override
    public void unbind() {
        AccountDelResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes any repeated unbind fail at the guard
        // above.
        this.target = null;

        target.mSuccessView = null;
        target.mFailedView = null;
        target.mTitleBarLayout = null;

        // Removing the listener drops the reference back to the activity held by the anonymous
        // listener.
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
    }
}
