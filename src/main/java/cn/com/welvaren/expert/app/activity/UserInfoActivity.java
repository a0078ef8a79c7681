/*
 * Shows the signed-in user's profile screen, with entries for the nickname, the password and
 * account deletion, plus a logout button. Each entry opens its own activity through toActivity.
 * Logout first asks for confirmation in a dialog, then clears the stored login, starts
 * LoginActivity and finishes the other open activities. The nickname value is refreshed in
 * onResume from APPSettingConfig, so a change made on another screen shows up when the user
 * returns here.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.customview.BLListAlert;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

public class UserInfoActivity extends BLBaseActivity {

    /**
     * Bound by UserInfoActivity_ViewBinding, which also routes clicks on this view to btnClick.
     */
    @BindView(R.id.slv_nick_name)
    BLSingleItemView mNickNameView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
    }

    /**
     * Runs on every return to the foreground, so a name saved in UserNameEditActivity is shown
     * without restarting this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mNickNameView.setValue(APPSettingConfig.info().getDisplayName());
    }

    /**
     * One handler serves four IDs and dispatches on view.getId(); an ID without a case in the
     * switch returns without doing anything.
     */
    @OnClick({R.id.rl_user_icon, R.id.slv_nick_name, R.id.slv_mod_pwd, R.id.sv_del_account})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.slv_nick_name:
                toActivity(UserNameEditActivity.class);
                break;
            case R.id.slv_mod_pwd:
                toActivity(UserPasswordModActivity.class);
                break;
            case R.id.sv_del_account:
                toActivity(AccountDeleteTipActivity.class);
                break;
        }
    }

    /**
     * Logout happens only from the confirm button's listener; the cancel button is given no
     * listener here.
     */
    @OnClick(R.id.tv_logout)
    protected void toLogout() {
        BLAlertDialog.Builder(mContext).setMessage(getString(R.string.logout_desc))
                .setConfirmButton(getString(R.string.sign_out),
                        getResources().getColor(R.color.theme_normal),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                toLoginActivity();
                            }
                        }).setCancelButton(getString(R.string.cancel)).show();
    }

    /**
     * Clears the stored login before starting LoginActivity, then finishes every activity returned
     * by BLActivityUtils.getActivityList that is not a LoginActivity, which closes this screen as
     * well.
     */
    private void toLoginActivity() {
        APPSettingConfig.info().logout();
        startActivity(new Intent(mContext, LoginActivity.class));
        List<Activity> activityList = BLActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Builds an explicit intent for the given class and starts it from mContext without passing
     * any extras.
     */
    private <T> void toActivity(Class<T> tClass) {
        Intent intent = new Intent();
        intent.setClass(mContext, tClass);
        startActivity(intent);
    }

    private void toEditUserIcon() {
        String[] arrayShare = new String[] {
                "拍照", "从手机相册中选择"
        };

        BLListAlert.showAlert(this, null, arrayShare,
                getResources().getColor(R.color.blue), new BLListAlert.OnItemClickLister() {
                    @Override
                    public void onClick(final int index) {
                    }
                });
    }
}
