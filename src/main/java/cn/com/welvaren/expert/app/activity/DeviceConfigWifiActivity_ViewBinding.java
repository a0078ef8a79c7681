/*
 * Connects DeviceConfigWifiActivity to its layout. The constructor looks up the two input fields
 * and the switch and next buttons under the given root view, failing if any is missing or of the
 * wrong type. It then attaches click listeners that call toSwitchWifi and toNext. unbind reverses
 * this exactly once, clearing the activity's fields and the button listeners.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class DeviceConfigWifiActivity_ViewBinding implements Unbinder {
  private DeviceConfigWifiActivity target;

  private View viewBtnSwitch;

  private View viewBtnNext;

  @UiThread
  public DeviceConfigWifiActivity_ViewBinding(DeviceConfigWifiActivity target) {
    // With no source view given, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceConfigWifiActivity_ViewBinding(final DeviceConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    target.mEditSSIDView = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'mEditSSIDView'", BLInputTextView.class);
    target.mEditPwdView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwdView'", BLInputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "method 'toSwitchWifi'");
    viewBtnSwitch = view;
    // The debouncing listener keeps a fast double tap from running the action twice, which matters
    // for toNext because it starts an activity and finishes this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSwitchWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceConfigWifiActivity target = this.target;
    // A second unbind throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSSIDView = null;
    target.mEditPwdView = null;

    // Listeners are removed so the buttons no longer hold references to the activity through the
    // anonymous classes.
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
