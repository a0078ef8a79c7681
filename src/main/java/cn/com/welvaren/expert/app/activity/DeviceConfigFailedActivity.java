/*
 * Shows the configuration-failed screen with a white status bar. The retry button only finishes
 * it, returning to the screen below, since DeviceConfigActivity finishes itself when opening this
 * one.
 */
package cn.com.welvaren.expert.app.activity;

import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.welvaren.expert.R;

public class DeviceConfigFailedActivity extends BLBaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_config_failed;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
    }
    @OnClick(R.id.btn_retry)
    protected void toRetry() {
        finish();
    }
}
