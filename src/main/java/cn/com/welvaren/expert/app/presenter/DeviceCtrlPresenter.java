/*
 * Sends device control, remote gateway-address and status requests to the platform API and reports
 * the outcome to an attached IDeviceCtrlMvpView. Each public method builds an RxJava chain that
 * runs the call on the io scheduler and delivers its callbacks on the Android main thread. Every
 * subscription goes into one shared CompositeDisposable, so destroy() can cancel whatever is still
 * in flight. Failures from all three methods pass through onErrorResult. Every view call is
 * guarded by isViewAttached because the view can detach before a response arrives.
 */
package cn.com.welvaren.expert.app.presenter;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.welvaren.expert.app.contract.IDeviceCtrlMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.SetupDeviceResponse;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Description : 设备控制数据处理
 */
public class DeviceCtrlPresenter extends MvpPresenter<IDeviceCtrlMvpView>{

    /**
     * Empty constructor used by the dependency injector; mDevicePresenter is set only after
     * construction, so it is still null inside this constructor.
     */
    @Inject
    public DeviceCtrlPresenter() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Every request started by this presenter is cancelled here.
        mCompositeDisposable.clear();
    }

    /**
     * Reports a failure to the view and prefers the server's data payload over the error code as
     * the first argument. For example, errcode "-3" with null data gives onErrorResult("-3",
     * errmsg), while non-null data replaces the code with its toString(). Non-HTTP failures pass
     * an empty code and null data, so the first argument is then "".
     */
    private void onErrorResult(String errcode, String errmsg, Object data){
        if(isViewAttached()){
            String msg = data != null ? data.toString() : errcode;
            getView().onErrorResult(msg, errmsg);
        }
    }


    /**
     * Holds the subscriptions of all requests started by this presenter.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Sends a control command for device did, passing data and total through unchanged. The
     * progress view is shown on subscribe and hidden on completion or error. Success reaches the
     * view only as onCtrlSuccess, without any response content.
     */
    public void controlDevice(String did, String data, String total){
        PlatformApiManager.getInstance().controlDevice(did, data, total)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BaseResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before the request runs, so destroy() can cancel it and no
                        // later callback reaches the view.
                        mCompositeDisposable.add(d);
                        if(isViewAttached()){
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BaseResult> response){
                        // A response with a non-success code arrives here, not in onError, so it
                        // is routed to onErrorResult together with its data payload.
                        if (response.isSuccess()) {
                            BaseResult result = new BaseResult();
                            result.setErrcode(response.getErrcode());
                            result.setErrmsg(response.getErrmsg());
                            if(isViewAttached()){
                                getView().onCtrlSuccess();
                            }
                        } else {
                            onErrorResult(String.valueOf(response.getErrcode()), response.getErrmsg(), response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        // An HTTP error status carries an error body that is parsed for errcode
                        // and errmsg; any other throwable contributes only its message.
                        if(e instanceof HttpException){
                            try {
                                // ResponseBody.string() consumes the body, so it can be read only
                                // once.
                                ResponseBody body = ((HttpException)e).response().errorBody();
                                BaseResult resultInfoResponse = JSON.parseObject(body.string(), BaseResult.class);
                                onErrorResult(String.valueOf(resultInfoResponse.getErrcode()), resultInfoResponse.getErrmsg(), null);
                            } catch (IOException | RuntimeException e2) {
                                // A missing body, an unreadable stream or JSON that does not yield
                                // a usable BaseResult all end up here and fall back to the
                                // exception message.
                                e2.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // RxJava never calls onComplete after onError, so it is called here by
                        // hand to dismiss the progress view on failure too.
                        onComplete();
                    }

                    @Override
                    public void onComplete(){
                        if(isViewAttached()){
                            getView().dismissProgressView();
                        }
                    }
                });

    }


    /**
     * 远程配置网关
     * @param did 设备id
     * @param ip
     */
    public void remoteSetGwAddress(String did, String ip){
        // The start time is the local clock formatted to the second with the pattern yyyy-MM-dd
        // HH:mm:ss and sent along with the request.
        String startime = BLDateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Handles callbacks the same way as controlDevice: progress view while pending,
        // onCtrlSuccess on success, and server or HTTP errors through onErrorResult.
        PlatformApiManager.getInstance().remoteSetGwAddress(did, ip, startime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BaseResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if(isViewAttached()){
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BaseResult> response){
                        if (response.isSuccess()) {
                            BaseResult result = new BaseResult();
                            result.setErrcode(response.getErrcode());
                            result.setErrmsg(response.getErrmsg());
                            if(isViewAttached()){
                                getView().onCtrlSuccess();
                            }
                        } else {
                            onErrorResult(String.valueOf(response.getErrcode()), response.getErrmsg(), response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(e instanceof HttpException){
                            try {
                                ResponseBody body = ((HttpException)e).response().errorBody();
                                BaseResult resultInfoResponse = JSON.parseObject(body.string(), BaseResult.class);
                                onErrorResult(String.valueOf(resultInfoResponse.getErrcode()), resultInfoResponse.getErrmsg(), null);
                            } catch (IOException | RuntimeException e2) {
                                e2.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // Dismisses the progress view on failure, because RxJava skips onComplete
                        // after onError.
                        onComplete();
                    }

                    @Override
                    public void onComplete(){
                        if(isViewAttached()){
                            getView().dismissProgressView();
                        }
                    }
                });

    }

    /**
     * Field-injected helper that turns a device's last report value into an online status string.
     * It stays null until the injector sets it, so getDeviceStatus must not run before injection.
     */
    @Inject
    DevicePresenter mDevicePresenter;

    /**
     * Fetches the record for device did and pushes its online status, status map and full info to
     * the view. Unlike the other two requests, this one shows no progress view, so its onComplete
     * has nothing to dismiss.
     */
    public void getDeviceStatus(String did){
        PlatformApiManager.getInstance().getDeviceList(did, -1, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<SetupDeviceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseDataResult<SetupDeviceResponse> response){
                        if (response.isSuccess()) {
                            List<DeviceInfo> list = response.dataInfo(SetupDeviceResponse.class).getDeviceInfos();
                            // A null or empty device list is ignored, so the view receives neither
                            // an update nor an error. Only the first entry is used, even when the
                            // list holds several devices.
                            if(isViewAttached() && null != list && !list.isEmpty()){
                                String status = mDevicePresenter.getOnline(list.get(0).getLastreport());
                                getView().onUpdateStatus(status, list.get(0).getStatusmap());
                                getView().onDeviceInfo(list.get(0));
                            }
                        } else {
                            onErrorResult(String.valueOf(response.getErrcode()), response.getErrmsg(), response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(e instanceof HttpException){
                            try {
                                ResponseBody body = ((HttpException)e).response().errorBody();
                                BaseResult resultInfoResponse = JSON.parseObject(body.string(), BaseResult.class);
                                onErrorResult(String.valueOf(resultInfoResponse.getErrcode()), resultInfoResponse.getErrmsg(), null);
                            } catch (IOException | RuntimeException e2) {
                                e2.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        onComplete();
                    }

                    @Override
                    public void onComplete(){
                    }
                });
    }
}
