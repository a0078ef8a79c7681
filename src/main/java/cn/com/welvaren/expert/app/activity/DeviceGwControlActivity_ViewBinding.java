/*
 * Connects a DeviceGwControlActivity to its layout through ButterKnife. The constructor looks up
 * each required view under the source view and stores the typed ones in the activity's fields. It
 * also attaches debounced click listeners that call the activity's handler methods. The clickable
 * views are kept in this object as well, so unbind can detach their listeners later. unbind clears
 * the activity fields and listeners, and a second call throws IllegalStateException.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class DeviceGwControlActivity_ViewBinding implements Unbinder {
    private DeviceGwControlActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; each one is assigned once in
     * the constructor.
     */
    private View view7f0801cc;
    private View view7f0801ca;
    private View view7f0801c8;
    private View view7f0801cb;
    private View view7f08021e;

    public DeviceGwControlActivity_ViewBinding(DeviceGwControlActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it to call the handlers.
     */
    public DeviceGwControlActivity_ViewBinding(final DeviceGwControlActivity target, View source) {
        this.target = target;

        View view;
        target.mSubDevListView = Utils.findRequiredViewAsType(source, R.id.rlv_sub, "field 'mSubDevListView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and the quoted text is the description used
        // in that error. This one view is both the mDeviceName field and the toModDeviceName click
        // target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.sv_dev_name, "field 'mDeviceName' and method 'toModDeviceName'");
        target.mDeviceName = Utils.castView(view, R.id.sv_dev_name, "field 'mDeviceName'", BLSingleItemView.class);
        view7f0801ca = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap doesn't run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toModDeviceName();
            }
        });
        target.mDeviceUUID = Utils.findRequiredViewAsType(source, R.id.sv_dev_uuid, "field 'mDeviceUUID'", BLSingleItemView.class);
        target.mAddDate = Utils.findRequiredViewAsType(source, R.id.sv_dev_time, "field 'mAddDate'", BLSingleItemView.class);
        target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.sv_dev_type, "field 'mDeviceType'", BLSingleItemView.class);
        target.mSubEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_sub_empty, "field 'mSubEmptyView'", TextView.class);
        // The delete view gets no field on the activity; it is only kept here so its listener can
        // be cleared.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'teDeleteDevice'");
        view7f08021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.teDeleteDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_dev_config, "method 'toConfig'");
        view7f0801c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toConfig();
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_dev_param_set, "method 'toParamSet'");
        view7f0801cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toParamSet();
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_dev_remote_address, "method 'toRemoteAddressSet'");
        view7f0801cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRemoteAddressSet();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceGwControlActivity target = this.target;
        // Makes unbind single-use: after the first call target is null and any further call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubDevListView = null;
        target.mDeviceName = null;
        target.mDeviceUUID = null;
        target.mAddDate = null;
        target.mDeviceType = null;
        target.mSubEmptyView = null;

        // Each listener is removed before the view reference is dropped, so the views stop holding
        // listeners that reach the activity.
        view7f0801ca.setOnClickListener(null);
        view7f0801ca = null;
        view7f08021e.setOnClickListener(null);
        view7f08021e = null;
        view7f0801c8.setOnClickListener(null);
        view7f0801c8 = null;
        view7f0801cb.setOnClickListener(null);
        view7f0801cb = null;
        view7f0801cc.setOnClickListener(null);
        view7f0801cc = null;
    }
}
