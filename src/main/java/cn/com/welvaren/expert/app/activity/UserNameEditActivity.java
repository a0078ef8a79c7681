/*
 * Edits the user's display name. The field starts with the name stored in APPSettingConfig.
 * Tapping the complete button checks that the input is not empty and passes it to the injected
 * AccountPresenter. The presenter reports back through the IAccountMvpView callbacks: progress
 * show and hide, onSuccess, which shows a toast and closes the screen, and onError.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.app.presenter.AccountPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class UserNameEditActivity extends BLBaseActivity implements IAccountMvpView {

    @Inject
    AccountPresenter mAccountPresenter;

    @BindView(R.id.edit_name)
    BLInputTextView mNameInputView;

    /**
     * Injection runs before super.onCreate, so mAccountPresenter is already set when the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_name_edit;
    }

    @Override
    protected void init() {
        String nickName = APPSettingConfig.info().getDisplayName();
        mNameInputView.setText(nickName);
    }

    /**
     * An empty input, for example "", shows the nick_name_not_null toast and makes no call; any
     * other text, such as "Bob", goes to modUserNickName as typed.
     */
    @OnClick(R.id.btn_complete)
    protected void toSaveName() {
        String nickName = mNameInputView.getText();
        if (TextUtils.isEmpty(nickName)) {
            showToast(R.string.nick_name_not_null);
        } else {
            mAccountPresenter.modUserNickName(nickName);
        }
    }

    @Override
    public void onSuccess() {
        showToast(R.string.mod_success);
        finish();
    }

    /**
     * The toast text is a fixed prefix followed by errormsg and then code, with no separator
     * between them; errormsg "timeout" and code "-1" give the prefix plus "timeout-1".
     */
    @Override
    public void onError(String code, String errormsg) {
        showToast("失败:" + errormsg + code);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[] {mAccountPresenter};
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
}
