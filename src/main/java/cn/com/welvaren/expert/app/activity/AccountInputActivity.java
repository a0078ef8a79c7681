/*
 * Collects a phone number for either registration or password reset and asks the injected
 * AccountPresenter to send a verification code to it. The mode comes from the boolean INTENT_TYPE
 * extra and drives the title, whether the terms sentence is shown, and whether the terms box must
 * be ticked before sending. The presenter answers through the IAccountMvpView callbacks. onSuccess
 * forwards the phone and mode to AccountVCodeActivity and closes this screen, while onError shows
 * a toast.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.app.view.Clickable;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AccountInputActivity extends BLBaseActivity implements IAccountMvpView {

    /**
     * Set by AndroidInjection in onCreate. It is the only presenter this screen hands out through
     * getPresenterArray.
     */
    @Inject
    protected AccountPresenter mAccountPresenter;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.edit_phone)
    BLInputTextView mEditPhone;
    @BindView(R.id.cb_agree)
    CheckBox mCheckBoxView;
    @BindView(R.id.tv_agree_content)
    TextView mTvAgreeContent;
    @BindView(R.id.ll_check_agree_view)
    LinearLayout mCheckAgreeLayout;
    @BindView(R.id.btn_get_v_code)
    Button mBtnGetVCode;

    /**
     * True for registration, false for password reset. It is read once in init and passed on
     * unchanged to the next screen in onSuccess.
     */
    private boolean mIsRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mAccountPresenter is already set if the base
        // class reads getPresenterArray during its own onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void init() {
        // A missing extra defaults to false, so the screen falls back to password-reset mode.
        mIsRegister = getIntent().getBooleanExtra("INTENT_TYPE", false);
        mTitleView.setText(mIsRegister ? R.string.register_phone : R.string.password_reset);
        initInputView();
        if (mIsRegister) {
            // The agreement row is built and made visible only for registration.
            initCheckAgreeView();
        }
    }

    /**
     * The button starts disabled and is re-evaluated after every edit, so it can only be tapped
     * once the field holds exactly 11 characters.
     */
    private void initInputView() {
        mBtnGetVCode.setEnabled(false);
        mEditPhone.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. For example, 10 or 12 characters disable the
                // button, and any 11 characters enable it. The real format check happens in
                // toSendVCode.
                mBtnGetVCode.setEnabled(s.length() == 11);
            }
        });
    }

    /**
     * Builds one sentence from four strings. The first part toggles the checkbox when tapped, the
     * second and fourth open local HTML pages in WebViewActivity, and the third is plain text with
     * no span.
     */
    private void initCheckAgreeView() {
        mCheckAgreeLayout.setVisibility(View.VISIBLE);
        String part1 = getString(R.string.terms_have_read);
        String part2 = getString(R.string.terms_privacy);
        String part3 = getString(R.string.common_and);
        String part4 = getString(R.string.terms_agreement);
        BLSpanUtils spanUtils = new BLSpanUtils();
        spanUtils.append(part1).setSpans(new Clickable(getResources().getColor(R.color.color_444), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mCheckBoxView.setChecked(!mCheckBoxView.isChecked());
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUtils.append(part2).setSpans(new Clickable(getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity("file:///android_asset/app-h5-privacy_notice/index.html", getString(R.string.user_privacy));
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanUtils.append(part3);
        spanUtils.append(part4).setSpans(new Clickable(getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity("file:///android_asset/app-h5-service_agreement/index.html", getString(R.string.user_agreement));
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvAgreeContent.setText(spanUtils.create());
        // A transparent highlight stops the tapped span from getting a colored background.
        mTvAgreeContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, taps on the spans set above would not reach their listeners.
        mTvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shown when registration is attempted with the terms box unticked. Its single button is given
     * a null listener.
     */
    private void checkAgreeAlert() {
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.terms_accept_first))
                .setConfirmButton(getString(R.string.ok), getResources().getColor(R.color.theme_normal), null)
                .show();
    }

    /**
     * Passes the page title and URL as INTENT_TITLE and INTENT_URL extras to WebViewActivity.
     */
    private void toUrlActivity(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_TITLE", title);
        intent.putExtra("INTENT_URL", url);
        intent.setClass(mContext, WebViewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_get_v_code)
    protected void toSendVCode() {
        String phone = mEditPhone.getText();
        // isEmpty covers both null and "". A number that reaches 11 characters but fails
        // isMobileExact still ends up at this toast.
        if (TextUtils.isEmpty(phone) || !BLRegexUtils.isMobileExact(phone)) {
            BLToastUtils.show(R.string.input_phone_number_check);
        } else if (!mIsRegister) { // 如果是重置密码则直接到下一步。
            mAccountPresenter.getCheckCode(phone);
        } else { // 如果是注册,需要判断协议是否勾选。
            if (mCheckBoxView.isChecked()) {
                mAccountPresenter.getCheckCode(phone);
            } else {
                // Nothing is requested from the presenter until the box is ticked and the button
                // is pressed again.
                checkAgreeAlert();
            }
        }
    }


    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mAccountPresenter};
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
    public void onSuccess() {
        Intent intent = new Intent(this, AccountVCodeActivity.class);
        // Re-reads the field rather than keeping the number from toSendVCode, so the next screen
        // gets whatever the field holds now.
        intent.putExtra("INTENT_PHONE", mEditPhone.getText());
        intent.putExtra("INTENT_TYPE", mIsRegister);
        startActivity(intent);
        // Finishing here means Back from the code screen does not return to this one.
        finish();
    }

    @Override
    public void onError(String err, String msg) {
        // The server message and error code are joined with a hyphen, message first.
        BLToastUtils.show(msg + "-" + err);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself is the lifecycle source the presenter binds its Rx work to.
        return this;
    }
}
