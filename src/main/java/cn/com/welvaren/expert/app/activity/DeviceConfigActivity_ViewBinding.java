/*
 * Binds the config activity's progress ring and step label, and routes clicks on five test buttons
 * to toTest. It keeps each button so unbind can remove its listener. The one-argument constructor
 * searches the window decor view, and binding needs all seven views to exist.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.CircleProgressView;

public class DeviceConfigActivity_ViewBinding implements Unbinder {
    private DeviceConfigActivity target;

    /**
     * Kept only so unbind can detach the btn_config listener; the next four fields do the same for
     * the scan, bind, aes and device-list buttons.
     */
    private View view2131623973;

    private View view2131623974;

    private View view2131623975;

    private View view2131623976;

    private View view2131623977;

    public DeviceConfigActivity_ViewBinding(DeviceConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceConfigActivity_ViewBinding(final DeviceConfigActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.cp_view, "field 'mProgressView'", CircleProgressView.class);
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mStepView'", TextView.class);
        // All five buttons share one handler; toTest tells them apart by view id. The debouncing
        // listener collapses rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.btn_config, "method 'toTest'");
        view2131623973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTest(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'toTest'");
        view2131623974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTest(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'toTest'");
        view2131623975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTest(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_aes, "method 'toTest'");
        view2131623976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTest(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dev_list, "method 'toTest'");
        view2131623977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTest(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceConfigActivity target = this.target;
        // A second unbind throws. Each button's listener is removed before its field is nulled, so
        // the views stop calling the released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
        target.mStepView = null;

        view2131623973.setOnClickListener(null);
        view2131623973 = null;
        view2131623974.setOnClickListener(null);
        view2131623974 = null;
        view2131623975.setOnClickListener(null);
        view2131623975 = null;
        view2131623976.setOnClickListener(null);
        view2131623976 = null;
        view2131623977.setOnClickListener(null);
        view2131623977 = null;
    }
}
