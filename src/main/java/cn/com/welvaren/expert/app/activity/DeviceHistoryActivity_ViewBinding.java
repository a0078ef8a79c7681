/*
 * Binds DeviceHistoryActivity's three picker rows and its query button with ButterKnife. Each row
 * is stored in its activity field and gets a debounced listener that passes the clicked view to
 * toSelect, which switches on the view's id. The query button only calls toQuery. The views are
 * kept here so unbind can clear their listeners, and a second unbind call throws.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class DeviceHistoryActivity_ViewBinding implements Unbinder {
    private DeviceHistoryActivity target;

    private View view7f0801dd;
    private View view7f0801c6;
    private View view7f0801da;
    private View view7f080060;

    public DeviceHistoryActivity_ViewBinding(DeviceHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceHistoryActivity_ViewBinding(final DeviceHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and used both as the mTypeView field and as a click target for toSelect.
        view = Utils.findRequiredView(source, R.id.sv_type, "field 'mTypeView' and method 'toSelect'");
        target.mTypeView = Utils.castView(view, R.id.sv_type, "field 'mTypeView'", BLSingleItemView.class);
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because toSelect tells the three rows apart
                // only by its id.
                target.toSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_content, "field 'mContentView' and method 'toSelect'");
        target.mContentView = Utils.castView(view, R.id.sv_content, "field 'mContentView'", BLSingleItemView.class);
        view7f0801c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSelect(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_time_interval, "field 'mTimeIntervalView' and method 'toSelect'");
        target.mTimeIntervalView = Utils.castView(view, R.id.sv_time_interval, "field 'mTimeIntervalView'", BLSingleItemView.class);
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSelect(p0);
            }
        });
        // The query button has no activity field; it is only wired to toQuery.
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'toQuery'");
        view7f080060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQuery();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceHistoryActivity target = this.target;
        // After the first unbind, target is null, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeView = null;
        target.mContentView = null;
        target.mTimeIntervalView = null;

        // Listeners are cleared before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f0801c6.setOnClickListener(null);
        view7f0801c6 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
    }
}
