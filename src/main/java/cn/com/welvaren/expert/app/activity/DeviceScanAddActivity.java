/*
 * Scans a sub-device QR code and registers the device under the gateway whose UUID arrives in the
 * "INTENT_UUID" extra. The ZXingView hands each decoded string to onScanQRCodeSuccess. That method
 * vibrates, beeps and passes the string to toAddDevice, which filters it, appends the gateway UUID
 * and lets QRScanDataWrap parse it. The parser calls back here for the product lookup and the add
 * request. DevicePresenter then answers through onDevAddSuccess, which posts a device-list refresh
 * and opens the success screen, or onErrorResult, which shows an alert. Confirming any alert
 * resumes recognition, while onStart and onStop open and close the camera.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.Constants;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.data.QRScanDataWrap;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;
import cn.com.welvaren.expert.tool.BeepManager;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceScanAddActivity extends BLBaseActivity implements IDeviceMvpView, QRCodeView.Delegate {

    /**
     * Both presenters are assigned by AndroidInjection.inject in onCreate through the generated
     * members injector, and getPresenterArray hands them to the base activity.
     */
    @Inject
    DevicePresenter mDevicePresenter;

    @Inject
    ProductPresenter mProductPresenter;

    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.zbarview)
    ZXingView mZXingView;
    @BindView(R.id.tv_tip)
    TextView mTipView;
    /**
     * Read once in init; if the extra is missing this stays null, and toAddDevice then appends the
     * literal text "null" to every scanned code.
     */
    private String mGwUuid;

    /**
     * Created in initQRView and released and nulled in onDestroy, which is why startBeep checks
     * for null.
     */
    private BeepManager beepManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_scan_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter fields are already set while the
        // base class executes its creation steps.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mGwUuid = getIntent().getStringExtra("INTENT_UUID");

        initQRView();
        initView();
    }

    private void initView() {
        mTitleBarLayout.setTitle(getString(R.string.device_add_sub));
        mTipView.setText(getString(R.string.scan_sub_qr));
        // The right-hand title text leads to manual entry of the same sub-device.
        mTitleBarLayout.setRightTextClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toManualAddActivity();
            }
        });
    }

    private void initQRView() {
        mZXingView.setDelegate(this);
        beepManager = new BeepManager(mContext);
    }

    private void toManualAddActivity() {
        Intent intent = new Intent(this, DeviceManualAddActivity.class);
        // false marks a sub-device add, and the gateway UUID travels under "INTENT_DATE";
        // DeviceScanGwActivity passes true and no UUID.
        intent.putExtra("INTENT_ADD_GW", false);
        intent.putExtra("INTENT_DATE", mGwUuid);
        startActivity(intent);
    }

    //QRCodeView.Delegate impl
    @Override
    public void onScanQRCodeSuccess(final String result) {
        // Feedback comes before any checks, so the user feels and hears every decode even when the
        // code is then rejected.
        vibrate();
        startBeep();
        toAddDevice(result);
    }

    private void toAddDevice(String result) {
        // Empty strings or strings without "/" get the generic scan-error alert before the
        // stricter Constants.isWdQR test runs.
        if (TextUtils.isEmpty(result) || !result.contains("/")) {
            showKnownAlert(getString(R.string.device_scan_error));
            return;
        }
        // Codes that have a "/" but fail isWdQR get the scan-sub-device prompt instead of the
        // generic error.
        if (!Constants.isWdQR(result)) {
            showKnownAlert(getString(R.string.scan_sub_qr));
            return;
        }
        // Example: a scanned "A/B" with mGwUuid "gw1" becomes "A/B-gw1," so the parser receives
        // the gateway UUID together with the code.
        result += "-" + mGwUuid + ",";
        // The parser calls getProductInfo to resolve the device type through ProductPresenter,
        // then calls either onParseData with the fields or onErrorMsg with a string resource id.
        QRScanDataWrap.getInstance().parseDeviceQRCode(result, new QRScanDataWrap.DeviceQRListener() {
            @Override
            public void onParseData(String deviceType, String deviceName, String deviceSn, String ip, String licenseKey, String uuid) {
                // 查找Device数据库 是否已经存在，有 查找 groupid
                DeviceData devdata = mDevicePresenter.getDeviceByUUID(uuid);
                // -1 is sent when no local record exists for this UUID; a device already stored
                // keeps its existing group id.
                int groupId = -1;
                if (devdata != null) {
                    groupId = devdata.getGroupid();
                }
                // The outcome arrives asynchronously through onDevAddSuccess or onErrorResult.
                mDevicePresenter.addDevice(deviceType, deviceName, deviceSn, deviceSn, licenseKey, uuid, groupId);
            }

            @Override
            public void onErrorMsg(int resId) {
                showKnownAlert(getString(resId));
            }

            @Override
            public ProductInfo getProductInfo(String deviceType) {
                return mProductPresenter.getProductByType(deviceType);
            }
        });
    }

    private void showKnownAlert(String msg) {
        // In this class, the confirm button on these alerts is the only path that resumes
        // recognition after a result was rejected.
        BLAlertDialog.Builder(mContext)
                .setMessage(msg)
                .setConfirmButton(getString(R.string.confirm), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        reStartScan();
                    }
                }).show();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A failure to open the camera only shows a toast; scanning is not retried here.
        BLToastUtils.show("请检查摄像头权限是否打开");
    }

    /**
     * Brightness changes are deliberately ignored; no torch or hint is shown.
     */
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * finish() removes the scanner from the back stack, so returning from the success screen does
     * not reopen it.
     */
    public void toDeviceAddSuccess(String uuid, String gwUuid) {
        Intent intent = new Intent(mContext, DeviceAddSuccessActivity.class);
        intent.putExtra("INTENT_UUID", uuid);
        intent.putExtra("INTENT_DATE", gwUuid);
        startActivity(intent);
        finish();
    }

    /**
     * Nulling the field makes repeated calls and any later startBeep calls do nothing.
     */
    private void releaseBeep() {
        if (beepManager != null) {
            beepManager.releaseRing();
            beepManager = null;
        }
    }

    private void startBeep() {
        if (beepManager != null) {
            beepManager.startRing();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as scan feedback.
        vibrator.vibrate(200);
    }

    private void reStartScan() {
        // Resumes decoding only; the camera stays open because it is stopped only in onStop.
        mZXingView.startSpot();// 开始识别
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera and recognition restart each time the screen becomes visible, paired with
        // stopCamera in onStop.
        if (mZXingView != null) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop() {
        if (mZXingView != null) {
            // The camera is released before the base class stops, so it is not held while the
            // screen is hidden.
            mZXingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mZXingView != null) {
            mZXingView.onDestroy(); // 销毁二维码扫描控件
        }
        // The sound resources are freed after the scanner view and before the base class tears
        // down.
        releaseBeep();
        super.onDestroy();
    }

    @Override
    public void onDevAddSuccess(String devId, String uuid, String licenseKey) {
        // The broadcast lets any subscriber reload its device list before this screen navigates
        // away.
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        toDeviceAddSuccess(uuid, licenseKey);
    }

    @Override
    public void onDevModSuccess(String devId) {
    }

    @Override
    public void onDevDelSuccess(String devId) {
    }

    @Override
    public void onDeviceList(List<DeviceInfo> deviceList) {
    }

    @Override
    public void onErrorResult(String code, String msg) {
        // A server message containing "Duplicate" maps to the already-added alert; any other
        // message is shown raw with the code appended.
        if (msg.contains("Duplicate")) { //设备重复添加
            showKnownAlert(getString(R.string.device_added_error));
        } else {
            showKnownAlert("添加失败:" + msg + code);
        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // The base activity receives both presenters from this array.
        return new IMvpPresenter[]{mDevicePresenter, mProductPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // Returns the activity itself, which works because BLBaseActivity already implements
        // LifecycleProvider.
        return this;
    }
}
