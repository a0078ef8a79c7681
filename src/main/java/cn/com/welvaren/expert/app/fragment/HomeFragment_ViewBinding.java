/*
 * Binds the home screen's views to HomeFragment and routes two of its clicks back into it. The
 * constructor looks up each view by id in the inflated root, assigns it to the fragment's fields,
 * and attaches click listeners that call showFilter and toAddDevice. unbind reverses this: it
 * nulls the fields and detaches both listeners. It may run only once per binding.
 */
package cn.com.welvaren.expert.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;

import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the filter button's click listener after the fragment's own
   * field has been nulled.
   */
  private View btnFilterView;

  /**
   * The add-device view has no field on the fragment, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View tvAddDeviceView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during construction if the id is missing from the layout or the
    // view is not of the stated class; the quoted text names the field in that error.
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mDeviceTabView = Utils.findRequiredViewAsType(source, R.id.device_tabs_layout, "field 'mDeviceTabView'", TabLayout.class);
    target.mDeviceViewPager = Utils.findRequiredViewAsType(source, R.id.body_vp_layout, "field 'mDeviceViewPager'", ViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
    target.mDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_device_view, "field 'mDeviceView'", RelativeLayout.class);
    // A single lookup serves both the mBtnFilter field and the showFilter click, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'showFilter'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", TextView.class);
    btnFilterView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so rapid taps call showFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    target.mHomeShadow = Utils.findRequiredView(source, R.id.home_shadow, "field 'mHomeShadow'");
    target.mTopCoverView = Utils.findRequiredView(source, R.id.v_top_cover, "field 'mTopCoverView'");
    target.mNetworkView = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'mNetworkView'", RelativeLayout.class);
    target.mHomeContainerView = Utils.findRequiredViewAsType(source, R.id.ll_home_container_view, "field 'mHomeContainerView'", LinearLayout.class);
    target.mDeviceCountView = Utils.findRequiredViewAsType(source, R.id.layout_device_count, "field 'mDeviceCountView'", LinearLayout.class);
    target.mTvSubCountOnline = Utils.findRequiredViewAsType(source, R.id.tv_count_sub_online, "field 'mTvSubCountOnline'", TextView.class);
    target.mTvSubCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_count_sub_offline, "field 'mTvSubCountOffline'", TextView.class);
    target.mTvGwCountOnline = Utils.findRequiredViewAsType(source, R.id.tv_count_gw_online, "field 'mTvGwCountOnline'", TextView.class);
    target.mTvGwCountOffline = Utils.findRequiredViewAsType(source, R.id.tv_count_gw_offline, "field 'mTvGwCountOffline'", TextView.class);
    // This id is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'toAddDevice'");
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddDevice();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails at once instead of nulling fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mDeviceTabView = null;
    target.mDeviceViewPager = null;
    target.mEmptyView = null;
    target.mDeviceView = null;
    target.mBtnFilter = null;
    target.mHomeShadow = null;
    target.mTopCoverView = null;
    target.mNetworkView = null;
    target.mHomeContainerView = null;
    target.mDeviceCountView = null;
    target.mTvSubCountOnline = null;
    target.mTvSubCountOffline = null;
    target.mTvGwCountOnline = null;
    target.mTvGwCountOffline = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
  }
}
