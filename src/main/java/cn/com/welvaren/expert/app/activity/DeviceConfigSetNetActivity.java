/*
 * Reads and writes a device's Wi-Fi or Ethernet settings over a UDP socket owned by the injected
 * presenter, while the phone is joined to the device's own access point. init takes the device and
 * the "INTENT_PARAM" mode from the intent, shows the matching panel, and opens the socket after
 * 500 ms if the SSID check passes. The get and set buttons repeat the check, open the socket if it
 * is not open yet, arm a 5 s timeout and call the presenter on a new thread. The presenter answers
 * through configSuccess, configResult and the progress callbacks. mSetInfo is shared by the
 * DHCP/static toggle, the set path and read results.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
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

public class DeviceConfigSetNetActivity extends BLBaseActivity implements IDeviceConfigSetMvpView {
    @BindView(R.id.ll_wifi)
    LinearLayout mWifiParamView;
    @BindView(R.id.ll_ethernet)
    LinearLayout mEthernetParamView;

    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.tv_tip)
    TextView mNetParamTip;

    @BindView(R.id.edit_ssid)
    BLInputTextView mEditSSIDView;
    @BindView(R.id.edit_pwd)
    BLInputTextView mEditPwdView;

    @BindView(R.id.sv_ip_dhcp)
    BLSingleItemView mBtIpDhcp;
    @BindView(R.id.sv_ip_static)
    BLSingleItemView mBtIpStatic;
    @BindView(R.id.ll_dhcp)
    LinearLayout mDhcpView;
    @BindView(R.id.edit_ip)
    BLInputTextView mEditIpView;
    @BindView(R.id.edit_mask)
    BLInputTextView mEditMaskView;
    @BindView(R.id.edit_gateway)
    BLInputTextView mEditGatewayView;
    @BindView(R.id.edit_domain)
    BLInputTextView mEditDomainView;


    @Inject
    DeviceConfigSetPresenter mDeviceConfigSetPresenter;
    /**
     * Comes from "INTENT_DEVICE". Its did is used both in the SSID check and as the device key in
     * every presenter call, so the screen requires this extra.
     */
    private DeviceData mDeviceData;

    /**
     * "WIFI" selects the Wi-Fi panel and "wifi_ap" requests. Any other value, including null, is
     * treated as Ethernet.
     */
    private String mNetType;
    /**
     * Set to true before the delayed open runs, so ensureUdpSocket cannot open a second socket
     * while the first is still pending.
     */
    private boolean mUdpStarted = false;
    /**
     * Collects the values to send. configSuccess replaces it with the object read from the device,
     * so later edits are written into that object.
     */
    private ParamConfigSetInfo mSetInfo = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_set_net;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set for any
        // base-class creation code.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDeviceConfigSetPresenter.destroy();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceConfigSetPresenter};
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));

        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mNetType = getIntent().getStringExtra("INTENT_PARAM");
        initView();
        setListener();
        startUdpTask();
    }

    private void initView() {
        if ("WIFI".equals(mNetType)) {
            mWifiParamView.setVisibility(View.VISIBLE);
            mNetParamTip.setText(R.string.config_select_wifi_des);
            mTitleBarLayout.setTitle(getString(R.string.device_param_wifi));
        } else {
            mEthernetParamView.setVisibility(View.VISIBLE);
            mNetParamTip.setText(R.string.config_select_ip);
            mTitleBarLayout.setTitle(getString(R.string.device_param_ethernet));
        }
        // Every screen starts in DHCP mode. This also creates mSetInfo with ethernet type "dhcp",
        // even on the Wi-Fi panel.
        showSelectView(true);
    }

    private void setListener() {
        mBtIpDhcp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSelectView(true);
            }
        });
        mBtIpStatic.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                showSelectView(false);
            }
        });
    }

    /**
     * With isDhcp true, the DHCP item shows its arrow and mDhcpView, which holds the
     * static-address fields, is hidden. The chosen type is stored as "dhcp" or "static", and
     * configEthernet reads it to decide whether to validate.
     */
    private void showSelectView(boolean isDhcp) {
        mBtIpDhcp.setRightArrowVisibility(isDhcp);
        mBtIpStatic.setRightArrowVisibility(!isDhcp);
        mDhcpView.setVisibility(!isDhcp ? View.VISIBLE : View.GONE);
        if (mSetInfo == null) {
            mSetInfo = new ParamConfigSetInfo();
        }
        mSetInfo.setEthernetType(isDhcp ? "dhcp" : "static");
    }

    // The phone must be connected to the device's own access point (SSID "GW_..." containing its did)
    private boolean checkSSID() {
        String wifiSSID = BLNetworkUtils.wifiSSID(mContext);
        // Example with did "abc123": "GW_abc123" passes, while "GW_xyz" and "abc123" fail. The
        // "GW_" prefix match is case-sensitive.
        return !TextUtils.isEmpty(wifiSSID) && wifiSSID.startsWith("GW_") && wifiSSID.contains(mDeviceData.getDid());
    }

    private void startUdpTask() {
        if (!checkSSID()) {
            BLToastUtils.show(R.string.config_select_ap);
            return;
        }
        mUdpStarted = true;
        // If the SSID check fails, the socket is not opened here; the get and set buttons open it
        // on first use instead. The 500 ms delay is posted on the thread that runs init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDeviceConfigSetPresenter.startUdpSocket(mDeviceData.getDid());
            }
        }, 500);
    }

    /**
     * Opens the socket at most once per activity, because the flag is shared with startUdpTask.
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
        // The timeout is armed before the request thread starts. It acts only if the loading view
        // is still showing after 5 s, so an answer that dismisses progress earlier turns it into a
        // no-op.
        checkTimeout();
        // The request runs off the UI thread. The keys "wifi_ap" and "ethernet" are the same
        // strings configSuccess matches on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("WIFI".equals(mNetType)) {
                    mDeviceConfigSetPresenter.readParamConfig(mDeviceData.getDid(), "wifi_ap");
                } else {
                    mDeviceConfigSetPresenter.readParamConfig(mDeviceData.getDid(), "ethernet");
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
        if (mSetInfo == null) {
            mSetInfo = new ParamConfigSetInfo();
        }
        ensureUdpSocket();
        checkTimeout();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("WIFI".equals(mNetType)) {
                    configWifiAp();
                } else {
                    configEthernet();
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread started by toSetParam, so messages go through showMsg. An empty
     * SSID is rejected, but an empty password is sent as is.
     */
    private void configWifiAp() {
        String ssid = mEditSSIDView.getText();
        String pwd = mEditPwdView.getText();
        if (TextUtils.isEmpty(ssid)) {
            showMsg(getString(R.string.config_input_wifi));
            return;
        }
        mSetInfo.setWifiSsid(ssid);
        mSetInfo.setWifiPwd(pwd);
        mDeviceConfigSetPresenter.setParamConfig(mDeviceData.getDid(), "wifi_ap", mSetInfo);
    }

    private void configEthernet() {
        String ip = mEditIpView.getText();
        String mask = mEditMaskView.getText();
        String gateway = mEditGatewayView.getText();
        String domain = mEditDomainView.getText();

        if ("static".equals(mSetInfo.getEthernetType())) {
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(mask) || TextUtils.isEmpty(gateway) || TextUtils.isEmpty(domain)) {
                showMsg(getString(R.string.config_input_ethernet));
                return;
            }
            if (!BLRegexUtils.isIP(ip) || !BLRegexUtils.isIP(gateway)) {
                showMsg(getString(R.string.config_input_ethernet));
                return;
            }
        }
        mSetInfo.setEthernetIp(ip);
        mSetInfo.setEthernetMask(mask);
        mSetInfo.setEthernetGateway(gateway);
        mSetInfo.setEthernetDns(domain);
        mDeviceConfigSetPresenter.setParamConfig(mDeviceData.getDid(), "ethernet", mSetInfo);
    }

    @Override
    public void configSuccess(String netType, ParamConfigSetInfo info) {
        // showSelectView below rewrites the stored type from the toggle. A type of "dhcp" stays
        // "dhcp", and any other value read from the device becomes "static".
        mSetInfo = info;
        if ("wifi_ap".equals(netType)) {
            mEditSSIDView.setText(info.getWifiSsid());
            mEditPwdView.setText(info.getWifiPwd());
        } else if ("ethernet".equals(netType)) {
            showSelectView("dhcp".equals(info.getEthernetType()));
            mEditIpView.setText(info.getEthernetIp());
            mEditMaskView.setText(info.getEthernetMask());
            mEditGatewayView.setText(info.getEthernetGateway());
            mEditDomainView.setText(info.getEthernetDns());
        }
    }

    @Override
    public void configResult(int result, String netType) {
        // 0 means success. Otherwise the toast joins the type and the code: "ethernet" with 3
        // shows "ethernet3".
        if (result == 0) {
            BLToastUtils.show(getString(R.string.set_success));
        } else {
            BLToastUtils.show(netType + result);
        }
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
     * Can be called from worker threads because the toast is posted to the UI thread.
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
     * The Handler belongs to the calling thread, the UI thread for button clicks. After 5000 ms it
     * checks that the activity is still alive, so no toast appears after the screen has closed.
     */
    private void checkTimeout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BLActivityUtils.isActivityAlive(DeviceConfigSetNetActivity.this)) {
                    if (isLoadingShow()) {
                        BLAppUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                BLToastUtils.show(getString(R.string.config_timeout));
                            }
                        });
                    }
                }
            }
        }, 5000);
    }
}
