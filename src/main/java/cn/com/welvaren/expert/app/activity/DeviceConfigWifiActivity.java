/*
 * Collects the Wi-Fi network name and password for device network setup and passes them on to
 * DeviceConfigApActivity, together with the device object from the starting intent. init fills the
 * name field from the current connection and registers a connectivity receiver that refills it
 * whenever Wi-Fi is connected. It also asks for location and Wi-Fi state permissions; the receiver
 * is unregistered in onDestroy. Permission results are routed through EasyPermissions, which
 * re-runs checkPermission once every requested permission is granted because of its
 * AfterPermissionGranted annotation.
 */
package cn.com.welvaren.expert.app.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLNetworkUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DeviceConfigWifiActivity extends BLBaseActivity {

    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation, so
     * EasyPermissions can match a grant back to checkPermission.
     */
    public static final int     CHECK_MAIN_PERMISSION = 1101;

    @BindView(R.id.edit_ssid)
    BLInputTextView             mEditSSIDView;

    @BindView(R.id.edit_pwd)
    BLInputTextView             mEditPwdView;

    private WifiBroadcastReceiver mWifiBroadcastReceiver;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_config_wifi;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The receiver stays registered until onDestroy, so the name field follows Wi-Fi changes
        // made in the settings screen opened by toSwitchWifi.
        registerWifiBroadcast();
        // On recent Android versions the network name can be unreadable without location
        // permission, so checkPermission fills the field again once access is held.
        initSSIDView();
        checkPermission();
    }

    private void initSSIDView(){
        String ssid = BLNetworkUtils.wifiSSID(mContext);
        mEditSSIDView.setText(ssid);
    }

    @OnClick(R.id.btn_switch)
    protected void toSwitchWifi() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    protected void toNext(){
        // Only the name is required; an empty password is passed on as is, for example for an open
        // network.
        String ssid = mEditSSIDView.getText();
        String pwd = mEditPwdView.getText();
        if (TextUtils.isEmpty(ssid)){
            showToast(getString(R.string.config_input_wifi));
            return;
        }
        Intent  intent = new Intent(mContext, DeviceConfigApActivity.class);
        // The device extra is forwarded unchanged under the same key, so the next screen receives
        // whatever the caller supplied.
        intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
        intent.putExtra("INTENT_SSID", ssid);
        intent.putExtra("INTENT_PWD", pwd);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the next step
        // skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterWifiBroadcast();
    }

    /**
     * The null check makes repeated calls register only one receiver.
     */
    public void registerWifiBroadcast(){
        if(null == mWifiBroadcastReceiver){
            mWifiBroadcastReceiver = new WifiBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mWifiBroadcastReceiver, intentFilter);
        }
    }

    public void unregisterWifiBroadcast(){
        if(null != mWifiBroadcastReceiver){
            unregisterReceiver(mWifiBroadcastReceiver);
            // Clearing the field lets registerWifiBroadcast register again and stops a second
            // unregister, which Android rejects with IllegalArgumentException for a receiver it
            // does not know.
            mWifiBroadcastReceiver = null;
        }
    }

    //Wifi 广播监听 类
    class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts also arrive for disconnects and mobile data; the field is
            // refreshed only while Wi-Fi is connected, so it keeps the last name otherwise.
            if (BLNetworkUtils.isWifiConnect(mContext)) {
                initSSIDView();
            }
        }
    }

    /**
     * EasyPermissions calls this method again after all requested permissions are granted; that
     * call takes the first branch and refreshes the name.
     */
    @AfterPermissionGranted(CHECK_MAIN_PERMISSION)
    private void checkPermission(){
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            BLLogUtils.i("位置权限正常");
            initSSIDView();
        } else {
            BLLogUtils.e("没有位置权限");
            // The rationale text is shown to the user when needed; the outcome arrives through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, "设备配网需要定位权限",
                    CHECK_MAIN_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, onPermissionsGranted, onPermissionsDenied and the
        // AfterPermissionGranted re-run would never fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        BLLogUtils.i(String.format("已授权：%s", perms));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("设备配网需要打开定位权限");
        // Once a permission is permanently denied the system prompt no longer appears, so the user
        // is offered the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
