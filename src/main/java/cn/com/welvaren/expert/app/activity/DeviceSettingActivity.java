/*
 * Shows one device's details from a DeviceData passed as a Serializable under the INTENT_DEVICE
 * extra, and offers rename, parameter setup and unbinding. AndroidInjection fills the
 * DevicePresenter before super.onCreate runs, and init then reads the extra and fills the item
 * rows. Unbinding goes through a confirmation dialog to the presenter. Its success callback
 * broadcasts a device-list update over EventBus and closes every tracked activity except the home
 * page. A rename runs in DeviceNameEditActivity for a result, and the returned name updates both
 * the row and the held DeviceData.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.view.BLSingleItemView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备设置
 */
public class DeviceSettingActivity extends BLBaseActivity implements IDeviceMvpView {

    /**
     * Request code for the rename screen; onActivityResult compares against it to tell that result
     * apart from any other.
     */
    private final int RESULT_EDIT_NAME          = 10;

    /**
     * Written by DeviceSettingActivity_MembersInjector during AndroidInjection.inject, so it must
     * stay package-visible; it is the only presenter returned from getPresenterArray.
     */
    @Inject
    DevicePresenter mDevicePresenter;

    @BindView(R.id.sv_dev_name)
    BLSingleItemView mDeviceName;
    @BindView(R.id.sv_dev_uuid)
    BLSingleItemView mDeviceUUID;
    @BindView(R.id.sv_dev_time)
    BLSingleItemView mAddDate;
    @BindView(R.id.sv_dev_type)
    BLSingleItemView mDeviceType;
    @BindView(R.id.sv_dev_last_report)
    BLSingleItemView mLastReport;

    /**
     * Device shown on this screen, read from the intent in init; a rename result changes its name,
     * and the same object is put into the intents for the edit and parameter screens.
     */
    private DeviceData mDeviceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter field is already filled when the
        // base class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The caller must supply a DeviceData under INTENT_DEVICE; initDeviceView calls getters on
        // it directly with no null check.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        initDeviceView();
    }

    private void initDeviceView() {
        mDeviceName.setValue(mDeviceData.getName());
        mDeviceUUID.setValue(mDeviceData.getDid());
        mAddDate.setValue(mDeviceData.getInstallDate());
        mLastReport.setValue(mDeviceData.getLastreport());
        // The type row prefers the model parsed from the private data; when that gives null or an
        // empty string, it falls back to the raw pid.
        String model = DeviceModel.getDevModelFromPrivate(mDeviceData.getPrivatedata());
        if (TextUtils.isEmpty(model)) {
            mDeviceType.setValue(mDeviceData.getPid());
        } else {
            mDeviceType.setValue(model);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_setting;
    }

    @Override
    public void showProgressView() {
        // The loading text is the delete wording because unBindDevice is the only presenter call
        // this screen makes.
        showLoading("删除中");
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
    public void onErrorResult(String url, String error_msg) {
        // The url is appended straight after the error message with no separator.
        showToast("删除失败:" + error_msg + url);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDevicePresenter};
    }

    /**
     * Required by IDeviceMvpView; this screen makes no list, add or modify request, so this and
     * the add and modify callbacks do nothing.
     */
    @Override
    public void onDeviceList(List<DeviceInfo> list) {

    }

    @Override
    public void onDevAddSuccess(String id, String name, String ver) {

    }

    @Override
    public void onDevDelSuccess(String id) {
        // The update message is posted before leaving, so any subscriber for
        // TYPE_UPDATE_DEVICE_LIST learns of the removal.
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        backHomeActivity();
    }

    @Override
    public void onDevModSuccess(String name) {

    }

    @OnClick(R.id.tv_delete)
    protected void teDeleteDevice(){
        // Only the confirm button reaches the presenter, passing both the record id and the did;
        // cancel just closes the dialog.
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.device_unbind_des))
                .setConfirmButton(getString(R.string.unbind), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        mDevicePresenter.unBindDevice(mDeviceData.getId(),mDeviceData.getDid());
                    }
                })
                .setCancelButton(getString(R.string.cancel))
                .show();
    }

    @OnClick(R.id.sv_dev_name)
    protected void toModDeviceName(){
        Intent intent = new Intent(this, DeviceNameEditActivity.class);
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        // Started for a result so onActivityResult can pick up the new name under
        // RESULT_EDIT_NAME.
        startActivityForResult(intent,RESULT_EDIT_NAME);
    }

    @OnClick(R.id.sv_dev_param_set)
    protected void toParamSet() {
        Intent intent = new Intent(this, DeviceParamSetActivity.class);
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        // Started without a result, so nothing changed on the parameter screen is reported back
        // here.
        startActivity(intent);
    }

    /**
     * Finishes every activity in the tracked list other than HomePageActivity instances, this one
     * included, so the user ends up back on the home page.
     */
    private void backHomeActivity() {
        List<Activity> activityList = BLActivityUtils.getActivityList();
        for (Activity activity: activityList){
            if (activity instanceof HomePageActivity) {
                continue;
            } else {
                activity.finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK return from the rename screen counts; a null intent or an empty INTENT_DATE
        // string leaves the current name unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == RESULT_EDIT_NAME){
            if(data != null) {
                String result = data.getStringExtra("INTENT_DATE");
                if(!TextUtils.isEmpty(result)){
                    mDeviceName.setValue(result);
                    // Updating mDeviceData too means later launches of the edit or parameter
                    // screen get the name that is shown.
                    mDeviceData.setName(result);
                }
            }
        }
    }
}
