/*
 * Lets the user type a device identifier by hand and hands it to the host activity for adding. The
 * input field is bound by ButterKnife. The add button runs toAddDevice, which validates the text
 * and either forwards it to DeviceScanActivity or shows an alert through that activity.
 */
package cn.com.welvaren.expert.app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity;
import cn.com.welvaren.expert.app.data.Constants;
import cn.com.welvaren.expert.app.view.BLInputTextView;

public class ManualAddFragment extends BLBaseFragment {

    @BindView(R.id.edit_uuid)
    BLInputTextView mEditUuidView;

    private DeviceScanActivity mMainActivity;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_add_manual, null);
    }

    @Override
    protected void init() {
        // The host must be DeviceScanActivity; any other host throws ClassCastException here when
        // init runs.
        mMainActivity = (DeviceScanActivity) mContext;
    }

    @OnClick(R.id.btn_add)
    protected void toAddDevice() {
        // Three outcomes: empty text shows the UUID error, text that Constants.isGwModel accepts
        // is added, and anything else shows the manual-add description as an alert.
        String mdid_uuid = mEditUuidView.getText();
        if (TextUtils.isEmpty(mdid_uuid)) {
            mMainActivity.showFailedAlert(getString(R.string.device_uuid_error));
        } else if(Constants.isGwModel(mdid_uuid)){
            mMainActivity.toAddDevice(mdid_uuid);
        }else{
            mMainActivity.showFailedAlert(getString(R.string.device_add_manual_desc));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the base class; visibility changes need no extra work here.
        super.onHiddenChanged(hidden);
    }
}
