/*
 * Lets the user pick MQTT, TCP or UDP and then read or write a device's server settings over a UDP
 * link to the device. The device comes from the "INTENT_DEVICE" extra. Each read or write first
 * checks that the phone is joined to that device's access point. It then makes sure the UDP socket
 * is open, starts a 5 s watchdog on the loading view, and calls the injected presenter on a worker
 * thread. The presenter reports back through configSuccess, configResult and the progress
 * callbacks, which fill the form, show toasts and show or hide loading.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceConfigSetMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.ParamConfigSetInfo;
import cn.com.welvaren.expert.app.presenter.DeviceConfigSetPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DeviceConfigSetServerActivity extends BLBaseActivity implements IDeviceConfigSetMvpView {

    @BindView(R.id.sv_mqtt)
    BLSingleItemView mBtMqtt;

    @BindView(R.id.sv_tcp)
    BLSingleItemView mBtTcp;

    @BindView(R.id.sv_udp)
    BLSingleItemView mBtUdp;

    @BindView(R.id.rl_user)
    RelativeLayout mUserView;

    @BindView(R.id.rl_pwd)
    RelativeLayout mPasswordView;


    @BindView(R.id.edit_ip)
    BLInputTextView mEditIpView;

    @BindView(R.id.edit_port)
    BLInputTextView mEditPortView;

    @BindView(R.id.edit_user)
    BLInputTextView mEditUserView;

    @BindView(R.id.edit_pwd)
    BLInputTextView mEditPwdView;


    @Inject
    DeviceConfigSetPresenter mDeviceConfigSetPresenter;

    /**
     * Deserialized from the launching intent in init; every presenter call uses its did, so the
     * extra must be present.
     */
    private DeviceData mDeviceData;
    /**
     * Created on the first set tap or replaced by configSuccess, so a write sends back any fields
     * the form does not edit.
     */
    private ParamConfigSetInfo mSetInfo = null;
    /**
     * Set to true as soon as a socket open is started or scheduled, so that at most one open
     * request is made per activity.
     */
    private boolean mUdpStarted = false;

    private final int MQTT = 1;
    private final int TCP = 2;
    private final int UDP = 3;
    /**
     * Holds the MQTT, TCP or UDP value last passed to showSelectView; the worker threads read it
     * to choose what to do.
     */
    private int mNetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base onCreate, so the presenter field is already set for
        // anything the base class does during creation.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the activity itself has finished tearing down.
        mDeviceConfigSetPresenter.destroy();
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        setListener();
        // The screen opens with MQTT selected, the only type the get and set actions handle.
        showSelectView(MQTT);
        startUdpTask();
    }

    private void setListener() {
        mBtMqtt.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSelectView(MQTT);
            }
        });
        mBtTcp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSelectView(TCP);
            }
        });
        mBtUdp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSelectView(UDP);
            }
        });
    }


    /**
     * Moves the arrow marker to the chosen row and records the type. The user and password rows
     * are shown only for MQTT and hidden (GONE) for the other two.
     */
    private void showSelectView(int type) {
        mNetType = type;
        mBtMqtt.setRightArrowVisibility(MQTT == type);
        mBtTcp.setRightArrowVisibility(TCP == type);
        mBtUdp.setRightArrowVisibility(UDP == type);
        if (type == MQTT) {
            mUserView.setVisibility(View.VISIBLE);
            mPasswordView.setVisibility(View.VISIBLE);
        } else {
            mUserView.setVisibility(View.GONE);
            mPasswordView.setVisibility(View.GONE);
        }
    }

    private boolean checkSSID() {
        String ssid = BLNetworkUtils.wifiSSID(mContext);
        // The SSID must start with the GW_ prefix and contain the did anywhere, so for did "A1"
        // both "GW_A1" and "GW_xA1x" pass.
        return !TextUtils.isEmpty(ssid) && ssid.startsWith("GW_") && ssid.contains(mDeviceData.getDid());
    }

    /**
     * 开启 udp 连接设备服务
     */
    private void startUdpTask() {
        if (!checkSSID()) {
            BLToastUtils.show(R.string.config_select_ap);
            return;
        }
        // Set before the delay runs, so a tap within those 500 ms does not open a second socket
        // through ensureUdpSocket.
        mUdpStarted = true;
        // The socket is opened 500 ms later on the current thread's looper, not at once; if the
        // SSID check fails, the get and set buttons open it on first use instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDeviceConfigSetPresenter.startUdpSocket(mDeviceData.getDid());
            }
        }, 500);
    }

    /**
     * Opens the socket at once, for the case where startUdpTask failed its SSID check at startup.
     */
    private void ensureUdpSocket() {
        if (!mUdpStarted) {
            mUdpStarted = true;
            mDeviceConfigSetPresenter.startUdpSocket(mDeviceData.getDid());
        }
    }

    @OnClick(R.id.btn_get)
    protected void toGetParam() {
        if (!checkSSID()) {
            BLToastUtils.show(R.string.config_select_ap);
            return;
        }
        ensureUdpSocket();
        // The watchdog is started before the worker thread, so a reply that never arrives still
        // clears the loading view.
        checkTimeout();
        // The request runs off the UI thread. TCP and UDP only show the developing notice, which
        // is posted back to the UI through showMsg.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mNetType == MQTT) {
                    mDeviceConfigSetPresenter.readParamConfig(mDeviceData.getDid(), "mqtt");
                } else {
                    showMsg(getString(R.string.developing));
                }
            }
        }).start();

    }

    @OnClick(R.id.btn_set)
    protected void toSetParam() {
        if (!checkSSID()) {
            BLToastUtils.show(R.string.config_select_ap);
            return;
        }
        // Created lazily, and kept across taps so that values from the last successful read are
        // sent again with the edited ones.
        if (mSetInfo == null) {
            mSetInfo = new ParamConfigSetInfo();
        }
        ensureUdpSocket();
        checkTimeout();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mNetType == MQTT) {
                    configMqtt();
                } else {
                    showMsg(getString(R.string.developing));
                }
            }
        }).start();

    }

    /**
     * All four inputs must be non-empty and the IP must pass the IP pattern check, otherwise the
     * MQTT input prompt is shown and nothing is sent.
     */
    private void configMqtt() {
        String ip = mEditIpView.getText();
        String port = mEditPortView.getText();
        String user = mEditUserView.getText();
        String pwd = mEditPwdView.getText();
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) ||
                TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd) ||
                !BLRegexUtils.isIP(ip)) {
            showMsg(getString(R.string.config_input_mqtt));
            return;
        }

        int portValue;
        try {
            // "1883" parses to 1883. "18a3", or anything too large for an int, throws and falls
            // back to the same prompt.
            portValue = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            showMsg(getString(R.string.config_input_mqtt));
            return;
        }

        // Only these four fields are overwritten, and the rest of mSetInfo is passed through
        // unchanged.
        mSetInfo.setEthernetIp(ip);
        mSetInfo.setPort(portValue);
        mSetInfo.setUserPwd(pwd);
        mSetInfo.setUserName(user);

        mDeviceConfigSetPresenter.setParamConfig(mDeviceData.getDid(), "mqtt", mSetInfo);
    }

    @Override
    public void configSuccess(String type, ParamConfigSetInfo param) {
        mSetInfo = param;
        if ("mqtt".equals(type)) {
            mEditIpView.setText(param.getEthernetIp());
            mEditPortView.setText("" + param.getPort());
            mEditUserView.setText(param.getUserName());
            mEditPwdView.setText(param.getUserPwd());
            showSelectView(MQTT);
        }
    }

    @Override
    public void configResult(int result, String msg) {
        // Zero means success. Any other code is appended straight after msg, so "error" with code
        // 3 shows "error3".
        if (result == 0) {
            BLToastUtils.show(getString(R.string.set_success));
        } else {
            BLToastUtils.show(msg + result);
        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{
                mDeviceConfigSetPresenter
        };
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_set_server;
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

    /**
     * Toasts from any thread by posting to the UI thread, which the worker threads need.
     */
    private void showMsg(final String msg) {
        BLAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    /**
     * Checks 5000 ms after a request. Loading is hidden with a timeout toast only if the activity
     * is still alive and loading is still showing. A reply at 2 s that dismisses loading leaves
     * nothing for the check to do.
     */
    private void checkTimeout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BLActivityUtils.isActivityAlive(DeviceConfigSetServerActivity.this) && isLoadingShow()) {
                    BLAppUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            BLToastUtils.show(getString(R.string.config_timeout));
                        }
                    });
                }
            }
        }, 5000);
    }
}
