/*
 * Connects DeviceElectricActivity to its layout by looking up twelve views under a root view: the
 * tab bar, six total text views, two bar charts, the record list and the two part containers. Each
 * lookup fails at once if the id is missing or the view has the wrong type. No click listeners are
 * attached here, and unbind clears all twelve fields exactly once.
 */
package cn.com.welvaren.expert.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.welvaren.expert.R;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

public class DeviceElectricActivity_ViewBinding implements Unbinder {
  private DeviceElectricActivity target;

  @UiThread
  public DeviceElectricActivity_ViewBinding(DeviceElectricActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceElectricActivity_ViewBinding(DeviceElectricActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing, which points a
    // layout mismatch to the right member.
    target.mDeviceTabView = Utils.findRequiredViewAsType(source, R.id.date_tabs_layout, "field 'mDeviceTabView'", TabLayout.class);
    target.mTotalWh = Utils.findRequiredViewAsType(source, R.id.tv_total_wh, "field 'mTotalWh'", TextView.class);
    target.mTotalWhSub = Utils.findRequiredViewAsType(source, R.id.tv_total_wh_sub, "field 'mTotalWhSub'", TextView.class);
    target.mTotalWh1 = Utils.findRequiredViewAsType(source, R.id.tv_total_wh1, "field 'mTotalWh1'", TextView.class);
    target.mTotalWh2 = Utils.findRequiredViewAsType(source, R.id.tv_total_wh2, "field 'mTotalWh2'", TextView.class);
    target.mTotalWh3 = Utils.findRequiredViewAsType(source, R.id.tv_total_wh3, "field 'mTotalWh3'", TextView.class);
    target.mTotalWh4 = Utils.findRequiredViewAsType(source, R.id.tv_total_wh4, "field 'mTotalWh4'", TextView.class);
    target.mBarChartTotal = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'mBarChartTotal'", BarChart.class);
    target.mBarChartPart = Utils.findRequiredViewAsType(source, R.id.chart_bar_part, "field 'mBarChartPart'", BarChart.class);
    target.mElectricPartListView = Utils.findRequiredViewAsType(source, R.id.rlv_electric_part, "field 'mElectricPartListView'", RecyclerView.class);
    target.mLayoutPartChart = Utils.findRequiredViewAsType(source, R.id.layout_part_chart, "field 'mLayoutPartChart'", RelativeLayout.class);
    target.mLayoutPartList = Utils.findRequiredViewAsType(source, R.id.layout_part_list, "field 'mLayoutPartList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceElectricActivity target = this.target;
    // A second unbind throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the activity, and any later use of
    // them fails with a null reference.
    target.mDeviceTabView = null;
    target.mTotalWh = null;
    target.mTotalWhSub = null;
    target.mTotalWh1 = null;
    target.mTotalWh2 = null;
    target.mTotalWh3 = null;
    target.mTotalWh4 = null;
    target.mBarChartTotal = null;
    target.mBarChartPart = null;
    target.mElectricPartListView = null;
    target.mLayoutPartChart = null;
    target.mLayoutPartList = null;
  }
}
