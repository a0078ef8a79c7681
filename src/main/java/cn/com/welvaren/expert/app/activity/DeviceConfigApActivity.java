/*
 * Guides the user onto the gateway's own access point. The step text shows the expected network
 * name, built from a prefix and the device id, and its password, and a button opens system Wi-Fi
 * settings. Each time the screen resumes it checks the current SSID; if the SSID starts with the
 * prefix, it forwards the device, SSID and password extras to DeviceConfigActivity and closes.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceData;

public class DeviceConfigApActivity extends BLBaseActivity {

    @BindView(R.id.tv_step_1)
    TextView mApStepView;

    private DeviceData mDeviceData;

    /**
     * Only this prefix is matched against the connected SSID, not the device id, so any network
     * whose name starts with it passes. Example: device id ABC is shown as GW_ABC.
     */
    private final String AP_PRE = "GW_";
    private final String AP_PWD = "12345678";


    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_ap;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mApStepView.setText(String.format(getString(R.string.config_select_ap_step_1), AP_PRE + mDeviceData.getDid(), AP_PWD));
    }

    @OnClick(R.id.btn_setting)
    protected void gotoSetting() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }


    private void checkApConnect() {
        String connectedWifiSsid = BLNetworkUtils.wifiSSID(mContext);
        if (!TextUtils.isEmpty(connectedWifiSsid) && connectedWifiSsid.startsWith(AP_PRE)) {
            Intent intent = new Intent(mContext, DeviceConfigActivity.class);
            // The extras are copied from this screen's intent as they are; DeviceConfigActivity
            // reads the SSID and password back as strings.
            intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
            intent.putExtra("INTENT_SSID", getIntent().getSerializableExtra("INTENT_SSID"));
            intent.putExtra("INTENT_PWD", getIntent().getSerializableExtra("INTENT_PWD"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Checking in onResume covers both the first display and the return from the settings
        // screen opened by gotoSetting.
        super.onResume();
        checkApConnect();
    }
}
