/*
 * Shows a device's status values for the entries of DeviceParamPresenter's ANALOG table in one
 * pull-to-refresh list, with the last report time above it. Each table entry pairs a display label
 * (its key) with a status key (its value), and a row appears only when the status map holds a
 * non-null value under that status key. init reads the intent's DeviceData, sets mIs12P and mIsPL,
 * fills the rows from its status map and then builds the adapter over them. A pull asks
 * DeviceCtrlPresenter for status; onUpdateStatus rebuilds the rows and notifies the adapter, and
 * onErrorResult stops the spinner.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import cn.com.welvaren.expert.tool.CommonUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @brief 设备实时状态监测-列表
 */
public class DeviceMonitorListActivity extends BLBaseActivity implements IDeviceCtrlMvpView {

    @Inject
    DeviceCtrlPresenter mDeviceCtrlPresenter;

    @BindView(R.id.rlv_monitor)
    RecyclerView mMonitorListView;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mDevPullRefreshView;

    @BindView(R.id.tv_last_report)
    TextView mLastReportView;


    private DeviceSubItemAdapter mStateItemAdapter;

    /**
     * The default is overwritten in init, so it ends up true only when the pid maps to model
     * "NZ3-1" or "NZ3-2"; when true, "A相" is stripped from the labels.
     */
    private boolean mIs12P = true;
    /**
     * Set in init when the main model read from the private data contains "PL"; while false, the
     * A_neut status key gets no row.
     */
    private boolean mIsPL = false;

    /**
     * Filled in place by refreshData and shared with the adapter created in initListView.
     */
    private List<DeviceSubItemData> mMonitorDataList = new ArrayList<>();

    private DeviceData mDeviceData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_monitor_list;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The intent must carry a DeviceData under "INTENT_DEVICE"; it is dereferenced without a
        // null check.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        String devModelByPid = DeviceModel.getDevModelByPid(mDeviceData.getPid());
        mIs12P = "NZ3-1".equals(devModelByPid) || "NZ3-2".equals(devModelByPid);
        String mainDevModel = DeviceModel.getMainDevModelFromPrivate(mDeviceData
                .getPrivatedata());
        if (!TextUtils.isEmpty(mainDevModel) && mainDevModel.contains("PL")) {
            mIsPL = true;
        }
        // refreshData only fills mMonitorDataList and never touches the adapter, so it can run
        // before initListView builds the adapter over the already filled list.
        refreshData(mDeviceData.getStatusMap());
        initListView();
        setListener();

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

        // Shows the raw lastreport string; onDeviceInfo later replaces it with the
        // CommonUtils.formatData form.
        mLastReportView.setText(mDeviceData.getLastreport());
    }

    /**
     * 设置监听器
     */
    private void setListener(){
        mDevPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mMonitorListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The spinner stops when onUpdateStatus or onErrorResult reaches refreshComplete.
                queryDeviceStatus();
            }
        });
    }

    /**
     * 查询完成
     */
    private void refreshComplete() {
        // The guard lets the call from init, when no pull is running, do nothing.
        if (mDevPullRefreshView != null
                && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    /**
     * 刷新数据列表
     * @param cacheDataHashMap 状态数据集合
     */
    private void refreshData(HashMap<String, DeviceStatusData> cacheDataHashMap) {
        // Rows follow the iteration order of the ANALOG map and are not sorted afterwards.
        mMonitorDataList.clear();
        for (Map.Entry<String, String> entry : DeviceParamPresenter.getInstance().ANALOG.entrySet()) {
            String key = entry.getKey();
            String name = entry.getValue();

            if (mIs12P) {
                // Only the label changes, for example "A相电压" becomes "电压"; name keeps the original
                // status key for the lookup below.
                key = renameItem(name, key);
            }

            // The check uses the status key (the map value), not the label.
            if (mIsPL == false) {
                if (name.equals("A_neut")) {
                    // 无N相电流
                    continue;
                }
            }

            DeviceSubItemData itemData = new DeviceSubItemData();
            itemData.setState(1);
            itemData.setName(key);
            // A missing or null status entry gives no row, so a sparse map yields a shorter list
            // rather than blank rows.
            if (cacheDataHashMap != null && cacheDataHashMap.get(name) != null) {
                itemData.setStatus(cacheDataHashMap.get(name).getValue());
                mMonitorDataList.add(itemData);
            }
        }
        // Ends a running pull refresh. The adapter is not notified here; the caller must do that.
        refreshComplete();
    }

    /**
     * Returns paramName with every "A相" removed; a null or empty input is returned unchanged.
     */
    private String renameItem(String name, String paramName) {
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

    @Override
    public void onCtrlSuccess() {

    }

    @Override
    public void onUpdateStatus(String devid, HashMap<String, DeviceStatusData> map) {
        //请求设备状态的回调
        refreshData(map);
        // Required because refreshData changes the list in place without telling the adapter.
        mStateItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResult(String request, String msg){
        // The toast text is the message followed by the request string; the rows shown are left as
        // they were.
        showToast(msg + request);
        refreshComplete();
    }

    /**
     * info must not be null, because its lastreport is read directly.
     */
    @Override
    public void onDeviceInfo(DeviceInfo info) {
        //请求设备信息的回调
        mLastReportView.setText(CommonUtils.formatData(info.getLastreport()));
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
