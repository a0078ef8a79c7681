/*
 * Scans QR codes with a ZXing camera view and sends the decoded device code to the host activity.
 * A gateway mode accepts one code. A sub-device mode needs two scans: the gateway code first,
 * whose UUID is stored, then a sub-device code that is sent with that UUID appended. The host
 * calls selectScanType to choose the mode and reset the steps. Decoded results arrive through
 * onScanQRCodeSuccess, and rejected codes raise an alert whose confirm button resumes scanning.
 * The lifecycle callbacks start and stop the camera, and onDestroy releases the beep player.
 */
package cn.com.welvaren.expert.app.fragment;

import android.app.Activity;
import android.app.Service;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.customview.BLProgressDialog;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.DeviceScanActivity;
import cn.com.welvaren.expert.app.activity.DeviceScanGwActivity;
import cn.com.welvaren.expert.app.data.Constants;
import cn.com.welvaren.expert.tool.BeepManager;

public class ScanAddFragment extends BLBaseFragment implements QRCodeView.Delegate {

    @BindView(R.id.zbarview)
    ZXingView mZXingView;
    @BindView(R.id.rl_scan_step)
    RelativeLayout mScanStepView;
    @BindView(R.id.tv_tip)
    TextView mTipView;
    @BindView(R.id.tv_step_1)
    TextView mStep1View;
    @BindView(R.id.tv_step_2)
    TextView mStep2View;
    @BindView(R.id.tv_step_gw)
    TextView mStepGwText;
    @BindView(R.id.tv_step_sub)
    TextView mStepSubText;

    /**
     * Either DeviceScanActivity or DeviceScanGwActivity; toHostAddDevice chooses which cast to
     * use.
     */
    private Activity mMainActivity;
    private boolean mFlashLightOpen = false;
    /**
     * False means gateway mode, true means the two-step sub-device mode. Set only by
     * selectScanType.
     */
    private boolean mIsScanSub = false;
    /**
     * Null or empty until the first step of a sub-device scan succeeds. Its emptiness decides
     * which step scanSubStep is on.
     */
    private String mScanGwUUID = null;

    /**
     * Null after onDestroy releases it, which makes startBeep a no-op from then on.
     */
    private BeepManager beepManager;
    private BLProgressDialog mProgressDialog;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_add_scan, null);
    }

    @Override
    protected void init() {
        // Stored as Activity so delayReScan can use runOnUiThread whichever host is attached.
        mMainActivity = (Activity) mContext;
        // Registers this fragment to receive decode results and camera errors.
        mZXingView.setDelegate(this);
        beepManager = new BeepManager(mContext);
    }

    /**
     * Brightness changes from the camera are ignored.
     */
    public void onCameraAmbientBrightnessChanged(boolean bright) {

    }

    /**
     * Switching mode also clears any stored gateway UUID and redraws the steps as "step 1
     * pending". A half-finished two-step scan therefore restarts from the gateway code.
     */
    public void selectScanType(boolean isScanSub) {
        mIsScanSub = isScanSub;
        mScanStepView.setVisibility(mIsScanSub ? View.VISIBLE : View.GONE);
        mTipView.setText(mIsScanSub ? R.string.scan_sub_gw_qr : R.string.scan_gw_qr);
        mScanGwUUID = null;
        showStepView(false);
    }

    private void toAddDevice(String mdid) {
        // Every accepted code must contain "/". For example, "ABC" is rejected here, while
        // "GW/ABC" moves on to the mode checks.
        if (TextUtils.isEmpty(mdid) || !mdid.contains("/")) {
            showKnownAlert(getString(R.string.device_scan_error));
            return;
        }
        // In gateway mode, only codes that Constants.isGwModel accepts are sent on. Any other code
        // shows the gateway prompt again.
        if(mIsScanSub){
            scanSubStep(mdid);
        }else if(Constants.isGwModel(mdid)){
           toHostAddDevice(mdid);
        }else{
            showKnownAlert(getString(R.string.scan_gw_qr));
        }
    }

    // Two-step scan: first the gateway code, then the sub-device code, which is passed on with the gateway UUID
    private void scanSubStep(String mdid){
        // Only the empty-UUID plus gateway-code case stores a UUID. Because toAddDevice guaranteed
        // a "/", index 1 exists. The -1 limit keeps a trailing empty part, so "GW/" yields "" and
        // the alert, instead of a one-element array that would throw.
        if(TextUtils.isEmpty(mScanGwUUID) && Constants.isGwModel(mdid)){
            mScanGwUUID = mdid.split("/", -1)[1];
            if(!TextUtils.isEmpty(mScanGwUUID)){
                showStepView(true);
                delayReScan();
            }else{
                showKnownAlert(getString(R.string.scan_gw_qr));
            }
        }else if(TextUtils.isEmpty(mScanGwUUID) && !Constants.isGwModel(mdid)){
            showKnownAlert(getString(R.string.scan_gw_qr));
        }else if(!TextUtils.isEmpty(mScanGwUUID) && !Constants.isGwModel(mdid)){
            // Example: sub-device code "S/123" with stored UUID "ABC" is sent as "S/123-ABC,".
            toHostAddDevice(mdid + "-" + mScanGwUUID + ",");
        }else if(!TextUtils.isEmpty(mScanGwUUID) && Constants.isGwModel(mdid)){
            showKnownAlert(getString(R.string.scan_sub_qr));
        }
    }

    // The host is DeviceScanGwActivity or DeviceScanActivity; both add the scanned code.
    private void toHostAddDevice(String code) {
        // Any host that is not DeviceScanActivity is cast to DeviceScanGwActivity. A third host
        // type would throw ClassCastException.
        if (mMainActivity instanceof DeviceScanActivity) {
            ((DeviceScanActivity) mMainActivity).toAddDevice(code);
        } else {
            ((DeviceScanGwActivity) mMainActivity).toAddDevice(code);
        }
    }

    private void delayReScan(){
        // The Handler is tied to the calling thread's looper. Spotting resumes 2000 ms after the
        // gateway step finishes, while the completion toast is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reStartScan();
                    }
                });
            }
        }, 2000);
    }

    /**
     * true marks step 1 done and step 2 active, and shows the completion toast. false resets both
     * markers to "step 1 active, step 2 gray".
     */
    private void showStepView(boolean finish){
        if(finish){
            showCompleteDialog(getString(R.string.scan_complete));
            mStep1View.setBackground(mContext.getResources().getDrawable(R.drawable.radius_theme_stroke));
            // The step 1 circle shows a check mark in place of its number once the gateway code is
            // stored.
            mStep1View.setText("√");
            mStep1View.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            mStep2View.setBackground(mContext.getResources().getDrawable(R.drawable.radius_theme));
            mStep2View.setTextColor(mContext.getResources().getColor(R.color.white));
            mStepGwText.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            mStepSubText.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            mTipView.setText(R.string.scan_sub_qr);
        }else{
            mStep1View.setBackground(mContext.getResources().getDrawable(R.drawable.radius_theme));
            mStep1View.setText("1");
            mStep1View.setTextColor(mContext.getResources().getColor(R.color.white));
            mStep2View.setBackground(mContext.getResources().getDrawable(R.drawable.radius_gray_stroke));
            mStep2View.setTextColor(mContext.getResources().getColor(R.color.gray_alpha));
            mStepGwText.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            mStepSubText.setTextColor(mContext.getResources().getColor(R.color.gray_alpha));
        }
    }

    /**
     * Returns null or an empty string until a gateway code has been accepted in sub-device mode.
     */
    public String getScanGwUUID(){
        return mScanGwUUID;
    }

    /**
     * After a rejected code, spotting restarts only from this dialog's confirm button.
     */
    private void showKnownAlert(String message) {
        BLAlertDialog.Builder(mContext)
                .setMessage(message)
                .setConfirmButton(getString(R.string.confirm), (getResources().getColor(R.color.theme_normal)), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        reStartScan();
                    }
                })
                .show();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibration and beep give feedback before the code is checked, so they occur even for
        // codes that are then rejected.
        vibrate();
        startBeep();
        toAddDevice(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shows a toast asking the user to check whether camera permission is enabled.
        BLToastUtils.show("请检查摄像头权限是否打开");
    }

    /**
     * Nulling the field after release stops a second release and makes later beeps do nothing.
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
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    /**
     * When the host hides this fragment, recognition and the scan frame stop, and showing it again
     * restarts them. The camera itself stays open.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mZXingView.stopSpotAndHiddenRect();
        } else {
            mZXingView.startSpotAndShowRect();
        }
    }

    /**
     * Resumes recognition on the camera that is already running. The camera is not reopened.
     */
    public void reStartScan(){
        mZXingView.startSpot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check skips the camera calls when the view is not bound.
        if (mZXingView != null) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop() {
        if (mZXingView != null) {
            // The camera is stopped before the superclass handles onStop.
            mZXingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mZXingView != null) {
            mZXingView.onDestroy();
        }
        releaseBeep();
        super.onDestroy();
    }

    private void showCompleteDialog(String message) {
        // The dialog is created on first use and reused for later completions. Only the message
        // passed the first time is given to createDialog.
        if (mProgressDialog == null) {
            mProgressDialog = BLProgressDialog.createDialog(getActivity(), message);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Shown on every call, with the completion icon, whether or not the dialog was already
        // showing.
        mProgressDialog.toastShow(message, R.mipmap.icon_complete);
    }

}
