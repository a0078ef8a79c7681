/*
 * Drives the account screens: nickname or password update, registration, registration code
 * request, account deletion, password change and password reset. Each public method starts a
 * platform API call on the io scheduler and delivers the result on the Android main thread. Every
 * method reports to the view in the same way: showProgressView on subscribe, then onSuccess or
 * onError from the result, then dismissProgressView at the end. Every subscription is held in one
 * CompositeDisposable, so destroy() can cancel whatever is still in flight. Server-side failures
 * in the result body and failed HTTP responses both end in onErrorResult.
 */
package cn.com.welvaren.expert.app.presenter;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.welvaren.expert.app.contract.IAccountMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.BaseResponse;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 账户相关功能
 */
public class AccountPresenter extends MvpPresenter<IAccountMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Empty constructor annotated for injection; the generated factory calls it to build each
     * instance.
     */
    @Inject
    public AccountPresenter() {
    }

    /**
     * Nothing to restore on resume; requests are started only by the public methods below.
     */
    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // clear() disposes every held subscription but, unlike dispose(), leaves the container
        // usable, so requests started after destroy() are still tracked.
        mDisposables.clear();
    }

    /**
     * Every failure path ends here. When the server sent a data payload with the error, its
     * toString() replaces the code: errcode -1 with data "x" reaches the view as ("x", errmsg),
     * and without data as ("-1", errmsg). Nothing is reported once the view has detached.
     */
    private void onErrorResult(String errorCode, String errorMsg, Object data) {
        if (isViewAttached()) {
            getView().onError(data == null ? errorCode : data.toString(), errorMsg);
        }
    }

    /**
     * 修改用户昵称
     *
     * @param userNickName
     */
    public void modUserNickName(String userNickName) {
        // Reuses modAccountInfo with a null password, so the nickname update shares its request,
        // progress and error handling.
        modAccountInfo(userNickName, null);
    }

    /**
     * 修改账户密码
     *
     * @param password
     */
    public void modAccountPwd(String password) {
        // Same request with a null nickname; the password is passed on as given, without the MD5
        // hashing that registerAccount applies.
        modAccountInfo(null, password);
    }

    /**
     * 修改账户信息
     *
     * @param userNickName
     * @param pwd
     */
    private void modAccountInfo(String userNickName, String pwd) {
        // The project id is read from the app settings at call time, so a changed setting applies
        // to the next request.
        String projectId = APPSettingConfig.info().getProjectId();
        // The request runs on the io scheduler and observeOn moves every callback below onto the
        // main thread, where the view methods are called.
        PlatformApiManager.getInstance().accountInfoMod(userNickName, pwd, projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the disposable before anything else lets destroy() cancel this request
                // even while the progress view is showing.
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                // A parsed response can still be a business failure; isSuccess() separates the two
                // cases, and failures go to onErrorResult with the server's errcode, errmsg and
                // any data.
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A non-2xx HTTP response carries a JSON body with errcode and errmsg, which is
                // parsed so the view gets the server's code. If the body cannot be read or parsed,
                // an empty code with the exception message is reported, and the progress view is
                // still dismissed below.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        // A null error body throws here and lands in the catch, which gives the
                        // empty-code fallback.
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
                // RxJava never calls onComplete after onError, so it is called by hand to dismiss
                // the progress view after every failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                // The view may have detached while the request ran, hence the check before each
                // view call.
                if (isViewAttached()) {
                    getView().dismissProgressView();
                }
            }
        });
    }

    /**
     * 注册账户
     */
    public void registerAccount(String account, String password, String code) {
        // Only registration hashes the password: it is sent as its MD5 hex string, while
        // modAccountPwd, changeAccountPwd and resetAccountPwd pass theirs through unchanged.
        String pwsMd5 = BLEncryptUtils.md5HexStr(password);
        // A fixed project id literal is used here instead of the APPSettingConfig project id that
        // modAccountInfo and deleteAccount read.
        String registerProjectId = "74";

        // Same subscribe pattern as modAccountInfo: progress on subscribe, onSuccess or
        // onErrorResult from the result, and dismissal on completion or error.
        PlatformApiManager.getInstance().accountRegister(account, pwsMd5, code, registerProjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
                // Called by hand for the same reason as in modAccountInfo: after onError the
                // stream ends without onComplete.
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
     * 申请注册验证码
     */
    public void getCheckCode(String account) {
        // Only the account is sent with this call; no project id is passed.
        PlatformApiManager.getInstance().accountRegisterCode(account).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                // Success carries no payload to the view; onSuccess() alone signals that the code
                // was requested.
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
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
     * 注销账户
     *
     * @param account
     */
    public void deleteAccount(String account) {
        // Deletion uses the configured project id, like modAccountInfo.
        String projectId = APPSettingConfig.info().getProjectId();
        PlatformApiManager.getInstance().accountDelete(account, projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // HTTP failures parse the error body as BaseResult; any exception there, including
                // a missing body, falls back to an empty code and the exception message.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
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
     * 用户账户修改密码
     */
    public void changeAccountPwd(String oldPwd, String newPwd) {
        // Only the old and new passwords are passed to the API call, with no account or project
        // id.
        PlatformApiManager.getInstance().accountChangePwd(oldPwd, newPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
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
     * 忘记密码-重置密码
     */
    public void resetAccountPwd(String account, String twoPsw, String authCode) {
        // The account, twoPsw and authCode are passed in that order to accountResetPwd.
        PlatformApiManager.getInstance().accountResetPwd(account, twoPsw, authCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BaseResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                if (isViewAttached()) {
                    getView().showProgressView();
                }
            }

            @Override
            public void onNext(BaseDataResult<BaseResponse> value) {
                if (value.isSuccess()) {
                    if (isViewAttached()) {
                        getView().onSuccess();
                    }
                } else {
                    onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();

                    try {
                        BaseResult baseResult = JSON.parseObject(body.string(), BaseResult.class);
                        onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        onErrorResult("", e.getMessage(), null);
                    }
                } else {
                    onErrorResult("", e.getMessage(), null);
                }
                // Dismisses progress after every failure branch, including a failed error-body
                // parse.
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


}
