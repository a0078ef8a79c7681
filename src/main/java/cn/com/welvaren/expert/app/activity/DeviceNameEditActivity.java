/*
 * Renames a device: the device comes from the launching intent, its current name is shown in an
 * input field, and saving asks the injected device presenter to change it. When the presenter
 * reports success, the screen posts a device-list update event, returns the new name as its result
 * and closes. Errors are shown as a toast. Only the rename and error callbacks do work; the add,
 * delete and list callbacks are empty.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceNameEditActivity extends BLBaseActivity implements IDeviceMvpView {

    @Inject
    DevicePresenter mDevicePresenter;

    @BindView(R.id.edit_name)
    BLInputTextView mNameInputView;

    private DeviceData mDeviceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the superclass onCreate so that mDevicePresenter is already filled
        // before any later step uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The device is read from the INTENT_DEVICE extra and used without a null check, so the
        // caller must supply it.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mNameInputView.setText(mDeviceData.getName());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_name_eidt;
    }

    @OnClick(R.id.btn_save)
    protected void toSaveDeviceName() {
        // Null or empty text stops the save with a toast, so the presenter never receives a blank
        // name.
        if(TextUtils.isEmpty(mNameInputView.getText())) {
            showToast(R.string.device_name_not_null);
            return;
        }
        // The result arrives later through onDevModSuccess or onErrorResult.
        mDevicePresenter.modDeviceName(mDeviceData.getId(), mDeviceData.getDid(), mNameInputView.getText());
    }

    @Override
    public void onDevAddSuccess(String deviceId, String did, String info) {

    }

    @Override
    public void onDevDelSuccess(String did) {

    }

    @Override
    public void onDevModSuccess(String did) {
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        showToast(R.string.mod_success);
        Intent intent = new Intent();
        // The name is read again from the input field and returned under INTENT_DATE with
        // RESULT_OK.
        intent.putExtra("INTENT_DATE", mNameInputView.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeviceList(List<DeviceInfo> deviceList) {

    }

    @Override
    public void onErrorResult(final String errorCode, final String errorMsg) {
        showToast("失败:" + errorMsg + errorCode);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[] {mDevicePresenter};
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }
}
