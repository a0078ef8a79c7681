/*
 * Shows the step before deletion: a hint, plus a button that opens the password screen. The stored
 * project id picks the variant: exactly "74" shows the security-verification text with the button
 * visible. Any other value shows the company-account tip and hides the button as INVISIBLE, which
 * keeps its layout space.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.R;

/**
 * 删除账号提示
 */
public class AccountDeleteTipActivity extends BLBaseActivity {
    @BindView(R.id.tv_del_hint)
    TextView mDelHintView;
    @BindView(R.id.btn_verification)
    Button mBtnNext;

    @Override
    protected void init() {
        initView();
    }

    private void initView(){
        if ("74".equals(APPSettingConfig.info().getProjectId())) {
            mDelHintView.setText(R.string.del_security_verification);
            mBtnNext.setVisibility(View.VISIBLE);
        } else {
            mDelHintView.setText(R.string.company_account_delete_tip);
            mBtnNext.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_verification)
    protected void toNext(){
        // This screen is not finished, so closing the later deletion screens returns here.
        startActivity(new Intent(this, AccountDeleteActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_delete_tip;
    }
}
