/*
 * Second step of registration or password reset. It takes a verification code and a new password
 * entered twice for the phone number passed in, then submits them through AccountPresenter. The
 * countdown starts on entry, and its resend action asks the presenter for another code. Resend and
 * submission both report back through onSuccess, so mResending records which one was sent last.
 * Only a submission's success logs out and closes the screen. Back and the title bar's left button
 * both open a confirm dialog rather than leaving directly.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.view.BLInputCountdownView;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.tool.CommonUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AccountVCodeActivity extends BLBaseActivity implements IAccountMvpView {

    @Inject
    AccountPresenter mAccountPresenter;

    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;
    @BindView(R.id.tv_top)
    TextView mTvTopTip;
    @BindView(R.id.v_verify_code)
    BLInputCountdownView mVerifyCode;
    @BindView(R.id.edit_password)
    BLInputTextView mEditPassword;
    @BindView(R.id.edit_password_again)
    BLInputTextView mEditPasswordAgain;

    /**
     * Taken from the INTENT_PHONE extra. It is shown in the tip, reused for resend, and sent with
     * registration or reset.
     */
    private String mPhoneNumber;
    private boolean mIsRegister;
    /**
     * Set true by a resend and false by toNext. While it is true, onSuccess does nothing.
     */
    private boolean mResending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_vcode;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mAccountPresenter};
    }

    @Override
    protected void init() {
        initTitleView();
        initSendView();
        setListener();
        // The extras are read before initTopTipView, which formats and searches for mPhoneNumber.
        mIsRegister = getIntent().getBooleanExtra("INTENT_TYPE", false);
        mPhoneNumber = getIntent().getStringExtra("INTENT_PHONE");
        initTopTipView();
    }

    private void initTitleView() {
        mTitleBarLayout.setLeftClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initTopTipView() {
        // The number must be non-null and appear verbatim in the formatted text. Otherwise indexOf
        // fails or returns -1, and setSpan throws.
        mTvTopTip.setText(String.format(getString(R.string.send_vcode_desc), mPhoneNumber));
        int start = mTvTopTip.getText().toString().indexOf(mPhoneNumber);
        // For example, if the tip reads "Code sent to 12345678901", then start is 13 and end is
        // 24.
        int end = start + mPhoneNumber.length();
        ColorStateList stateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_normal));
        SpannableStringBuilder spannable = new SpannableStringBuilder(mTvTopTip.getText());
        // Bold, in the theme color. A size of 0 leaves the existing text size unchanged.
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, 0, stateList, null);
        spannable.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTopTip.setText(spannable);
    }

    private void initSendView() {
        mVerifyCode.startCount();
        // Opens a numeric keyboard for the code field.
        mVerifyCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void setListener() {
        mVerifyCode.setOnReSendClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Set before the request so that the success callback for this resend is ignored.
                mResending = true;
                mAccountPresenter.getCheckCode(mPhoneNumber);
                // Restarts the countdown for the new code.
                mVerifyCode.startCount();
            }
        });
    }


    /**
     * Validates in order: code, then password, then confirmation. It stops at the first failure
     * with its own toast. Only if all three pass is a request sent, and the mode selects register
     * or reset.
     */
    @OnClick(R.id.btn_next)
    protected void toNext() {
        String vCode = mVerifyCode.getText();
        String password = mEditPassword.getText();
        if (TextUtils.isEmpty(vCode)) {
            BLToastUtils.show(R.string.input_v_code);
            return;
        }
        // The password rule is whatever CommonUtils.isLetterDigit accepts.
        if (!CommonUtils.isLetterDigit(password)) {
            BLToastUtils.show(R.string.input_new_pwd);
            return;
        }
        if (!password.equals(mEditPasswordAgain.getText())) {
            BLToastUtils.show(R.string.input_pwd_again_error);
            return;
        }
        // Cleared so that the success of this submission is acted on in onSuccess.
        mResending = false;
        if (mIsRegister) {
            mAccountPresenter.registerAccount(mPhoneNumber, password, vCode);
        } else {
            mAccountPresenter.resetAccountPwd(mPhoneNumber, password, vCode);
        }
    }


    @Override
    public void onSuccess() {
        if (mResending) {
            return;
        }
        // Joins the result text for the mode with the login-again text into one toast.
        showToast(getString(mIsRegister ? R.string.register_success : R.string.mod_success) + getString(R.string.login_again));
        toLoginActivity();
    }

    @Override
    public void onError(String err, String msg) {
        // The message and error code are joined without a separator.
        showToast(msg + err);
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }


    /**
     * Logs out through APPSettingConfig and finishes. No login screen is started here.
     */
    private void toLoginActivity() {
        APPSettingConfig.info().logout();
        finish();
    }

    /**
     * super is never called, so Back alone cannot close the screen. Only the dialog's confirm
     * button finishes it.
     */
    @Override
    public void onBackPressed() {
        toBack();
    }


    /**
     * Confirming finishes the activity. The cancel button is given no listener.
     */
    private void toBack() {
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.operate_cancel_tip))
                .setConfirmButton(getString(R.string.sign_out), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        AccountVCodeActivity.this.finish();
                    }
                }).setCancelButton(getString(R.string.to_continue))
                .show();
    }
}
