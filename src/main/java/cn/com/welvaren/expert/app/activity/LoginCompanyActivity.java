/*
 * Runs a company login screen where the user picks a company from an auto-complete list, enters
 * account and password, accepts the terms and logs in. init reads the saved project id and
 * account, wires the text listeners and the agreement text, then asks the project presenter for
 * the list. projectList fills mProjectMap (name to id) and the dropdown. toLogin checks the
 * inputs, resolves the typed company name through mProjectMap, saves preferences and calls
 * loginSaaS, and the login presenter answers through onAccountSuccess or onAccountError.
 * mProjectId, mProjectMap and mProjectComplete are the state these steps share.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.search.SearchAdapter;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.broadlink.tool.libs.common.tools.BLSpanUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.ILoginMvpView;
import cn.com.welvaren.expert.app.contract.IProjectMvpView;
import cn.com.welvaren.expert.app.presenter.LoginPresenter;
import cn.com.welvaren.expert.app.presenter.ProjectPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.app.view.Clickable;
import cn.com.welvaren.expert.platform.service.data.ProjectInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LoginCompanyActivity extends BLBaseActivity implements ILoginMvpView,IProjectMvpView {
    private static final String ANDROID_ASSET_APP_H5_PRIVACY_NOTICE_INDEX_HTML = "file:///android_asset/app-h5-privacy_notice/index.html";
    private static final String ANDROID_ASSET_APP_H5_SERVICE_AGREEMENT_INDEX_HTML = "file:///android_asset/app-h5-service_agreement/index.html";
    @BindView(R.id.select_company)
    AutoCompleteTextView mCompanySelectView;

    @BindView(R.id.edit_account)
    BLInputTextView mAccountEdit;
    @BindView(R.id.edit_password)
    BLInputTextView mPasswordEdit;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.cb_save_account)
    CheckBox mCbSaveAccount;
    @BindView(R.id.cb_agree)
    CheckBox mCheckBoxView;
    @BindView(R.id.tv_agree_content)
    TextView mTvAgreeContent;


    /**
     * Saved project id read in init; it decides whether the saved account is prefilled and which
     * company name projectList preselects.
     */
    private String mProjectId;

    /**
     * Rebuilt from each projectList result and set as the company dropdown's adapter.
     */
    private SearchAdapter<String> mSearchAdapter;



    @Inject
    protected LoginPresenter mLoginPresenter;

    @Inject
    protected ProjectPresenter mProjectPresenter;
    /**
     * Injection runs before super.onCreate, so both presenter fields are already set when the base
     * class's own creation work starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_company;
    }

    /**
     * mProjectId must be read before initInputView uses it. The project list request comes last,
     * and its result arrives through projectList.
     */
    @Override
    protected void init() {

        mProjectId = APPSettingConfig.info().getProjectId();

        initInputView();


        setListener();
        initCheckAgreeView();
        mProjectPresenter.getProjectList();
    }

    private void initInputView(){
        // Login stays disabled until the text listeners see a non-empty account and a password of
        // at least 6 characters.
        mBtnLogin.setEnabled(false);

        // For project id "74" the saved account is ignored and the save-account box starts
        // unchecked; for any other id a saved account is filled in, and the box is checked only
        // when that account is non-empty.
        if(!"74".equals(mProjectId)) {
            String account = APPSettingConfig.info().getLoginAccount();

            mAccountEdit.setText(TextUtils.isEmpty(account) ? "" : account);
            mCbSaveAccount.setChecked(!TextUtils.isEmpty(account));
        }else {
            mAccountEdit.setText("");
            mCbSaveAccount.setChecked(false);
        }
    }


    private void setListener() {

        // Each listener reads the other field's current text, so the button state reflects both
        // inputs whichever one changed; e.g. account "a" with password "12345" stays disabled, and
        // typing a sixth password character enables it.
        mAccountEdit.addTextChangedListener(new BLInputTextView.TextChangedListener(){
            @Override
            public void afterTextChanged(Editable s) {
                String pwd = mPasswordEdit.getText();
                mBtnLogin.setEnabled(pwd.length() >= 6 && s.length() > 0);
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

    /**
     * Stays false until projectList gets the last page. showProgressView uses it to pick the
     * loading label.
     */
    private boolean mProjectComplete = false;
    /**
     * Maps every received project name to its id as a string, including project "74", which is
     * kept out of the dropdown. Entries accumulate across projectList calls, and a later duplicate
     * name overwrites the earlier id.
     */
    private HashMap<String,String> mProjectMap = new HashMap<>();

    /**
     * The adapter is replaced on every call. The company field is prefilled only when both a
     * matching project name and a saved login account exist, and setText with false skips
     * filtering so the dropdown does not pop open.
     */
    private void initCompleteView(List<String> data, String projectName) {
        mSearchAdapter = new SearchAdapter<>(this, data);
        mCompanySelectView.setAdapter(mSearchAdapter);

        String account = APPSettingConfig.info().getLoginAccount();
        if(TextUtils.isEmpty(projectName) || TextUtils.isEmpty(account)){
            return;
        }

        mCompanySelectView.setText(projectName, false);
    }

    /**
     * Builds the "have read ... privacy ... and ... agreement" line: tapping the leading words
     * toggles the agree checkbox, and the two highlighted terms open local HTML pages in
     * WebViewActivity.
     */
    private void initCheckAgreeView(){
        String haveReadStr = getString(R.string.terms_have_read);
        String privacyStr = getString(R.string.terms_privacy);
        String andStr = getString(R.string.common_and);
        String agreementStr = getString(R.string.terms_agreement);

        BLSpanUtils blSpanUtils = new BLSpanUtils();
        blSpanUtils.append(haveReadStr).setSpans(new Clickable(getResources().getColor(R.color.color_444), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mCheckBoxView.setChecked(!mCheckBoxView.isChecked());
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        blSpanUtils.append(privacyStr).setSpans(new Clickable(getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity(ANDROID_ASSET_APP_H5_PRIVACY_NOTICE_INDEX_HTML, getString(R.string.user_privacy));
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        blSpanUtils.append(andStr);
        blSpanUtils.append(agreementStr).setSpans(new Clickable(getResources().getColor(R.color.theme_normal), new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toUrlActivity(ANDROID_ASSET_APP_H5_SERVICE_AGREEMENT_INDEX_HTML, getString(R.string.user_agreement));
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreeContent.setText(blSpanUtils.create());
        mTvAgreeContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what lets the clickable spans receive taps; the transparent
        // highlight set above hides the default tap background.
        mTvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void checkAgreeAlert(){
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.terms_accept_first))
                .setConfirmButton(getString(R.string.ok), getResources().getColor(R.color.theme_normal), null)
                .show();
    }

    /**
     * WebViewActivity receives the page title and URL under these two extra keys.
     */
    private void toUrlActivity(String url, String name){
        Intent intent = new Intent();
        intent.putExtra("INTENT_TITLE", name);
        intent.putExtra("INTENT_URL", url);
        intent.setClass(mContext, WebViewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_save_account)
    protected void toCheckBox() {
        mCbSaveAccount.setChecked(!mCbSaveAccount.isChecked());
    }

    /**
     * Checks run in order and stop at the first failure: empty account or password, empty company
     * text, a company name not found in mProjectMap, then an unchecked agreement box, which shows
     * an alert instead of logging in.
     */
    @OnClick(R.id.btn_login)
    protected void toLogin() {
        String account = mAccountEdit.getText();
        String pwd = mPasswordEdit.getText();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            BLToastUtils.show(R.string.account_not_null);
            return;
        }

        String projectName = mCompanySelectView.getText().toString();

        if(TextUtils.isEmpty(projectName)){
            BLToastUtils.show(R.string.input_company);
            return;
        }

        // The typed text must match a loaded project name exactly; a name that has not been
        // received yet gives null and the error toast.
        String projectId = mProjectMap.get(projectName);

        if(TextUtils.isEmpty(projectId)){
            BLToastUtils.show(R.string.input_company_error);
            return;
        }

        if(mCheckBoxView.isChecked()) {
            // The account and project name are stored before the request is sent, so they stay
            // saved even if the login then fails.
            APPSettingConfig.info().saveLoginAccount(mCbSaveAccount.isChecked() ? account : null);
            APPSettingConfig.info().setProjectName(projectName);
            mLoginPresenter.loginSaaS(account, pwd, projectId);
        }else {
            checkAgreeAlert();
        }
    }


    @Override
    public void onAccountSuccess() {

        toHomepage();
    }

    @Override
    public void onAccountError(String message, String errorCode) {
        BLToastUtils.show("登录失败:"+errorCode+message);
    }


    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mLoginPresenter, mProjectPresenter};
    }

    @Override
    public void showProgressView() {
        // Until the last project page arrives the label shows company loading; after that it shows
        // the login label.
        showLoading(getString(mProjectComplete?R.string.str_login:R.string.company_loading));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }


    /**
     * Starts the home page, then finishes every tracked activity that is not a HomePageActivity,
     * this screen included, so back navigation does not return to login.
     */
    private void toHomepage(){
        startActivity(new Intent(this,HomePageActivity.class));

        for(Activity menu : BLActivityUtils.getActivityList()){
            if(!(menu instanceof HomePageActivity)){
                menu.finish();
            }
        }
    }

    @Override
    public void onErrorResult(String message, String code) {
        BLToastUtils.show("企业加载失败:"+code+message);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    /**
     * Project "74" is mapped but never listed. currentName becomes the name whose id equals
     * mProjectId; e.g. with mProjectId "12", the entry with id 12 supplies the preselected name. A
     * null or empty datas still rebuilds the adapter with an empty list.
     */
    @Override
    public void projectList(List<ProjectInfo> datas, boolean morePage) {

        List<String> list = new ArrayList<>();
        String currentName = "";
        if(datas != null && !datas.isEmpty()){
            for (ProjectInfo info : datas){
                String proId = String.valueOf(info.getId());
                mProjectMap.put(info.getProjectname(),proId);
                if("74".equals(proId)){
                    continue;
                }
                list.add(info.getProjectname());

                if (!TextUtils.isEmpty(mProjectId)) {
                    if (proId.equals(mProjectId)) {
                        currentName = info.getProjectname();
                        continue;
                    }
                }
            }
        }


        initCompleteView(list, currentName);

        // Set only after the adapter is built; a false morePage marks project loading as finished.
        mProjectComplete = !morePage;
    }

    /**
     * Left empty; this screen uses only the list callback.
     */
    @Override
    public void projectInfo(ProjectInfo data) {

    }
}
