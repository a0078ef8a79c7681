/*
 * Logs a user in to the platform account service and, on success, replaces the session kept in
 * APPSettingConfig with the returned token, ids and account details before telling the
 * ILoginMvpView. The request runs on an io thread and its result comes back on the main thread,
 * and every view callback first checks that the view is still attached. Server error bodies, HTTP
 * errors, connection errors and any other failure are each reduced to a code and a message and
 * passed through onErrorResult. destroy() cancels a login still in flight.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.app.contract.ILoginMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.LoginResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginPresenter extends MvpPresenter<ILoginMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void destroy() {
        // clear() disposes the tracked requests but, unlike dispose(), leaves the container
        // usable, so a login started after destroy() is still tracked.
        mDisposables.clear();
    }

    @Override
    public void resume() {

    }

    public void loginSaaS(String username, String password, String pid) {
        // Defaults to hashing, so callers passing a plain password get its MD5 hex string sent.
        loginSaaS(username, password, pid, true);
    }

    public void loginSaaS(String username, String password, String pid, boolean needMd5) {
        // The hash is always computed; needMd5 only decides whether it or the password exactly as
        // given is sent, so pass false when the caller already holds the hashed form.
        String encryptPwd = BLEncryptUtils.md5HexStr(password);
        PlatformApiManager.getInstance().accountLogin(username, needMd5 ? encryptPwd : password, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<LoginResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<LoginResponse> baseDataResult) {
                        // 仅记录结果码，避免日志中出现登录凭证
                        BLLogUtils.d("LoginResponse: " + baseDataResult.getErrcode());

                        if (baseDataResult.isSuccess()) {
                            LoginResponse result = baseDataResult.dataInfo(LoginResponse.class);
                            // logout() runs before the new values are written, so whatever it
                            // resets is reset before the new token and ids are stored, not after.
                            clearLoginData();
                            saveLoginResult(result);
                            if (isViewAttached()) {
                                getView().onAccountSuccess();
                            }
                        } else {
                            // A failed result still carries errcode and errmsg; a non-null data
                            // field replaces the code inside onErrorResult.
                            onErrorResult(String.valueOf(baseDataResult.getErrcode()), baseDataResult.getErrmsg(),
                                    baseDataResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // The error body is expected to hold the platform's errcode and
                            // errmsg; when fastjson yields null or throws JSONException, the HTTP
                            // status code and message are used instead.
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                String result = responseBody.string();
                                BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult(String.valueOf(httpException.code()), httpException.message(), null);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (JSONException e1) {
                                onErrorResult(String.valueOf(httpException.code()), httpException.message(), null);
                            }
                        } else if (e instanceof ConnectException) {
                            // A refused connection has no server code, so the code is empty and
                            // the message is a fixed prompt asking the user to check the network.
                            onErrorResult("", "服务器连接异常，请检查网络", null);
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // RxJava never calls onComplete after onError, so it is called by hand
                        // here to dismiss the progress view.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().dismissProgressView();
                        }
                    }
                });
    }


    /**
     * When data is non-null its toString() replaces the code; for example, errcode 500 with data
     * "E01" reaches the view as code "E01".
     */
    private void onErrorResult(String code, String message, Object data) {
        if (isViewAttached()) {
            if (data != null) {
                code = data.toString();
            }
            getView().onAccountError(code, message);
        }
    }

    private void saveLoginResult(LoginResponse result) {
        String accessToken = result.getToken();
        String uid = result.getUid();
        String pid = result.getPid();
        APPSettingConfig.info().setAccessToken(accessToken);
        APPSettingConfig.info().setUserId(uid);
        APPSettingConfig.info().setProjectId(pid);
        // Account info is optional; when it is null, display name, role and account name are not
        // written by this method.
        if (result.getAccountinfo() != null) {
            LoginResponse.AccountinfoBean accountinfoBean = result.getAccountinfo();
            APPSettingConfig.info().setDisplayName(accountinfoBean.getDisplayname());
            APPSettingConfig.info().setRoleId(accountinfoBean.getRoleid());
            APPSettingConfig.info().setRoleName(accountinfoBean.getRolename());
            APPSettingConfig.info().setAccountName(accountinfoBean.getAccountname());
            // The role group is read from the name field as an integer; an empty name leaves the
            // role group unset.
            if (!TextUtils.isEmpty(accountinfoBean.getName())) {
                APPSettingConfig.info().setRoleGroup(Integer.parseInt(accountinfoBean.getName()));
            }
        }
    }

    /**
     * 清理本地登录数据
     */
    private void clearLoginData() {
        APPSettingConfig.info().logout();
    }
}
