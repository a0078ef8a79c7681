/*
 * Shares one device, whose uuid arrives under INTENT_DATE, with a user identified by a phone
 * number. The complete button starts disabled and follows the validity reports from the phone
 * input view. Pressing it checks the number again and, if it passes, asks the presenter to add the
 * share. onSuccess shows a toast and closes the screen, while the list, user and count callbacks
 * do nothing here.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceShareMvpView;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareNumber;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加共享设备
 */
public class DeviceShareAddActivity extends BLBaseActivity implements IDeviceShareMvpView {

    @Inject
    DeviceSharePresenter mDeviceSharePresenter;

    @BindView(R.id.edit_phone)
    BLInputTextView mEditPhone;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;

    /**
     * Device uuid from the intent; it is null when the extra is absent and is passed to the
     * presenter as is.
     */
    private String mUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mUuid = getIntent().getStringExtra("INTENT_DATE");
        setListener();
    }

    private void setListener() {
        // Disabled until the input view reports a valid entry, so an untouched field cannot be
        // submitted.
        mBtnComplete.setEnabled(false);
        mBtnComplete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toAddShare();
            }
        });
        mEditPhone.addContentChangedListener(new BLInputTextView.OnContentChangedListener() {
            @Override
            public void onChanged(boolean isValid) {
                mBtnComplete.setEnabled(isValid);
            }
        });
    }

    private void toAddShare() {
        String phone = mEditPhone.getText();
        // The number is checked again with an exact mobile match, apart from the input view's own
        // validity rule; if the check fails, a hint toast is shown and no request is sent.
        if (!TextUtils.isEmpty(phone) && BLRegexUtils.isMobileExact(phone)) {
            mDeviceSharePresenter.addDeviceShared(mUuid, phone);
        } else {
            BLToastUtils.show(R.string.input_phone_number_check);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_share_add;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.add_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public void onErrorResult(String url, String error_msg) {
        showToast(error_msg + url);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceSharePresenter};
    }

    @Override
    public void onShareDeviceList(List<DeviceShareInfo> list) {

    }

    @Override
    public void onSuccess() {
        showToast(getString(R.string.add_success));
        // The screen closes only after the presenter reports success; on failure it stays open
        // with the error toast.
        finish();
    }

    @Override
    public void onDeviceSharedUsers(List<String> users) {

    }

    @Override
    public void onDeviceSharedNumber(HashMap<String, DeviceShareNumber> map) {

    }
}
