/*
 * Shows one gateway device taken from the "INTENT_DEVICE" extra: its name, did, type and install
 * date, plus a list of related sub-devices. DevicePresenter loads candidate devices and deletes
 * the gateway, and DeviceCtrlPresenter sends the remote address command; both report back through
 * the view callbacks. Renaming goes out to DeviceNameEditActivity and comes back through
 * onActivityResult, which updates mDeviceData and every place the name is shown. A successful
 * delete posts a list-update event and then closes every tracked screen except the home page.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.DeviceSubItemAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceCtrlMvpView;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.DeviceStatusData;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.view.BLSingleItemView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceGwControlActivity extends BLBaseActivity implements IDeviceMvpView, IDeviceCtrlMvpView {

    @BindView(R.id.sv_dev_name)
    BLSingleItemView                  mDeviceName;
    @BindView(R.id.sv_dev_uuid)
    BLSingleItemView mDeviceUUID;
    @BindView(R.id.sv_dev_type)
    BLSingleItemView                  mDeviceType;
    @BindView(R.id.sv_dev_time)
    BLSingleItemView                   mAddDate;
    @BindView(R.id.rlv_sub)
    RecyclerView                   mSubDevListView;
    @BindView(R.id.tv_sub_empty)
    TextView                    mSubEmptyView;
    private TitleBarLayout    mTitleBarLayout;
    private DeviceData        mDeviceData;
    /**
     * Request code for the rename screen; onActivityResult reacts only to results that carry it.
     */
    private final int                         RESULT_EDIT_NAME = 10;
    private DeviceSubItemAdapter              mSubDevAdapter;
    /**
     * Shared with the adapter and rebuilt in place by onDeviceList.
     */
    private List<DeviceSubItemData> mRelateSubList   = new ArrayList<>();

    @Inject
    DevicePresenter mDevicePresenter;
    @Inject
    DeviceCtrlPresenter mDeviceCtrlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both presenters are injected before super.onCreate, so the fields are set before the
        // base class's setup runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        initTitleView();
        // The adapter is created before the query starts, so onDeviceList has one to refresh.
        initSubListView();
        initDeviceView();
        getRelateSubDevices();
    }

    private void initTitleView() {
        mTitleBarLayout = findViewById(R.id.title_layout);
        // A missing device falls back to a fixed title.
        mTitleBarLayout.setTitle(mDeviceData != null ? mDeviceData.getName():"网关");
    }

    private void initDeviceView() {
        mDeviceName.setValue(mDeviceData.getName());
        mDeviceUUID.setValue(mDeviceData.getDid());
        mAddDate.setValue(mDeviceData.getInstallDate());
        // The type row shows the model parsed from the device's private data, or the pid when no
        // model is found there.
        String devModel = DeviceModel.getDevModelFromPrivate(mDeviceData.getPrivatedata());
        if(TextUtils.isEmpty(devModel)) {
            mDeviceType.setValue(mDeviceData.getPid());
        } else {
            mDeviceType.setValue(devModel);
        }
    }

    private void initSubListView() {
        mSubDevAdapter = new DeviceSubItemAdapter(mContext, mRelateSubList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mSubDevListView.setLayoutManager(linearLayoutManager);
        mSubDevListView.setAdapter(mSubDevAdapter);
    }

    private void getRelateSubDevices() {
        // Passes the gateway did wrapped in % on both sides as the query argument. The result is
        // filtered again in onDeviceList, so only entries whose private data contains the did are
        // shown.
        mDevicePresenter.getDeviceList("%"+ mDeviceData.getDid() + "%");
    }

    @OnClick(R.id.tv_delete)
    protected void teDeleteDevice() {
        BLAlertDialog.Builder(mContext).setMessage(getString(R.string.device_delete_des))
                .setConfirmButton(getString(R.string.delete), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // Deletion needs both the record id and the did; success arrives in
                        // onDevDelSuccess.
                        mDevicePresenter.delDevice(mDeviceData.getId(), mDeviceData.getDid());
                    }
                }).setCancelButton(getString(R.string.cancel)).show();
    }

    @OnClick(R.id.sv_dev_name)
    protected void toModDeviceName() {
        Intent intent = new Intent(this, DeviceNameEditActivity.class);
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        // Started for a result, so the edited name can be applied here without a reload.
        startActivityForResult(intent, RESULT_EDIT_NAME);
    }

    @OnClick(R.id.sv_dev_config)
    protected void toConfig() {
        Intent intent = new Intent(this, DeviceConfigTipActivity.class);
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        startActivity(intent);
    }

    @OnClick(R.id.sv_dev_param_set)
    protected void toParamSet() {
        Intent intent = new Intent(this, DeviceParamSetActivity.class);
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        startActivity(intent);
    }

    @OnClick(R.id.sv_dev_remote_address)
    protected void toRemoteAddressSet() {
        BLAlertDialog.Builder(mContext).setMessage(String.format(getString(R.string.control_action_confirm),
                getString(R.string.device_remote_address)))
                .setConfirmButton(getString(R.string.execute), getResources().getColor(R.color.theme_normal), new BLAlertDialog
                        .OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // Sent only after confirmation; onCtrlSuccess then shows the success
                        // toast.
                        mDeviceCtrlPresenter.remoteSetGwAddress(mDeviceData.getId(), mDeviceData.getDid());
                    }
                }).setCancelButton(getString(R.string.cancel)).show();
    }

    private void backHomeActivity() {
        List<Activity> list = BLActivityUtils.getActivityList();
        // Finishes every activity the helper tracks except HomePageActivity instances, this one
        // included. For example, with Home, a list screen and this screen open, only Home stays.
        for(Activity activity : list) {
            if(!(activity instanceof HomePageActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful rename started by toModDeviceName that returned an intent.
        if(resultCode == RESULT_OK && requestCode == RESULT_EDIT_NAME && data != null) {
            // The new name comes back under "INTENT_DATE", not "INTENT_DEVICE". An empty name
            // changes nothing.
            String name = data.getStringExtra("INTENT_DATE");
            if(!TextUtils.isEmpty(name)) {
                mDeviceData.setName(name);
                mDeviceName.setValue(name);
                // The local copy, the name row and the title are kept in step, so screens launched
                // from here afterwards receive the new name.
                mTitleBarLayout.setTitle(name);
            }
        }
    }

    @Override
    public void onDeviceList(List<DeviceInfo> mExpertList) {
        // Cleared first, so a null result shows the empty view instead of stale entries.
        mRelateSubList.clear();
        if(mExpertList != null) {
            for (DeviceInfo deviceInfo : mExpertList) {
                String privateData = deviceInfo.getPrivatedata();
                // With gateway did "GW1", a device whose private data contains "GW1" is listed
                // under its own did. Devices with empty private data are skipped.
                if(!TextUtils.isEmpty(privateData) && privateData.contains(mDeviceData.getDid())){
                    DeviceSubItemData deviceSubItemData = new DeviceSubItemData();
                    deviceSubItemData.setName(deviceInfo.getDid());
                    mRelateSubList.add(deviceSubItemData);
                }
            }
        }
        mSubDevAdapter.refreshList(mRelateSubList);
        // The empty hint is shown exactly when no device passed the filter.
        if(mRelateSubList.isEmpty()) {
            mSubEmptyView.setVisibility(View.VISIBLE);
        } else {
            mSubEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceInfo(DeviceInfo info) {

    }

    @Override
    public void onDevDelSuccess(String devId) {
        // The event goes out before the screens close, so listeners can reload the device list.
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        backHomeActivity();
    }

    @Override
    public void onUpdateStatus(String did, HashMap<String, DeviceStatusData> statusMap) {

    }

    @Override
    public void onCtrlSuccess() {
        showToast(getString(R.string.control_set_success));
    }

    @Override
    public void onDevAddSuccess(String devId, String addr, String dev) {

    }

    @Override
    public void onDevModSuccess(String devId) {

    }

    @Override
    public void onErrorResult(String errCode, String errMsg) {
        // Message and code are joined without a separator, so "failed" and "-1" show as
        // "failed-1".
        showToast(errMsg + errCode);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Both presenters are handed to the base class.
        return new IMvpPresenter[]{mDevicePresenter, mDeviceCtrlPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(null);
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    private boolean checkApConnect() {
        String ssid = BLNetworkUtils.wifiSSID(mContext);
        // True only when the current Wi-Fi SSID starts with "GW_"; a null or empty SSID counts as
        // not connected.
        if(!TextUtils.isEmpty(ssid) && ssid.startsWith("GW_")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning here while still joined to such a network repeats
        // the hint.
        if(checkApConnect()) {
            BLToastUtils.show(getString(R.string.switch_network));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_control_gw;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }
}
