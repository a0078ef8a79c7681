/*
 * Shows the outcome of an account deletion, chosen by the boolean extra "INTENT_DATE", which is
 * false when absent. On success it hides the title bar's left text, then after three seconds logs
 * out, opens login and finishes every other tracked activity. On failure it shows the failed
 * panel. There, retry closes only this screen, and the title bar's left action finishes everything
 * except the home screen.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.welvaren.expert.R;

/**
 * 删除账号结果
 */
public class AccountDelResultActivity extends BLBaseActivity {
    @BindView(R.id.ll_success)
    LinearLayout mSuccessView;
    @BindView(R.id.ll_failed)
    RelativeLayout mFailedView;
    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // A missing extra counts as failure because the default is false.
        if (getIntent().getBooleanExtra("INTENT_DATE", false)) {
            // 删除成功
            mSuccessView.setVisibility(View.VISIBLE);
            mFailedView.setVisibility(View.GONE);
            // Hiding the left title action on success leaves the timed jump to login as the way
            // off this screen.
            mTitleBarLayout.setLeftTextViewVisible(View.GONE);
            delayLoginActivity();
        } else {
            // 删除失败
            mSuccessView.setVisibility(View.GONE);
            mFailedView.setVisibility(View.VISIBLE);
            // 从左边返回首页
            mTitleBarLayout.setLeftClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    toHomePageActivity();
                }
            });
        }
    }

    @OnClick(R.id.btn_retry)
    protected void toRetry() {
        // AccountDeleteActivity finishes itself after opening this screen, so retry returns to the
        // screen beneath it rather than to the password form.
        finish();
    }

    /**
     * 延时三秒自动跳转登录界面
     */
    private void delayLoginActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Runnable already runs on the thread whose looper the Handler was created on;
                // runOnUiThread runs it immediately when that is the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toLoginActivity();
                    }
                });
            }
        }, 3000);
    }

    /**
     * 自动跳转登录界面
     */
    private void toLoginActivity() {
        // The stored session is cleared before the login screen opens.
        APPSettingConfig.info().logout();
        startActivity(new Intent(mContext, LoginActivity.class));
        // This screen is not a LoginActivity, so it is finished here along with the rest.
        for (Activity activity : BLActivityUtils.getActivityList()) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    private void toHomePageActivity() {
        // No activity is started here; only HomePageActivity instances survive. This screen is
        // finished too, so the result relies on a home screen already being in the list.
        for (Activity activity : BLActivityUtils.getActivityList()) {
            if (!(activity instanceof HomePageActivity)) {
                activity.finish();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_del_result;
    }
}
