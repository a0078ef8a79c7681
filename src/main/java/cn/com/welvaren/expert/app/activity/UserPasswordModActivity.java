/*
 * Changes the account password. Two input fields enable the next button only while both hold at
 * least six characters. Tapping the button checks the new password and passes both values to the
 * injected AccountPresenter. On success the user is told to sign in again, the stored login is
 * cleared, LoginActivity is started and the other open activities are finished. Errors only show a
 * toast.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.tool.CommonUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class UserPasswordModActivity extends BLBaseActivity implements IAccountMvpView {

    @Inject
    AccountPresenter mAccountPresenter;

    @BindView(R.id.edit_old_pwd)
    BLInputTextView mOldPwdInputView;

    @BindView(R.id.edit_new_pwd)
    BLInputTextView mNewPwdInputView;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Injecting before super.onCreate means mAccountPresenter is already assigned when the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_password_mod;
    }

    @Override
    protected void init() {
        // The button starts disabled and changes only through the two text listeners below.
        mBtnNext.setEnabled(false);
        // Each listener reads its own field from the Editable s and the other field through
        // getText. Old "abc123" with new "abcde" has lengths 6 and 5, so the button stays
        // disabled; a sixth character in the new field enables it.
        mOldPwdInputView.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String newPwd = mNewPwdInputView.getText();
                if (newPwd.length() >= 6 && s.length() >= 6) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
        mNewPwdInputView.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String oldPwd = mOldPwdInputView.getText();
                if (oldPwd.length() >= 6 && s.length() >= 6) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }
        });
    }

    /**
     * The two empty checks are kept even though the button is disabled below six characters. A new
     * password that CommonUtils.isLetterDigit rejects shows the same input_new_pwd toast as an
     * empty one.
     */
    @OnClick(R.id.btn_next)
    protected void toModPassword() {
        String oldPwd = mOldPwdInputView.getText();
        String newPwd = mNewPwdInputView.getText();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(R.string.input_old_pwd);
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast(R.string.input_new_pwd);
        } else if (CommonUtils.isLetterDigit(newPwd)) {
            mAccountPresenter.changeAccountPwd(oldPwd, newPwd);
        } else {
            showToast(R.string.input_new_pwd);
        }
    }

    /**
     * The success toast joins the two strings directly, then the session is ended right away.
     */
    @Override
    public void onSuccess() {
        showToast(getString(R.string.mod_success) + getString(R.string.login_again));
        toLoginActivity();
    }

    @Override
    public void onError(String code, String errormsg) {
        showToast(errormsg + code);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[] {mAccountPresenter};
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    /**
     * Clears the stored login, starts LoginActivity, then finishes every activity in
     * BLActivityUtils.getActivityList that is not a LoginActivity, including this one.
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
}
