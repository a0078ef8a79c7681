/*
 * Tells the user to join the device's access point and moves on to DeviceConfigSetActivity once
 * the phone's Wi-Fi SSID matches that device. The tip text carries the network name (GW_ plus the
 * did) and a fixed key, both highlighted, and the first device picture URL is loaded into the
 * icon. Location and Wi-Fi permissions are requested on start and rechecked on next. The screen
 * advances on its own in onResume whenever the SSID already matches; otherwise next offers a
 * dialog to the system Wi-Fi settings.
 */
package cn.com.welvaren.expert.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceData;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DeviceConfigTipActivity extends BLBaseActivity {

    /**
     * Request code that ties the EasyPermissions result to checkPermission.
     */
    public static final int CHECK_MAIN_PERMISSION = 1101;

    @BindView(R.id.tv_config_tip2)
    TextView mApStepView;

    @BindView(R.id.iv_dev)
    ImageView mDevIcon;

    private DeviceData mDeviceData;

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");

        initView();

        checkPermission();
    }

    private void initView() {
        // For did "A1" the name is "GW_A1", the same pattern that checkApConnect accepts.
        String apName = "GW_" + mDeviceData.getDid();
        String step = getString(R.string.config_tip2);
        String tip = String.format(step, apName, "12345678");
        SpannableStringBuilder ssb = new SpannableStringBuilder(tip);

        int index1 = tip.lastIndexOf(apName);
        int index2 = tip.lastIndexOf("12345678");

        // The whole tip is first set to the text_disable color. The next two spans, added later,
        // recolor the network name and key in the theme color.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_disable)), 0, tip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_normal)), index1, index1 + apName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The 8 is the length of the fixed key literal formatted in above, so the span covers
        // exactly that key.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_normal)), index2, index2 + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mApStepView.setText(ssb);

        String picUrls = mDeviceData.getDevPicUrl();
        // Only a comma-separated list is loaded, using its first entry: "a.png,b.png" loads
        // "a.png". A value with no comma leaves the layout's icon as it is. If the load fails, the
        // gateway icon is shown.
        if (!TextUtils.isEmpty(picUrls) && picUrls.contains(",")) {
            String url = picUrls.split(",")[0];
            GlideApp.with(mContext).load(url).error(R.mipmap.m_gateway).into(mDevIcon);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_tip;
    }

    @OnClick(R.id.btn_next)
    protected void toNext() {
        // If permissions are missing, the request is shown and the tap ends there; the user
        // presses next again after granting.
        if (!checkPermission()) {
            return;
        }
        if (checkApConnect()) {
            toConfigActivity();
        } else {
            // The dialog's confirm button only opens the Wi-Fi settings. On return, onResume
            // checks the SSID again.
            BLAlertDialog.Builder(mContext)
                    .setMessage(getString(R.string.config_select_ap))
                    .setConfirmButton(getString(R.string.go_setting), getResources().getColor(R.color.theme_normal),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btnView) {
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                }
                            }
                    )
                    .show(true);
        }
    }

    private void toConfigActivity() {
        Intent intent = new Intent(mContext, DeviceConfigSetActivity.class);
        // Forwards the original extra rather than mDeviceData, so the next screen gets the same
        // serialized device.
        intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
        startActivity(intent);
        // Finishing removes the tip from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private boolean checkApConnect() {
        String ssid = BLNetworkUtils.wifiSSID(mContext);
        // Same test as in the server settings screen: the SSID needs the GW_ prefix and must
        // contain the did anywhere.
        return !TextUtils.isEmpty(ssid) && ssid.startsWith("GW_") && ssid.contains(mDeviceData.getDid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果已经连接到 AP 模式，直接进入 下一步
        if (checkApConnect()) {
            toConfigActivity();
        }
    }


    @AfterPermissionGranted(CHECK_MAIN_PERMISSION)
    private boolean checkPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            BLLogUtils.i("位置权限正常");
            return true;
        } else {
            BLLogUtils.e("没有位置权限");
            EasyPermissions.requestPermissions(this, "设备配网需要定位权限", CHECK_MAIN_PERMISSION, perms);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, DeviceConfigTipActivity.this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        BLLogUtils.i(String.format("已授权：%s", perms));
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing here. Only a permanent denial shows a dialog that opens this
        // app's details page in system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BLAlertDialog.Builder(mContext).setMessage("设备配网需要定位权限")
                    .setConfirmButton(getString(R.string.go_setting), getResources().getColor(R.color.theme_normal),
                            new BLAlertDialog.OnBLDialogBtnListener() {
                                @Override
                                public void onClick(Button btnView) {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }
                            }
                    )
                    .show(true);
        }
    }
}
