/*
 * Logs a user in with an account and password. init reads the project id from the app settings and
 * restores a saved account when that id is "74". It also colors the register link and wires text
 * listeners so the login button is enabled only with a non-empty account and a password of at
 * least six characters. On login, the remembered account is stored or cleared according to the
 * checkbox, the project name is reset, and the presenter is called. On success the home page opens
 * and this screen closes; on error a toast is shown.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.ILoginMvpView;
import cn.com.welvaren.expert.app.presenter.LoginPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * 登录
 *
 */
public class LoginActivity extends BLBaseActivity implements ILoginMvpView {

    @BindView(R.id.edit_account)
    BLInputTextView mAccountEdit;
    @BindView(R.id.edit_password)
    BLInputTextView mPasswordEdit;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mRegisterView;
    @BindView(R.id.cb_save_account)
    CheckBox mCbSaveAccount;

    @Inject
    protected LoginPresenter mLoginPresenter;

    /**
     * Read once in init; it only decides whether a remembered account is restored.
     */
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        mProjectId = APPSettingConfig.info().getProjectId();

        initInputView();
        initRegisterView();
        setListener();
    }

    private void initInputView() {
        // Starts disabled; only the text listeners enable it.
        mBtnLogin.setEnabled(false);

        // A remembered account is restored only when the project id is "74". For any other id the
        // field is blanked and the box unchecked, even if an account was saved.
        if ("74".equals(mProjectId)) {
            String account = APPSettingConfig.info().getLoginAccount();
            mAccountEdit.setText(TextUtils.isEmpty(account) ? "" : account);
            // The checkbox shows whether an account was stored.
            mCbSaveAccount.setChecked(!TextUtils.isEmpty(account));
        } else {
            mAccountEdit.setText("");
            mCbSaveAccount.setChecked(false);
        }
    }

    private void setListener() {
        // The title bar's right text opens the company login screen.
        TitleBarLayout titleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);
        titleBarLayout.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLoginCompany();
            }
        });
        mAccountEdit.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = mPasswordEdit.getText();

                // Each listener sees only its own Editable, so it reads the other field's current
                // text. For example, account "a" with a five-character password stays disabled,
                // and a sixth character enables the button.
                mBtnLogin.setEnabled(password.length() >= 6 && s.length() > 0);
            }
        });
        mPasswordEdit.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String account = mAccountEdit.getText();

                mBtnLogin.setEnabled(account.length() > 0 && s.length() >= 6);
            }
        });
    }

    @OnClick(R.id.ll_save_account)
    protected void toCheckBox() {
        // Tapping anywhere in the row toggles the checkbox, not only the box itself.
        mCbSaveAccount.setChecked(!mCbSaveAccount.isChecked());
    }

    @OnClick(R.id.btn_login)
    protected void toLogin() {
        String account = mAccountEdit.getText();
        String password = mPasswordEdit.getText();

        // Rejects an empty account or password even though the button state already requires both.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            BLToastUtils.show(R.string.account_not_null);
            return;
        }

        // When the box is unchecked, null is passed instead of the account.
        APPSettingConfig.info().saveLoginAccount(mCbSaveAccount.isChecked() ? account : null);
        APPSettingConfig.info().setProjectName(null);

        // The project id argument is always the literal "74", not mProjectId.
        mLoginPresenter.loginSaaS(account, password, "74");
    }

    @OnClick(R.id.tv_register)
    protected void toRegister() {
        toInputPhone(true);
    }

    @OnClick(R.id.tv_forgot_pwd)
    protected void toForgotPwd() {
        toInputPhone(false);
    }

    private void toLoginCompany() {
        Intent intent = new Intent(LoginActivity.this, LoginCompanyActivity.class);
        startActivity(intent);
    }

    private void toHomepage() {
        Intent intent = new Intent(LoginActivity.this, HomePageActivity.class);
        startActivity(intent);
        // Finishing here means Back from the home page does not return to the login screen.
        finish();
    }

    private void toInputPhone(boolean isRegister) {
        Intent intent = new Intent(LoginActivity.this, AccountInputActivity.class);
        // Register and forgot-password open the same screen. This boolean extra is true for
        // register and false for forgot-password.
        intent.putExtra("INTENT_TYPE", isRegister);
        startActivity(intent);
    }

    private void initRegisterView() {
        String register = getString(R.string.register_no_account);
        String register_immediately = getString(R.string.register_immediately);
        // Example: with a 10-character prompt and a 4-character link, the span covers 10 to 14,
        // which is only the appended link text.
        int start = register.length();
        int end = register.length() + register_immediately.length();

        SpannableString spannableString = new SpannableString(register + register_immediately);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.theme_normal));
        // With exclusive-exclusive, text inserted at either edge does not take the color.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRegisterView.setText(spannableString);
    }

    @Override
    public void onAccountSuccess() {
        toHomepage();
    }

    @Override
    public void onAccountError(String errorCode, String msg) {
        // Shows the message followed directly by the error code.
        BLToastUtils.show(msg + errorCode);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mLoginPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.str_login));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }
}
