/*
 * Shows a device that is offline: the device is read from the INTENT_DEVICE extra, and its name is
 * shown in the title bar, or an empty title when the extra is absent. The config button calls
 * showDeveloping.
 */
package cn.com.welvaren.expert.app.activity;

import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceData;

public class DeviceOfflineActivity extends BLBaseActivity {

    private DeviceData mDeviceData;

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // This extra may be null here; initTitleView checks for that before reading the name.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        initTitleView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_offline;
    }

    private void initTitleView() {
        TitleBarLayout titleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);
        titleBarLayout.setTitle(mDeviceData != null ? mDeviceData.getName() : "");
    }

    @OnClick(R.id.btn_config)
    protected void toDeviceConfig() {
        showDeveloping();
    }

}
