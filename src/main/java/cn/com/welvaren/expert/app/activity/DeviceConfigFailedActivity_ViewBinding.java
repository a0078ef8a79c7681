/*
 * Attaches a click listener to the retry button that calls toRetry. The activity has no bound
 * fields, so unbind only removes that listener and drops the stored button.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceConfigFailedActivity_ViewBinding implements Unbinder {
  private DeviceConfigFailedActivity target;

  private View view2131623920;

  public DeviceConfigFailedActivity_ViewBinding(DeviceConfigFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigFailedActivity_ViewBinding(final DeviceConfigFailedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'toRetry'");
    view2131623920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRetry();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigFailedActivity target = this.target;
    // A second unbind finds the target already null and throws, so the listener is removed exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131623920.setOnClickListener(null);
    view2131623920 = null;
  }
}
