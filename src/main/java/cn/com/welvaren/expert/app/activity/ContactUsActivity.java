/*
 * Shows the contact-us layout and only sets the status bar to white in init.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.welvaren.expert.R;

public class ContactUsActivity extends BLBaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
    }
}
