/*
 * Binds DeviceScanActivity's views. The constructor finds each @BindView field by id in the given
 * root view, throwing if a view is missing or has the wrong type, and wires the three tab labels
 * to selectTabView. It keeps its own references to those three views so that unbind can detach
 * their listeners. unbind clears the activity's fields and works only once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

public class DeviceScanActivity_ViewBinding implements Unbinder {
  private DeviceScanActivity target;

  private View viewScanGw;

  private View viewScanSub;

  private View viewManualAdd;

  public DeviceScanActivity_ViewBinding(DeviceScanActivity target) {
    // Without a root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceScanActivity_ViewBinding(final DeviceScanActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.add_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_gw, "field 'mScanGwAddView' and method 'selectTabView'");
    target.mScanGwAddView = Utils.castView(view, R.id.tv_scan_gw, "field 'mScanGwAddView'", TextView.class);
    viewScanGw = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap selects the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTabView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_sub, "field 'mScanSubAddView' and method 'selectTabView'");
    target.mScanSubAddView = Utils.castView(view, R.id.tv_scan_sub, "field 'mScanSubAddView'", TextView.class);
    viewScanSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTabView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual_add, "field 'mManualAddView' and method 'selectTabView'");
    target.mManualAddView = Utils.castView(view, R.id.tv_manual_add, "field 'mManualAddView'", TextView.class);
    viewManualAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTabView(clicked);
      }
    });
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_view, "field 'mTabViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceScanActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mScanGwAddView = null;
    target.mScanSubAddView = null;
    target.mManualAddView = null;
    target.mTabViewLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous callbacks.
    viewScanGw.setOnClickListener(null);
    viewScanGw = null;
    viewScanSub.setOnClickListener(null);
    viewScanSub = null;
    viewManualAdd.setOnClickListener(null);
    viewManualAdd = null;
  }
}
