/*
 * Lists the alarm states of one device taken from the DeviceData in the intent. It builds one row
 * for each entry in DeviceParamPresenter's DIGITAL map that has a value in the device's status
 * map, and shows the rows in a RecyclerView. Pull-to-refresh asks DeviceCtrlPresenter for fresh
 * status. The reply arrives in onUpdateStatus, which rebuilds the same list and notifies the
 * adapter. For models NZ3-1 and NZ3-2, the text "A相" is removed from row names.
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
import cn.com.welvaren.expert.app.presenter.DeviceParamPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 设备异常页
 */
public class DeviceAlarmActivity extends BLBaseActivity implements IDeviceCtrlMvpView {

    @BindView(R.id.rlv_alarm_state)
    RecyclerView                 mAlarmStateListView;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout        mDevPullRefreshView;

    @Inject
    DeviceCtrlPresenter          mDeviceCtrlPresenter;

    /**
     * Shared with the adapter. refreshData clears and refills this same object rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<DeviceSubItemData> mAlarmStateList = new ArrayList<>();
    private DeviceSubItemAdapter    mStateItemAdapter;
    private DeviceData              mDeviceData;
    /**
     * Recomputed in init from the device model: true only for "NZ3-1" or "NZ3-2".
     */
    private boolean                 mIs12P          = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mDeviceCtrlPresenter is set before the base
        // class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));

        // The "INTENT_DEVICE" extra is required, because the next line dereferences it.
        mDeviceData = (DeviceData) getIntent()
                                        .getSerializableExtra("INTENT_DEVICE");

        String devModel = DeviceModel.getDevModelByPid(mDeviceData.getPid());
        mIs12P = "NZ3-1".equals(devModel) || "NZ3-2".equals(devModel);

        // Fills the list from the status map that came with the intent before the adapter exists,
        // so the first layout already has rows. The refreshComplete call inside does nothing here
        // because no pull is in progress.
        refreshData(mDeviceData.getStatusMap());

        initSubListView();

        setListener();
    }

    private void initSubListView() {
        // The adapter receives mAlarmStateList itself, the same object that refreshData keeps
        // refilling.
        mStateItemAdapter = new DeviceSubItemAdapter(mContext, mAlarmStateList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAlarmStateListView.setLayoutManager(layoutManager);
        mAlarmStateListView.setAdapter(mStateItemAdapter);

        mDevPullRefreshView.getHeader()
                .setStyle(R.drawable.icon_refresh_dropdown, getResources()
                                .getColor(R.color.theme_normal),
                        getResources()
                                .getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener(){
        // 设置下拉刷新
        mDevPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only when PtrDefaultHandler finds the list view scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mAlarmStateListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The result comes back later through onUpdateStatus, whose refreshData call ends
                // the pull animation.
                queryDeviceStatus();
            }
        });
    }

    private void refreshComplete() {
        // Guards against an unbound view and against calls made while no pull is running, such as
        // the first fill from init.
        if (null != mDevPullRefreshView && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    private void refreshData(HashMap<String, DeviceStatusData> statusMap) {
        mAlarmStateList.clear();

        // Each entry maps a display name to a status code, and rows follow this map's iteration
        // order.
        Map<String, String> allDevAlarmMap = DeviceParamPresenter.getInstance().DIGITAL;
        for (Map.Entry<String,String> entry : allDevAlarmMap.entrySet()) {
            String name = entry.getKey();
            String code = entry.getValue();
            if(mIs12P){
                name = renameItem(code,name);
            }
            DeviceSubItemData item = new DeviceSubItemData();
            // Every row gets state 1, so rows differ only in name and status value.
            item.setState(1);
            item.setName(name);
            // An entry becomes a row only when the status map holds a non-null value for its code.
            // A null status map leaves the list empty.
            if(null != statusMap && null != statusMap.get(code)) {
                item.setStatus(statusMap.get(code).getValue());
                mAlarmStateList.add(item);
            }
        }
        refreshComplete();
    }

    private String renameItem(String pid,String name){
        String newName = name;
        // Removes every "A相" occurrence, so "A相X" becomes "X". Null or empty names come back
        // unchanged.
        if(!TextUtils.isEmpty(newName) && newName.contains("A相")){
            newName = newName.replace("A相","");
        }
        return newName;
    }

    private void queryDeviceStatus(){
        // Sends no request when no device was read from the intent.
        if(null != mDeviceData) {
            mDeviceCtrlPresenter.getDeviceStatus(mDeviceData.getId());
        }
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {

    }

    @Override
    public void onCtrlSuccess() {

    }

    @Override
    public void onUpdateStatus(String pid, HashMap<String, DeviceStatusData> statusMap) {
        // refreshData changes only the list contents, so the adapter has to be told afterwards.
        refreshData(statusMap);
        mStateItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResult(String errCode, String msg) {
        // Shows the message followed by the error code.
        showToast(msg + errCode);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns the injected presenter, so injection must have run before the base class asks
        // for it.
        return new IMvpPresenter[]{mDeviceCtrlPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.query_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_alarm;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself acts as the Rx lifecycle provider for the presenter.
        return this;
    }
}
