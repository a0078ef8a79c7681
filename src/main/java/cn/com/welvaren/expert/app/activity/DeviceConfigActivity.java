/*
 * Drives gateway network setup for one device. It reads the device, SSID and password from the
 * launching intent, starts a one-second progress timer, and after a delay runs a worker thread
 * that opens the presenter's UDP socket and sends the config. The presenter reports steps through
 * configProgress, which also resets the timer's counter; step 1 switches the phone to the target
 * Wi-Fi and, once the phone is on that SSID, reopens UDP and scans for the gateway. configSuccess
 * merges the returned key into the device's private JSON, and a successful update opens the
 * success screen. A timeout past 120 ticks, a missing key, or an error after completion opens the
 * failure screen.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWiFiUtils;
import cn.com.broadlink.tool.libs.common.tools.BLWifiManager;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceConfigMvpView;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.presenter.DeviceConfigPresenter;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.view.CircleProgressView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigActivity extends BLBaseActivity implements IDeviceConfigMvpView, IDeviceMvpView {

    @BindView(R.id.cp_view)
    CircleProgressView mProgressView;
    @BindView(R.id.tv_step)
    TextView mStepView;

    @Inject
    DeviceConfigPresenter mDeviceConfigPresenter;
    @Inject
    DevicePresenter       mDevicePresenter;


    /**
     * Tick counter written by the timer thread and by configProgress, and read on the UI thread.
     * It is drawn only when zero or more, and any value above 120 before a result counts as a
     * timeout; configProgress overwrites it, so each step restarts counting from its base value.
     */
    private int mProgress = -1;

    private DeviceData mDeviceData;
    private String     mSsid;
    private String     mPasswd;
    private Timer      mProgressTimer;
    private Thread     mConfigThread;
    private Thread     mReconnectThread;
    /**
     * Set once a result is handled (success or timeout), so the timer's timeout branch runs at
     * most once, and only then does onErrorResult turn errors into the failure screen.
     */
    private boolean    mConfigComplete = false;

    private BLWiFiUtils    mWiFiUtils;
    private TitleBarLayout mTitleBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both presenter fields are injected before the base creation step runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The device extra must be present, because later steps call its getDid with no null
        // check.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mSsid = getIntent().getStringExtra("INTENT_SSID");
        mPasswd = getIntent().getStringExtra("INTENT_PWD");
        mWiFiUtils = new BLWiFiUtils(this);
        initTitleView();
        initView();
        startConfig();
    }

    private void initTitleView() {
        mTitleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);
        mTitleBarLayout.setLeftClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toCancelAlert();
            }
        });
    }

    private void initView() {
        // A maximum of 120 matches the timer's timeout threshold, so at one tick per second the
        // ring fills in about two minutes.
        mProgressView.setmTextCenter(getString(R.string.config_ing));
        mProgressView.setmTextCenterScale(8);
        mProgressView.setProgress(0);
        mProgressView.setMaxProgress(120);
    }

    /**
     * Confirming finishes the activity, and onDestroy then stops the timer and threads; the cancel
     * button leaves setup running.
     */
    private void toCancelAlert(){
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.config_cancel))
                .setConfirmButton(getString(R.string.sign_out), getResources().getColor(R.color.theme_normal),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button v) {
                                    finish();
                            }
                        })
                .setCancelButton(getString(R.string.to_continue))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would update the UI or open the failure screen after the
        // activity is gone; the interrupts wake sleeping workers, which then end.
        mProgressTimer.cancel();
        if (mConfigThread != null) {
            mConfigThread.interrupt();
        }
        if (mReconnectThread != null) {
            mReconnectThread.interrupt();
        }
        mDeviceConfigPresenter.destroy();
    }

    /**
     * Each button runs one presenter step by hand for the current device id; btn_dev_list does
     * nothing.
     */
    @OnClick({R.id.btn_config, R.id.btn_scan, R.id.btn_bind, R.id.btn_aes, R.id.btn_dev_list})
    protected void toTest(View view) {
        switch (view.getId()) {
            case R.id.btn_config:
                mDeviceConfigPresenter.startConfig(mDeviceData.getDid(), mSsid, mPasswd);
                break;
            case R.id.btn_scan:
                mDeviceConfigPresenter.startScanGw(mDeviceData.getDid());
                break;
            case R.id.btn_bind:
                mDeviceConfigPresenter.bindRequest(mDeviceData.getDid());
                break;
            case R.id.btn_aes:
                mDeviceConfigPresenter.aesRequest(mDeviceData.getDid());
                break;
            case R.id.btn_dev_list:
                break;
        }
    }

    private void startConfig() {
        initProgressView();
        // Step 0 shows the default Wi-Fi password text and resets the counter from -1 to 0, so the
        // ring starts drawing at zero.
        configProgress(0, 0);


        // The 2000 ms delay, then the worker's 1 s and 5 s sleeps, space out opening the UDP
        // socket and sending the config; the isFinishing check skips the worker if the user has
        // already left.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                mConfigThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            Thread.sleep(1000);
                            mDeviceConfigPresenter.startUdpSocket(mDeviceData.getDid());
                            Thread.sleep(5000);
                            mDeviceConfigPresenter.startConfig(mDeviceData.getDid(), mSsid, mPasswd);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After sending, the counter jumps to 6 with the default step
                                // text. Counting on from 6, the timeout fires when it reaches 121,
                                // 115 ticks later.
                                configProgress(0, 6);
                            }
                        });
                    }
                });
                mConfigThread.start();
            }
        }, 2000);


    }

    private void initProgressView() {
        // The timer has its own thread: first tick after 1 s, then every 1 s. The increment
        // happens on that thread and the check later on the UI thread, so the value checked can be
        // newer than the one logged.
        mProgressTimer = new Timer();
        mProgressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BLLogUtils.i("config progress------>" + mProgress);
                mProgress++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Marking complete before calling toConfigFailed keeps later ticks out of
                        // this branch. The initial -1 is never drawn.
                        if (mProgress > 120 && !mConfigComplete) {
                            mConfigComplete = true;
                            toConfigFailed();
                        } else if (mProgress >= 0) {
                            mProgressView.setProgress(mProgress);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    private void switchNetworkConnect() {
        // Always joins with the WPA cipher type. If the system requires manual selection, the
        // dialog's confirm button answers the library's request with callback(true).
        mWiFiUtils.contentWiFi(mSsid, mPasswd, BLWifiManager.WifiCipherType.WIFICIPHER_WPA, new BLWiFiUtils.OnWiFiConnectStatusChangedListener() {
            @Override
            public void OnIntentSystemWiFiSetRequester(String s, final BLWiFiUtils.OnIntentSystemWiFiSetRequester onIntentSystemWiFiSetListener) {
                BLLogUtils.w("需要手动连接");
                BLAlertDialog.Builder(mContext)
                        .setMessage(getString(R.string.config_select_wifi_manual))
                        .setConfirmButton(getString(R.string.go_setting), getResources().getColor(R.color.theme_normal),
                                new BLAlertDialog.OnBLDialogBtnListener() {
                                    @Override
                                    public void onClick(Button v) {
                                        onIntentSystemWiFiSetListener.callback(true);
                                    }
                                }).show();
            }

            @Override
            public void onConnecting() {
                BLLogUtils.w("network onConnecting ...");
            }

            @Override
            public void onConnectSuccess() {
                String connectedWifiSsid = BLNetworkUtils.wifiSSID(mContext);
                BLLogUtils.i("network onConnected ..." + connectedWifiSsid);
                // UDP is reopened only when the phone joined the configured SSID; another or
                // unknown SSID leaves the flow waiting on the timer.
                if (mSsid.equals(connectedWifiSsid)) {
                    reConnectUdp();
                }
            }

            @Override
            public void onConnectFail() {
                BLLogUtils.e("network onConnectFail ...");
            }
        });
    }

    private void reConnectUdp() {
        // Restarts UDP on the new network: stop, wait 3 s, open, wait 15 s, then scan for the
        // gateway, so the scan starts about 18 s after the phone joins.
        mReconnectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mDeviceConfigPresenter.stopUdpSocket();
                    Thread.sleep(3000);
                    mDeviceConfigPresenter.startUdpSocket(mDeviceData.getDid());
                    Thread.sleep(15000);
                    mDeviceConfigPresenter.startScanGw(mDeviceData.getDid());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mReconnectThread.start();

    }

    @Override
    public void configProgress(int progress, int absProgress) {
        mProgress = absProgress;
        String progressStr = getString(R.string.config_wifi_pwd);
        switch (progress) {
            case 1:
                progressStr = getString(R.string.config_network_init);
                switchNetworkConnect();
                break;
            case 2:
                progressStr = getString(R.string.config_scan_gw);
                break;
            case 3:
                progressStr = getString(R.string.config_send_bind_request);
                break;
            case 4:
                progressStr = getString(R.string.config_set_manual);
                break;
            case 5:
                progressStr = getString(R.string.config_save_aes);
                break;
        }
        mStepView.setText(progressStr);
    }

    @Override
    public void configSuccess(String aes) {
        BLLogUtils.i("configSuccess ...");
        // Setting complete here stops the timer's timeout branch, and from now on onErrorResult
        // treats errors as failure; an empty key still goes to failure.
        mConfigComplete = true;
        if (TextUtils.isEmpty(aes)) {
            showToast("aes is null");
            toConfigFailed();
            return;
        }
        modDeviceInfo(aes);
    }


    /**
     * Merges "aes" into the existing private JSON and keeps its other keys. Empty data starts a
     * new object. Malformed JSON prints the stack trace and reports failure, and no update is sent.
     */
    private void modDeviceInfo(String aes) {
        String privatedata = mDeviceData.getPrivatedata();
        try {
            JSONObject privateObj;
            if (!TextUtils.isEmpty(privatedata)) {
                privateObj = new JSONObject(privatedata);
            } else {
                privateObj = new JSONObject();
            }
            // Example: {"name":"x"} with key k becomes {"name":"x","aes":"k"}; an existing aes
            // value is replaced.
            privateObj.put("aes", aes);
            // A successful reply arrives in onDevModSuccess, which opens the success screen;
            // errors arrive in onErrorResult.
            mDevicePresenter.modDevicePrivate(mDeviceData.getId(), mDeviceData.getDid(), privateObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            toConfigFailed();
        }
    }

    @Override
    public void configFailed(String errorCode, String error) {
        showToast(errorCode + " : " + error);
        toConfigFailed();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceConfigPresenter, mDevicePresenter};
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

    @Override
    public void onDeviceList(List<DeviceInfo> deviceList) {

    }

    @Override
    public void onDevAddSuccess(String first, String second, String third) {

    }

    @Override
    public void onDevModSuccess(String result) {
        toDeviceAddSuccess();
    }

    @Override
    public void onDevDelSuccess(String result) {

    }

    @Override
    public void onErrorResult(String errCode, String msg) {
        showToast(msg + errCode);
        // Errors before a result is handled only show a toast and leave the timer running. After
        // completion, for example a failed private-data update, they end in failure unless the
        // activity is already finishing.
        if (mConfigComplete && !isFinishing()) {
            toConfigFailed();
        }
    }

    private void toDeviceAddSuccess() {
        Intent intent = new Intent(mContext, DeviceAddSuccessActivity.class);
        // The success screen gets the device's did as INTENT_UUID and an INTENT_INDEX flag of
        // true.
        intent.putExtra("INTENT_UUID", mDeviceData.getDid());
        intent.putExtra("INTENT_INDEX", true);
        startActivity(intent);
        finish();
    }

    /**
     * Every failure path shows the timeout message whatever the cause, then replaces this screen
     * with the failure screen.
     */
    private void toConfigFailed() {
        showToast(getString(R.string.config_timeout));
        startActivity(new Intent(this, DeviceConfigFailedActivity.class));
        finish();
    }
}
