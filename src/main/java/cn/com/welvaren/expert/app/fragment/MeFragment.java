/*
 * Shows the signed-in user's name and account and opens the user's settings screens. The account
 * name is written once in init, while the display name is rewritten in every onResume. One click
 * handler, btnClick, serves five rows. It maps each row's view id to an activity and starts that
 * activity with an explicit intent built by toActivity.
 */
package cn.com.welvaren.expert.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.AboutAppActivity;
import cn.com.welvaren.expert.app.activity.ContactUsActivity;
import cn.com.welvaren.expert.app.activity.DeviceGroupActivity;
import cn.com.welvaren.expert.app.activity.DeviceShareActivity;
import cn.com.welvaren.expert.app.activity.UserInfoActivity;

public class MeFragment extends BLBaseFragment {


    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_user_account)
    TextView mUserAccount;


    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_me, null);
    }

    @Override
    protected void init() {
        // Set only once, when the fragment initialises, because no code in this fragment changes
        // the account.
        mUserAccount.setText(APPSettingConfig.info().getAccountName());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a name changed on another screen shows as soon as the user
        // comes back to this fragment.
        mUserName.setText(APPSettingConfig.info().getDisplayName());

    }

    /**
     * All five rows share this handler, and the view id chooses the target. For example, tapping
     * slv_about starts AboutAppActivity. An id outside the five does nothing.
     */
    @OnClick({R.id.rl_user_info, R.id.slv_device_share, R.id.slv_device_control, R.id.slv_contact_us, R.id.slv_about})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                toActivity(UserInfoActivity.class);
                break;
            case R.id.slv_device_share:
                toActivity(DeviceShareActivity.class);
                break;
            case R.id.slv_device_control:
                toActivity(DeviceGroupActivity.class);
                break;
            case R.id.slv_contact_us:
                toActivity(ContactUsActivity.class);
                break;
            case R.id.slv_about:
                toActivity(AboutAppActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Starts cls as an explicit activity from the fragment's context. The type parameter only
     * types the class argument.
     */
    private <T> void toActivity(Class<T> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        startActivity(intent);
    }
}
