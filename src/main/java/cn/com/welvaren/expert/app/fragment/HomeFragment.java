/*
 * Home screen that lists the user's devices in two tabs, sub-devices and gateways, fed by three
 * injected presenters that call back into the view methods below. Each full device list from the
 * device presenter is cached in mCacheAllDeviceList and split per tab by parseDevList, using the
 * current filter types and gateway uuid. The filter popup edits those two fields and re-splits the
 * cache without fetching again. Group results fill the popup's columns, and a device request made
 * while mIsGwFilter is set fills the popup's gateway column instead of the tabs. Network state,
 * EventBus messages and the camera permission control refreshes and the add-device scan screen.
 */
package cn.com.welvaren.expert.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.activity.HomePageActivity;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.contract.IGroupMvpView;
import cn.com.welvaren.expert.app.contract.INetworkMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.GroupItemData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.GroupPresenter;
import cn.com.welvaren.expert.app.presenter.NetworkStatusPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceCountInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for all three presenters: their results arrive through the overridden callbacks
 * below, and getPresenterArray returns the three of them to the base fragment.
 */
public class HomeFragment extends BLBaseFragment implements IDeviceMvpView, IGroupMvpView, INetworkMvpView {
    @Inject
    DevicePresenter mDevicePresenter;
    @Inject
    GroupPresenter mGroupPresenter;
    @Inject
    NetworkStatusPresenter mNetworkStatusPresenter;

    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.ll_device_view)
    RelativeLayout mDeviceView;
    @BindView(R.id.layout_device_count)
    LinearLayout mDeviceCountView;

    private HomePageActivity mMainActivity;
    /**
     * Tab order is fixed by initView: index 0 is the sub-device fragment and index 1 the gateway
     * fragment, matching the order of mTabTitle.
     */
    private List<BLBaseFragment> mTableFragmentList = new ArrayList<>();
    private TabPagerAdapter mTabPagerAdapter;
    private String mTabTitle[]; // 标题

    private SubDeviceFragment mSubDeviceFragment;
    private GwDeviceFragment mGwDeviceFragment;
    @BindView(R.id.device_tabs_layout)
    TabLayout mDeviceTabView;
    @BindView(R.id.body_vp_layout)
    ViewPager mDeviceViewPager;
    @BindView(R.id.ll_home_container_view)
    LinearLayout mHomeContainerView;
    @BindView(R.id.tv_count_sub_online)
    TextView mTvSubCountOnline;
    @BindView(R.id.tv_count_sub_offline)
    TextView mTvSubCountOffline;
    @BindView(R.id.tv_count_gw_online)
    TextView mTvGwCountOnline;
    @BindView(R.id.tv_count_gw_offline)
    TextView mTvGwCountOffline;

    @BindView(R.id.v_top_cover)
    View mTopCoverView;
    private FilterPopupView mFilterPopupView;
    /**
     * One-shot routing flag, set just before a gateways-by-group request so that the next
     * onDeviceList result fills the filter popup; it is cleared by that result or by
     * onErrorResult.
     */
    private boolean mIsGwFilter = false;

    /**
     * Current filter state: an empty list together with a null or empty mFilterGwUuid means no
     * filter, as tested in isFilterState.
     */
    private List<String> mFilterTypes = new ArrayList<>();
    private String mFilterGwUuid = null;
    /**
     * Last full list from onDeviceList, kept so that a filter change can re-split it locally
     * without a network call.
     */
    private List<DeviceInfo> mCacheAllDeviceList = new ArrayList<>();

    @BindView(R.id.btn_filter)
    TextView mBtnFilter;

    @BindView(R.id.home_shadow)
    View mHomeShadow;
    @BindView(R.id.rl_network)
    RelativeLayout mNetworkView;
    /**
     * Set by networkStatusChange; while false, the add, scan and filter actions only show a toast.
     */
    private boolean mNetworkAvailable = true;

    private boolean mShowLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the three @Inject presenters before any other lifecycle step, so they are set by
        // the time init and getPresenterArray use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in init, so the fragment stops receiving events and
        // broadcasts once it is destroyed.
        EventBus.getDefault().unregister(this);
        mNetworkStatusPresenter.unregisterNetworkReceiver(mMainActivity);
    }


    @Override
    protected void init() {
        // Assumes the host activity is HomePageActivity; any other host makes this cast throw
        // ClassCastException.
        mMainActivity = (HomePageActivity) mContext;
        EventBus.getDefault().register(this);
        initView();
        setListener();

        mNetworkStatusPresenter.registerNetworkReceiver(mMainActivity);
    }

    @Subscribe
    public void getDeviceUpdate(MessageWrap message) {
        refreshDeviceList();
    }

    private void initView() {
        // Cleared first so that running init again does not append a second pair of tab fragments.
        mTableFragmentList.clear();
        mSubDeviceFragment = SubDeviceFragment.newInstance(this);
        mGwDeviceFragment = GwDeviceFragment.newInstance(this);

        mTableFragmentList.add(mSubDeviceFragment);
        mTableFragmentList.add(mGwDeviceFragment);

        // Titles in the same order as mTableFragmentList; TabPagerAdapter.getPageTitle reads this
        // array by position.
        mTabTitle = new String[]{getString(R.string.device_sub), getString(R.string.device_gw)};

        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mTableFragmentList);

        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[0]));
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[1]));

        mDeviceTabView.setTabRippleColorResource(R.color.transparent);

        mDeviceViewPager.setAdapter(mTabPagerAdapter);
        // Links tabs and pages, so selecting either one moves the other; the tab labels are taken
        // from the adapter's getPageTitle.
        mDeviceTabView.setupWithViewPager(mDeviceViewPager);
        // With a limit of 2 and only two pages, both tab fragments stay alive, so refreshList
        // calls reach whichever tab is not visible.
        mDeviceViewPager.setOffscreenPageLimit(2);

        mDeviceTabView.setTabsFromPagerAdapter(mTabPagerAdapter);

        initPopupView();
    }

    private void initPopupView() {
        mFilterPopupView = new FilterPopupView(mMainActivity, new FilterPopupView.ViewListener() {
            @Override
            public void onShow(boolean show) {
                // Swaps the arrow and the shadow for the popup's new visibility, then recolours
                // the button for the current filter state.
                switchFilterView(show);
                showFilterState();
            }

            @Override
            public void onClear() {
                BLLogUtils.i("clear");
                // Resets both filter fields, then re-splits the cached list unfiltered, so both
                // tabs show every device again.
                mFilterTypes.clear();
                mFilterGwUuid = null;
                showFilterState();
                filterDeviceList();
            }

            @Override
            public void onSure(List<String> filterTypes, String groupUuid) {
                BLLogUtils.i("ok:" + groupUuid + " >" + JSON.toJSONString(filterTypes));
                // Replaces the previous filter instead of merging with it, then applies it to the
                // cached list.
                mFilterTypes.clear();
                mFilterTypes.addAll(filterTypes);
                mFilterGwUuid = groupUuid;
                showFilterState();
                filterDeviceList();
            }

            @Override
            public void onSelectGroup(String businessId, String subGroupId, String gwUuid) {
                BLLogUtils.i("select:" + businessId + ">" + subGroupId + ">" + gwUuid);
                // A business id loads that business's groups into the popup; failing that, a
                // sub-group id loads its gateways, and mIsGwFilter routes the result to the popup.
                // A non-numeric subGroupId makes Integer.parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(businessId)) {
                    mGroupPresenter.getGroupList(businessId);
                } else if (!TextUtils.isEmpty(subGroupId)) {
                    mIsGwFilter = true;
                    mDevicePresenter.getDeviceByGroup(Integer.parseInt(subGroupId), "gateway");
                }
            }
        });
    }

    private void setListener() {

        String projectName = APPSettingConfig.info().getProjectName();
        BLLogUtils.i("projectName: " + projectName);
        // Falls back to the app name when the configured project name is null or empty.
        mTitleBarLayout.setLeftText(TextUtils.isEmpty(projectName) ? getString(R.string.app_name) : projectName);

        mTitleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the title bar icon are ignored while the filter popup is open.
                if (mFilterPopupView.isShowing()) {
                    return;
                }
                if (!mNetworkAvailable) {
                    BLToastUtils.show(R.string.network_check);
                    return;
                }
                checkPermission();
            }
        });

    }

    @OnClick(R.id.tv_add_device)
    protected void toAddDevice() {
        if (!mNetworkAvailable) {
            BLToastUtils.show(R.string.network_check);
            return;
        }
        checkPermission();
    }

    @OnClick(R.id.btn_filter)
    protected void showFilter() {
        if (!mNetworkAvailable) {
            BLToastUtils.show(R.string.network_check);
            return;
        }
        // Toggles the popup anchored at the top cover view; the popup's onShow callback then
        // updates the arrow and the shadow.
        if (!mFilterPopupView.isShowing()) {
            mFilterPopupView.showPopupView(mTopCoverView);
        } else {
            mFilterPopupView.hidePopupView();
        }
        // Top-level groups are reloaded only when no filter is active, so an active filter keeps
        // the lists the popup already shows.
        if (!isFilterState()) {
            mGroupPresenter.getGroupList(null);
        }
    }

    private void switchFilterView(boolean show) {
        // Arrow points down and the shadow is hidden when the popup is closed, up and visible when
        // it is open.
        if (!show) {
            mBtnFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_down, 0);
            mHomeShadow.setVisibility(View.GONE);
        } else {
            mBtnFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_triangle_up, 0);
            mHomeShadow.setVisibility(View.VISIBLE);
        }
        // 切换tab影子
        mMainActivity.showTabShadow(show);
    }

    private void showFilterState() {
        // The button text takes the theme colour while any filter is active and grey otherwise.
        mBtnFilter.setTextColor(isFilterState() ? getResources().getColor(R.color.theme_normal) : getResources().getColor(R.color.color_666));
    }

    private boolean isFilterState() {
        return !mFilterTypes.isEmpty() || !TextUtils.isEmpty(mFilterGwUuid);
    }

    private void filterDeviceList() {
        // The flag picks the tab: true builds the sub-device list, false the gateway list, both
        // from the same cached list with the same filter.
        mSubDeviceFragment.refreshList(mDevicePresenter.parseDevList(mCacheAllDeviceList, true, mFilterTypes, mFilterGwUuid));
        mGwDeviceFragment.refreshList(mDevicePresenter.parseDevList(mCacheAllDeviceList, false, mFilterTypes, mFilterGwUuid));
    }

    public boolean filterPopupShowing() {
        return mFilterPopupView.isShowing();
    }

    public void hidePopupWindow() {
        mFilterPopupView.hidePopupView();
    }

    protected void refreshDeviceList() {
        // The result arrives asynchronously in onDeviceList, or in onErrorResult on failure.
        mDevicePresenter.getDeviceList(true);
    }


    private void showFilterGwList(List<DeviceInfo> deviceList) {
        // Maps each gateway to a name and did pair; a null list gives an empty gateway column.
        List<GroupItemData> gwList = new ArrayList<>();
        if (deviceList != null) {
            for (DeviceInfo info : deviceList) {
                gwList.add(new GroupItemData(info.getDisplayname(), info.getDid()));
            }
        }
        // Only the gateway column is supplied; the first two arguments are null.
        mFilterPopupView.refreshListView(null, null, gwList);
    }

    private void showEmptyListView() {
        // Empties both tabs before showing the empty view, unlike the empty branch of
        // onDeviceList, which leaves the tab contents as they were.
        mSubDeviceFragment.refreshList(new ArrayList<>());
        mGwDeviceFragment.refreshList(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        mDeviceView.setVisibility(View.GONE);
        refreshDeviceCountView(false);
    }

    private void refreshDeviceCountView(boolean show) {
        mDeviceCountView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Counts come from the presenter's cache; when it is null, the four TextViews keep
        // whatever they showed before.
        DeviceCountInfo countInfo = mDevicePresenter.getCacheDeviceCountInfo();
        if (countInfo != null) {
            mTvSubCountOnline.setText(String.valueOf(countInfo.getSubOnline()));
            mTvSubCountOffline.setText(String.valueOf(countInfo.getSubOffline()));
            mTvGwCountOnline.setText(String.valueOf(countInfo.getGwOnline()));
            mTvGwCountOffline.setText(String.valueOf(countInfo.getGwOffline()));
        }
    }

    @Override
    public void onDeviceList(List<DeviceInfo> deviceInfoList) {
        // A result requested for the filter popup goes only there: the cache and the tabs are left
        // untouched and the flag is reset.
        if (mIsGwFilter) {
            showFilterGwList(deviceInfoList);
            mIsGwFilter = false;
            return;
        }
        mCacheAllDeviceList.clear();
        // A null result is treated as an empty list, so the cache is cleared and the empty view is
        // shown.
        if (deviceInfoList == null) {
            deviceInfoList = new ArrayList<>();
        }
        mCacheAllDeviceList.addAll(deviceInfoList);
        // Example: with 3 devices, no filter types and a null gateway uuid, the device view and
        // counts are shown and each tab gets parseDevList of all 3 devices for its own flag; with
        // 0 devices, the empty view replaces the device view.
        if (deviceInfoList.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mDeviceView.setVisibility(View.VISIBLE);
            refreshDeviceCountView(true);
            mSubDeviceFragment.refreshList(mDevicePresenter.parseDevList(deviceInfoList, true, mFilterTypes, mFilterGwUuid));
            mGwDeviceFragment.refreshList(mDevicePresenter.parseDevList(deviceInfoList, false, mFilterTypes, mFilterGwUuid));
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mDeviceView.setVisibility(View.GONE);
            refreshDeviceCountView(false);
        }
    }

    @Override
    public void onErrorResult(String result, String code) {
        // The toast shows the code followed by the message; the flag is cleared so that a later
        // list is not routed to the popup.
        BLToastUtils.show(code + result);
        mIsGwFilter = false;
        showEmptyListView();
    }


    @Override
    public void onGroupList(String level, List<GroupInfo> groupInfoList) {
        List<GroupItemData> groupList = new ArrayList<>();

        for (GroupInfo info : groupInfoList) {
            // Group ids are turned into strings, the form that onSelectGroup later receives back
            // as businessId or subGroupId.
            groupList.add(new GroupItemData(info.getName(), info.getId() + ""));
        }
        // An empty level fills the first column and clears the second and third; any other level
        // fills the second column, passes null for the first and clears the third.
        if (TextUtils.isEmpty(level)) {
            mFilterPopupView.refreshListView(groupList, new ArrayList<GroupItemData>(), new ArrayList<GroupItemData>());
        } else {
            mFilterPopupView.refreshListView(null, groupList, new ArrayList<GroupItemData>());
        }
    }


    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns the same three injected instances; they are null if this runs before injection
        // in onCreate.
        return new IMvpPresenter[]{mDevicePresenter, mGroupPresenter, mNetworkStatusPresenter};
    }

    @Override
    public void onDevAddSuccess(String did, String name, String type) {
    }

    @Override
    public void onDevDelSuccess(String did) {
    }

    @Override
    public void onDevModSuccess(String did) {
    }

    @Override
    public void onGroupSuccess() {

    }

    protected void toDelDevice(DeviceData deviceData) {
    }


    @Override
    public void showProgressView() {
        // The loading dialog appears only while mShowLoading is true, and no code in this class
        // sets it to false.
        if (mShowLoading)
            showLoading(getString(R.string.loading));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }


    @Override
    public void networkStatusChange(boolean isConnected) {
        // The offline banner and the availability flag are updated before the SSID check, so they
        // hold even when the method returns early.
        mNetworkView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        mNetworkAvailable = isConnected;

        // 判断连接的wifi是否是gw
        String wifiName = BLNetworkUtils.wifiSSID(mContext);
        // When the phone is on a Wi-Fi network whose SSID starts with "GW_", only a toast is
        // shown: the list is neither refreshed nor cleared.
        if (!TextUtils.isEmpty(wifiName) && wifiName.startsWith("GW_")) {
            BLToastUtils.show(getString(R.string.switch_network));
            return;
        }

        // Back online triggers a full refetch; offline empties both tabs and shows the empty view.
        if (isConnected) {
            refreshDeviceList();
        } else {
            showEmptyListView();
        }
    }

    public static final int CHECK_MAIN_PERMISSION = 1101;

    @AfterPermissionGranted(CHECK_MAIN_PERMISSION)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA,};
        // With the camera already granted, the scan screen opens at once; otherwise the system
        // prompt is shown and its result comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            BLLogUtils.i("摄像头权限正常");
            startActivity(new Intent(mContext, DeviceScanGwActivity.class));
        } else {
            BLLogUtils.e("没有摄像头权限");
            EasyPermissions.requestPermissions(this, "扫码添加设备需要摄像头权限", CHECK_MAIN_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method on success.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        BLLogUtils.i(String.format("已授权：%s", perms.toArray()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("扫码添加设备需要摄像头权限");
        // Every denial shows a toast; only a permanent denial also shows a dialog whose button
        // opens this app's page in the system settings, the only place the permission can then be
        // granted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BLAlertDialog.Builder(mContext)
                    .setMessage("扫码添加设备需要摄像头权限")
                    .setConfirmButton(getString(R.string.go_setting), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                        @Override
                        public void onClick(Button button) {
                            Uri uri = Uri.parse("package:" + mMainActivity.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            startActivity(intent);
                        }
                    })
                    .show(true);
        }
    }

    /**
     * Runs on the main thread because it sets TextViews; events of any type other than
     * DeviceCountInfo are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof DeviceCountInfo) {
            DeviceCountInfo countInfo = (DeviceCountInfo) event;
            mTvSubCountOnline.setText(String.valueOf(countInfo.getSubOnline()));
            mTvSubCountOffline.setText(String.valueOf(countInfo.getSubOffline()));
            mTvGwCountOnline.setText(String.valueOf(countInfo.getGwOnline()));
            mTvGwCountOffline.setText(String.valueOf(countInfo.getGwOffline()));
        }
    }

    /**
     * Pages are the fragment instances already created in initView; getItem returns them and does
     * not create new ones.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<BLBaseFragment> mTableList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager, List<BLBaseFragment> tableList) {
            super(fragmentManager);
            // Keeps a reference to the caller's list, replacing the empty initial list, so the
            // adapter and mTableFragmentList share one list.
            this.mTableList = tableList;
        }

        @Override
        public BLBaseFragment getItem(int position) {
            return mTableList.get(position);
        }

        @Override
        public int getCount() {
            return mTableList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer title array, so position must stay below its length of 2, which
            // matches the two fragments in the list.
            return mTabTitle[position];
        }
    }

}
