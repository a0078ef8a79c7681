/*
 * Shows a device's live status values in a pull-to-refresh list split across two tabs: tab 0 lists
 * entries of type 1 and tab 1 lists entries of type 2, each sorted by index. init reads the
 * DeviceData passed in the intent, sets the mIs12P and mIsPL flags from its pid and private data,
 * seeds the cache from its status map and renders the first tab. Pulling down asks
 * DeviceCtrlPresenter for fresh status. onUpdateStatus then replaces the shared cache and
 * re-renders the selected tab, and both it and onErrorResult end the refresh animation. Switching
 * tabs re-filters the cached map without a request.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.DeviceSubItemAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceCtrlMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.DeviceStatusData;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @brief 设备实时状态监测-全部
 */
public class DeviceMonitorAllActivity extends BLBaseActivity implements IDeviceCtrlMvpView {

    @Inject
    DeviceCtrlPresenter mDeviceCtrlPresenter;

    @BindView(R.id.date_tabs_layout)
    TabLayout mDeviceTabView;

    @BindView(R.id.rlv_monitor)
    RecyclerView mMonitorListView;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mDevPullRefreshView;


    /**
     * Titles of the two tabs; the tab position is used as the page number in refreshData.
     */
    private String[] mTabTitle;

    private DeviceSubItemAdapter mStateItemAdapter;

    /**
     * The default is overwritten in init, so it ends up true only when the pid maps to model
     * "NZ3-1" or "NZ3-2"; when true, refreshData strips "A相" from row names.
     */
    private boolean mIs12P = true;
    /**
     * Set in init when the main model read from the private data contains "PL"; while false, the
     * A_neut key is dropped from page 0.
     */
    private boolean mIsPL = false;

    /**
     * The one list instance handed to the adapter; refreshData clears, refills and sorts it in
     * place, so the adapter and this field keep pointing at the same list.
     */
    private List<DeviceSubItemData> mMonitorDataList = new ArrayList<>();
    /**
     * Latest status map, keyed by parameter key. It starts as the intent device's map and is
     * replaced by each onUpdateStatus; a null map renders an empty page.
     */
    private HashMap<String, DeviceStatusData> mCacheDataHashMap;

    private DeviceData mDeviceData;

    /**
     * Selected tab (0 or 1), kept so that a status update re-renders the page the user is on.
     */
    private int mCurrentPage = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_monitor_all;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mDeviceCtrlPresenter is set before any
        // base-class setup that reads getPresenterArray.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The intent must carry a DeviceData under "INTENT_DEVICE"; it is dereferenced on the next
        // line without a null check.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        String devModelByPid = DeviceModel.getDevModelByPid(mDeviceData.getPid());
        mIs12P = "NZ3-1".equals(devModelByPid) || "NZ3-2".equals(devModelByPid);
        String mainDevModel = DeviceModel.getMainDevModelFromPrivate(mDeviceData
                .getPrivatedata());
        if (!TextUtils.isEmpty(mainDevModel) && mainDevModel.contains("PL")) {
            mIsPL = true;
        }
        // Must be set before refreshData runs, otherwise the first render would show an empty
        // page.
        mCacheDataHashMap = mDeviceData.getStatusMap();
        initView();
        setListener();
        initListView();
        // Runs last because refreshData pushes the rows into mStateItemAdapter, which initListView
        // creates; calling it earlier would hit a null adapter.
        refreshData(mCurrentPage);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceCtrlPresenter};
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    /**
     * 界面view初始化
     */
    private void initView(){
        // Position 0 must stay the device_monitor_analog tab and position 1 the
        // device_monitor_digital tab, because refreshData reads page 0 as type 1 and page 1 as
        // type 2.
        mTabTitle = new String[]{getString(R.string.device_monitor_analog),
                getString(R.string.device_monitor_digital)};
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[0]));
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[1]));
        mDeviceTabView.setTabRippleColorResource(R.color.transparent);
    }

    /**
     * 数据列表初始化
     */
    private void initListView(){
        mStateItemAdapter = new DeviceSubItemAdapter(mContext, mMonitorDataList);
        LinearLayoutManager mgr = new LinearLayoutManager(mContext);

        mMonitorListView.setLayoutManager(mgr);
        mMonitorListView.setAdapter(mStateItemAdapter);

        mDevPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown,
                getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    /**
     * 设置监听器
     */
    private void setListener(){
        // 切换界面
        mDeviceTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the page number, so selecting the second tab
                // re-filters the same cache for type 2 entries.
                mCurrentPage = tab.getPosition();
                if (mCacheDataHashMap != null)
                    // 更新列表数据
                    refreshData(mCurrentPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mDevPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Whether a pull may start is decided by mMonitorListView rather than by the
                // content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mMonitorListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The spinner keeps running until onUpdateStatus (through refreshData) or
                // onErrorResult calls refreshComplete.
                queryDeviceStatus();
            }
        });
    }

    /**
     * 查询完成
     */
    private void refreshComplete() {
        // The guard makes calls from init or from tab switches, when no pull is active, do
        // nothing.
        if (mDevPullRefreshView != null
                && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    /**
     * 刷新列表数据
     * @param currentPage 当前界面0-交流量数据 1-开关量数据
     */
    private void refreshData(int currentPage) {
        // Clearing first makes every call a full rebuild from mCacheDataHashMap instead of
        // appending to the previous page.
        mMonitorDataList.clear();
        if (mCacheDataHashMap != null) {
            for (Map.Entry<String, DeviceStatusData> entry : mCacheDataHashMap.entrySet()) {
                String key = entry.getKey();
                DeviceStatusData value = entry.getValue();
                // A key whose value is null gives no row.
                if (value == null) {
                    continue;
                }
                String name = value.getName_cn();
                int type = value.getType();

                if (mIs12P) {
                    // For example, "A相电压" becomes "电压".
                    name = renameItem(name);
                }

                // The A_neut key is dropped only on page 0 and only for non-PL devices; page 1
                // never drops it.
                if (currentPage == 0 && mIsPL == false) {
                    if (key.equals("A_neut")) {
                        // 无N相电流
                        continue;
                    }
                }

                DeviceSubItemData itemData = new DeviceSubItemData();
                itemData.setState(1);
                itemData.setName(name);
                itemData.setStatus(value.getValue());
                itemData.setIndex(value.getIndex());
                // An entry of type 1 is kept only on page 0 and an entry of type 2 only on page 1;
                // any other type, or any other page value, adds no row.
                if (currentPage == 0) {
                    if (type == 1) {
                        mMonitorDataList.add(itemData);
                    }
                }
                else if (currentPage == 1) {
                    if (type == 2) {
                        mMonitorDataList.add(itemData);
                    }
                }
            }
        }

        // orderList sorts in place and returns the same list, so the reassignment keeps the
        // instance the adapter holds.
        mMonitorDataList = orderList(mMonitorDataList);

        // Hands the refilled list to the adapter; this is the only place this screen updates the
        // adapter after init.
        mStateItemAdapter.refreshList(mMonitorDataList);
        refreshComplete();
    }

    /**
     * Sorts ascending by getIndex using the index's own compareTo, so every item needs a non-null
     * index. Collections.sort is stable, so items with equal indexes keep the HashMap iteration
     * order, which is unspecified.
     */
    private List<DeviceSubItemData> orderList(List<DeviceSubItemData> list){
        Collections.sort(list, new Comparator<DeviceSubItemData>() {
            @Override
            public int compare(DeviceSubItemData deviceSubItemData, DeviceSubItemData t1) {
                return deviceSubItemData.getIndex().compareTo(t1.getIndex());
            }
        });
        return list;
    }

    /**
     * Removes every occurrence of "A相", for example "A相电流" becomes "电流"; a null or empty name is
     * returned unchanged.
     */
    private String renameItem(String paramName) {
        if (!TextUtils.isEmpty(paramName)) {
            if (paramName.contains("A相")) {
                paramName =paramName.replace("A相", "");
            }
        }
        return paramName;
    }

    //查询设备状态
    private void queryDeviceStatus(){
        if (mDeviceData != null) {
            //通过 devid 请求设备状态, 设备状态请求结果在 @onUpdateStatus()进行处理
            mDeviceCtrlPresenter.getDeviceStatus(mDeviceData.getId());
        }
    }

    /**
     * No control command is sent from this screen, so there is nothing to handle.
     */
    @Override
    public void onCtrlSuccess() {

    }

    @Override
    public void onUpdateStatus(String devid, HashMap<String, DeviceStatusData> map) {
        //请求设备状态的回调
        //更新设备状态数据缓存
        mCacheDataHashMap = map;
        //更新显示界面
        refreshData(mCurrentPage);
    }

    @Override
    public void onErrorResult(String request, String msg){
        // The toast text is the message followed by the request string. The list keeps its
        // previous rows, and only the spinner stops.
        showToast(msg + request);
        refreshComplete();
    }

    /**
     * Device info is not shown on this screen.
     */
    @Override
    public void onDeviceInfo(DeviceInfo info) {

    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.query_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }
}
