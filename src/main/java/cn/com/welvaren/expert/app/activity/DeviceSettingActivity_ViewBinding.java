/*
 * Binds DeviceSettingActivity's views and click handlers, and later undoes that binding. The
 * constructor looks up each required view in the source view and assigns the five item fields. It
 * also attaches debouncing click listeners that call toModDeviceName, teDeleteDevice and
 * toParamSet. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind may run only once: it clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  private View view2131296614;

  private View view2131296298;

  private View view2131296611;

  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // With no explicit root view, the window's decor view is searched, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // The name row is both a bound field and a click target, so a single lookup serves both and
    // the error description names the field and the method.
    view = Utils.findRequiredView(source, R.id.sv_dev_name, "field 'mDeviceName' and method 'toModDeviceName'");
    target.mDeviceName = Utils.castView(view, R.id.sv_dev_name, "field 'mDeviceName'", BLSingleItemView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModDeviceName();
      }
    });
    target.mDeviceUUID = Utils.findRequiredViewAsType(source, R.id.sv_dev_uuid, "field 'mDeviceUUID'", BLSingleItemView.class);
    target.mAddDate = Utils.findRequiredViewAsType(source, R.id.sv_dev_time, "field 'mAddDate'", BLSingleItemView.class);
    target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.sv_dev_type, "field 'mDeviceType'", BLSingleItemView.class);
    target.mLastReport = Utils.findRequiredViewAsType(source, R.id.sv_dev_last_report, "field 'mLastReport'", BLSingleItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'teDeleteDevice'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teDeleteDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_dev_param_set, "method 'toParamSet'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toParamSet();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceName = null;
    target.mDeviceUUID = null;
    target.mAddDate = null;
    target.mDeviceType = null;
    target.mLastReport = null;

    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
