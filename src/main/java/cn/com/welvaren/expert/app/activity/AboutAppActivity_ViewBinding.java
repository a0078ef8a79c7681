/*
 * Connects AboutAppActivity's annotated field and click handlers to views in its window. The
 * constructor looks up each required view, assigns the version text field, and attaches debouncing
 * click listeners that forward to the activity. unbind reverses this: it nulls the field, detaches
 * each listener and drops the held views. The one-argument constructor uses the window's decor
 * view as the lookup root.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    private AboutAppActivity target;

    /**
     * The clicked views are held so unbind can detach listeners from the same instances.
     */
    private View view7f0801df;
    private View view7f0801e0;
    private View view7f08020c;

    public AboutAppActivity_ViewBinding(AboutAppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing from the layout or has
        // the wrong type.
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sv_user_agreement, "method 'toUserProtocol'");
        view7f0801df = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because toUserProtocol tells the two rows
                // apart by id.
                target.toUserProtocol(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_user_privacy, "method 'toUserProtocol'");
        view7f0801e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserProtocol(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_icon, "method 'toDownloadApp'");
        view7f08020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDownloadApp();
            }
        });
    }

    @Override
    public void unbind() {
        AboutAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the guard above and throws instead of
        // clearing twice.
        this.target = null;

        target.mVersionName = null;

        view7f0801df.setOnClickListener(null);
        view7f0801df = null;
        view7f0801e0.setOnClickListener(null);
        view7f0801e0 = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
