/*
 * Loads paged alarm history for one or more devices and hands it to the view as a flat list.
 * getAlarmLog wraps a single id into a list, calls the platform API on the io scheduler, and on
 * the main thread parses the returned JSON array again into DeviceAlarmResponse groups.
 * parseAlarmInfo then flattens each group's alarms, stamping each alarm with the group's formatted
 * month and count. Progress, error reporting and cancellation follow the AccountPresenter pattern:
 * one CompositeDisposable cleared by destroy(), and a progress view shown on subscribe and
 * dismissed on completion or error.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.app.contract.IDeviceAlarmMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class DeviceAlarmPresenter extends MvpPresenter<IDeviceAlarmMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private DeviceParamPresenter mDevParamPresenter = DeviceParamPresenter.getInstance();

    @Inject
    public DeviceAlarmPresenter() {
    }

    @Override
    public void resume() {
    }


    @Override
    public void destroy() {
        // clear() cancels pending alarm requests while leaving the container usable for later
        // ones.
        mCompositeDisposable.clear();
    }

    /**
     * Forwards errors to the view's onErrorResult; a non-null data payload, here the JSON array of
     * a failed result, is sent as text in place of the code.
     */
    private void onErrorResult(String errorCode, String errorMsg, Object data) {
        if (isViewAttached()) {
            getView().onErrorResult(data == null ? errorCode : data.toString(), errorMsg);
        }
    }

    /**
     * 获取设备历史报警列表信息
     *
     * @param devId
     * @param pageSize  每页数据量
     * @param pageIndex 页数
     */
    public void getAlarmLog(String devId, int pageSize, int pageIndex) {
        // Single-device form: wraps the id in a one-element list and uses the multi-device
        // request.
        List<String> devIdList = new ArrayList<>();
        devIdList.add(devId);
        getAlarmLog(devIdList, pageSize, pageIndex);
    }

    /**
     * 获取多个设备历史报警列表信息
     *
     * @param devIdList
     * @param pageSize
     * @param pageIndex
     */
    public void getAlarmLog(List<String> devIdList, int pageSize, int pageIndex) {
        // pageSize and pageIndex go to the API unchanged; pageIndex is also handed back with the
        // list so the view can tell which page arrived.
        PlatformApiManager.getInstance().getAlarmReportLog(devIdList, pageSize, pageIndex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<DeviceAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<DeviceAlarmResponse> value) {
                        if (value.isSuccess()) {
                            // Parsing is skipped when the view has detached, and a successful
                            // result with null data sends nothing, so the view gets no list for
                            // that page.
                            if (isViewAttached()) {
                                JSONArray alarmArray = value.getData();
                                if (alarmArray != null) {
                                    // The untyped JSONArray is serialized and parsed again to
                                    // obtain typed DeviceAlarmResponse objects.
                                    List<DeviceAlarmResponse> deviceAlarmResponseList = JSON
                                            .parseArray(alarmArray.toJSONString(), DeviceAlarmResponse.class);
                                    List<DeviceAlarmInfo> deviceAlarmList = parseAlarmInfo(deviceAlarmResponseList);
                                    getView().onAlarmList(pageIndex, deviceAlarmList);
                                }
                            }
                        } else {
                            onErrorResult(String.valueOf(value.getErrcode()), value.getErrmsg(), value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null error body is checked before it is read, and only IOException or
                        // RuntimeException from reading or parsing is caught. If no BaseResult
                        // comes out, the empty-code fallback is used.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            BaseResult baseResult = null;
                            try {
                                if (body != null) {
                                    baseResult = JSON.parseObject(body.string(), BaseResult.class);
                                }
                            } catch (IOException | RuntimeException exception) {
                                exception.printStackTrace();
                            }
                            if (baseResult != null) {
                                onErrorResult(String.valueOf(baseResult.getErrcode()),
                                        baseResult.getErrmsg(), null);
                            } else {
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // Called by hand because RxJava ends the stream after onError without
                        // onComplete, and the progress view must still close.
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
     * Flattens grouped responses into one list, reusing and mutating the DeviceAlarmInfo objects
     * of each group. A null input gives an empty list, and a group with null alarms adds nothing.
     */
    private List<DeviceAlarmInfo> parseAlarmInfo(List<DeviceAlarmResponse> deviceAlarmList) {
        List<DeviceAlarmInfo> deviceAlarmNewList = new ArrayList<>();
        if (deviceAlarmList != null) {
            for (DeviceAlarmResponse deviceAlarms : deviceAlarmList) {
                List<DeviceAlarmInfo> deviceAlarmInfoList = deviceAlarms.getAlarms();
                if (deviceAlarmInfoList != null) {
                    String date = deviceAlarms.getAlarmMonth();
                    if (!TextUtils.isEmpty(date)) {
                        // Each "-" becomes 年 and 月 is appended, so "x-y" becomes "x年y月"; a value
                        // without "-" is kept as is, and a value with two dashes gets two 年.
                        if (date.contains("-")) {
                            date = date.replace("-", "年") + "月";
                        }
                    }
                    // Every alarm in a group receives that group's count rather than a count of
                    // its own.
                    int count = deviceAlarms.getCnt();
                    for (DeviceAlarmInfo deviceAlarmInfo : deviceAlarmInfoList) {
                        deviceAlarmInfo.setDate(date);
                        deviceAlarmInfo.setCount(count);
                        String alarmKeyCn = deviceAlarmInfo.getAlarmKeyCn();
                        // A non-empty Chinese key replaces alarmKey, so views reading alarmKey
                        // show it; otherwise alarmKey is left as received.
                        if (!TextUtils.isEmpty(alarmKeyCn)) {
                            deviceAlarmInfo.setAlarmKey(alarmKeyCn);
                        }
                        deviceAlarmNewList.add(deviceAlarmInfo);
                    }

                }
            }
        }
        return deviceAlarmNewList;
    }


}
