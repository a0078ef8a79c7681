/*
 * Connects DeviceSubControlActivity to its layout by finding each view by id, storing it in the
 * activity's fields and wiring seven clickable views to the activity's handlers. The clickable
 * views are also kept here so that unbind can detach their listeners and clear every field, which
 * may be done only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

import me.relex.circleindicator.CircleIndicator;

public class DeviceSubControlActivity_ViewBinding implements Unbinder {
  private DeviceSubControlActivity target;

  /**
   * The seven fields below are used only so that unbind can remove each view's click listener.
   */
  private View rlDevControlView;

  private View rlDevTimerView;

  private View tvDevMonitorView;

  private View rlDevSetView;

  private View tvDevElectricView;

  private View tvDevHistoryView;

  private View tvDevAlarmView;

  public DeviceSubControlActivity_ViewBinding(DeviceSubControlActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSubControlActivity_ViewBinding(final DeviceSubControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error message.
    target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev_icon, "field 'mDeviceIcon'", ImageView.class);
    target.mSubNeutA = Utils.findRequiredViewAsType(source, R.id.tv_neut_a, "field 'mSubNeutA'", TextView.class);
    target.mSubElectricLast = Utils.findRequiredViewAsType(source, R.id.tv_electric_count_last, "field 'mSubElectricLast'", TextView.class);
    target.mSubElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric_count, "field 'mSubElectric'", TextView.class);
    target.mDeviceOfflineView = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'mDeviceOfflineView'", TextView.class);
    target.mNeutALayout = Utils.findRequiredViewAsType(source, R.id.rl_neut_a, "field 'mNeutALayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.va_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.va_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.rl_dev_control, "method 'toDeviceControl'");
    rlDevControlView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // rapid double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeviceControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dev_timer, "method 'btnClick'");
    rlDevTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that btnClick can tell timer from monitor by its id;
        // the four views wired to toSetting below work the same way.
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_monitor, "method 'btnClick'");
    tvDevMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dev_set, "method 'toSetting'");
    rlDevSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_electric, "method 'toSetting'");
    tvDevElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_history, "method 'toSetting'");
    tvDevHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dev_alarm, "method 'toSetting'");
    tvDevAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSubControlActivity target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceIcon = null;
    target.mSubNeutA = null;
    target.mSubElectricLast = null;
    target.mSubElectric = null;
    target.mDeviceOfflineView = null;
    target.mNeutALayout = null;
    target.mViewPager = null;
    target.mCircleIndicator = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    rlDevControlView.setOnClickListener(null);
    rlDevControlView = null;
    rlDevTimerView.setOnClickListener(null);
    rlDevTimerView = null;
    tvDevMonitorView.setOnClickListener(null);
    tvDevMonitorView = null;
    rlDevSetView.setOnClickListener(null);
    rlDevSetView = null;
    tvDevElectricView.setOnClickListener(null);
    tvDevElectricView = null;
    tvDevHistoryView.setOnClickListener(null);
    tvDevHistoryView = null;
    tvDevAlarmView.setOnClickListener(null);
    tvDevAlarmView = null;
  }
}
