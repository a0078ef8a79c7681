/*
 * Two-step account deletion that first checks the entered password. toDelete logs in again with
 * the stored account name and project id through LoginPresenter. onAccountSuccess opens a
 * confirmation dialog, and confirming passes the same password to AccountPresenter's
 * deleteAccount, while onAccountError only shows a toast. onSuccess and onError both open the
 * result screen with the outcome and finish this one. The presenters must be injected before use,
 * and mPassword must be set in toDelete before the dialog's confirm handler reads it.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.app.contract.ILoginMvpView;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.presenter.LoginPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * 删除账号
 */
public class AccountDeleteActivity extends BLBaseActivity implements IAccountMvpView, ILoginMvpView {
    /**
     * Filled by AccountDeleteActivity_MembersInjector through AndroidInjection; the field is not
     * private so that direct assignment works.
     */
    @Inject
    protected AccountPresenter mAccountPresenter;
    @Inject
    protected LoginPresenter mLoginPresenter;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.edit_password)
    BLInputTextView mEditPassword;

    /**
     * Holds the password between the verification login and the later delete call, which happen in
     * separate callbacks.
     */
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both presenter fields are set by the time the
        // base class's creation steps run.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The button starts disabled and is only enabled by the text listener below.
        mBtnDelete.setEnabled(false);
        setListener();
    }

    private void setListener(){
        mEditPassword.addTextChangedListener(new BLInputTextView.TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit: 5 characters leave the button disabled, 6 enable it,
                // and deleting back to 5 disables it again.
                mBtnDelete.setEnabled(s.length() >= 6);
            }
        });
    }

    @OnClick(R.id.btn_delete)
    protected void toDelete(){
        // Stored in the field because deleteAccountAlert's confirm handler needs it later.
        mPassword = mEditPassword.getText();

        String name = APPSettingConfig.info().getAccountName();
        String projectId = APPSettingConfig.info().getProjectId();
        // This login only verifies the password; nothing is deleted until the user confirms the
        // dialog.
        mLoginPresenter.loginSaaS(name, mPassword, projectId);
    }

    private void deleteAccountAlert(){
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.account_delete_tip))
                .setConfirmButton(getString(R.string.delete),
                        getResources().getColor(R.color.red), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // Sends the password captured at the time of the delete click, not
                                // the current text of the field.
                                mAccountPresenter.deleteAccount(mPassword);
                            }
                        }).setCancelButton(getString(R.string.cancel)).show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_delete;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Both presenters are handed to the base class, so both must already be injected when this
        // is called.
        return new IMvpPresenter[]{mAccountPresenter, mLoginPresenter};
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
        toDeleteResult(true);
    }

    @Override
    public void onError(String code, String msg) {
        // The toast joins message and code with a dash, for example "msg-code", and the failure
        // result screen follows.
        BLToastUtils.show(msg + "-" + code);
        toDeleteResult(false);
    }

    @Override
    public void onAccountSuccess() {
       deleteAccountAlert();
    }

    @Override
    public void onAccountError(String code, String msg) {
        // Message and code are joined with no separator; the user stays on this screen and can
        // retry.
        BLToastUtils.show("验证失败：" + msg + code);
    }

    /**
     * 删除结果处理
     *
     * @param delSuccess 成功，失败
     */
    private void toDeleteResult(boolean delSuccess) {
        Intent intent = new Intent(this, AccountDelResultActivity.class);
        // AccountDelResultActivity reads this boolean under the same key, defaulting to false.
        intent.putExtra("INTENT_DATE", delSuccess);
        startActivity(intent);
        // Finishing here keeps the password form out of the back stack behind the result screen.
        finish();
    }
}
