/*
 * ButterKnife binding for the tip screen. It finds the tip text and device icon by id and casts
 * them into the activity, and sends clicks on the next button through a debouncing listener to
 * toNext. unbind clears those fields and the listener, and throws if called a second time.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceConfigTipActivity_ViewBinding implements Unbinder {
  private DeviceConfigTipActivity target;

  private View btnNextView;

  public DeviceConfigTipActivity_ViewBinding(DeviceConfigTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceConfigTipActivity_ViewBinding(final DeviceConfigTipActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing from the layout or has a different view type.
    target.mApStepView = Utils.findRequiredViewAsType(source, R.id.tv_config_tip2, "field 'mApStepView'", TextView.class);
    target.mDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev, "field 'mDevIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    btnNextView = view;
    // Debouncing keeps a fast double tap from calling toNext twice, which could otherwise start
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceConfigTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApStepView = null;
    target.mDevIcon = null;

    // Removing the listener drops its captured reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
