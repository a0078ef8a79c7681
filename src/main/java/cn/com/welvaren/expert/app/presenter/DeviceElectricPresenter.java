/*
 * Requests a device's power statistics for a period type and turns the returned JSON string into a
 * list of DevElectricInfo for an attached IDeviceElectricMvpView. getElectricStatistics runs the
 * call on the io scheduler, handles callbacks on the main thread and tracks the subscription in
 * mDisposables, which destroy() clears. Successful payloads go through parseElectricData, which
 * picks one of two JSON shapes based on the type. Server-reported and HTTP failures go through
 * onErrorResult.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataStringResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.app.contract.IDeviceElectricMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DevDayElectricInfo;
import cn.com.welvaren.expert.platform.service.data.DevElectricInfo;
import cn.com.welvaren.expert.platform.service.data.DevElectricResponse;

import com.alibaba.fastjson.JSON;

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

/**
 * Description : 设备Presenter
 */
public class DeviceElectricPresenter extends MvpPresenter<IDeviceElectricMvpView> {

    @Inject
    public DeviceElectricPresenter() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // Disposes every pending request and leaves the container reusable for later calls.
        mDisposables.clear();
    }

    /**
     * Uses the data payload's toString() as the message when data is non-null, and otherwise the
     * error code, which is "" for non-HTTP failures.
     */
    private void onErrorResult(String errcode, String errmsg, Object data) {
        if (isViewAttached()) {
            String msg = data != null ? data.toString() : errcode;
            getView().onErrorResult(msg, errmsg);
        }
    }

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The statistic name is fixed to "power". The type selects the period, and parseElectricData
     * also uses it to choose the JSON format: "day" versus anything else.
     */
    public void getElectricStatistics(String did, String type) {

        PlatformApiManager.getInstance().getDevElectricStatistics(did, "power", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataStringResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if(isViewAttached()){
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataStringResult response) {
                        if (response.isSuccess()) {
                            // parseElectricData calls getView() without its own check, so it must
                            // run only while the view is attached, as guarded here.
                            if (isViewAttached()) {
                                String dataJson = response.getData();
                                parseElectricData(dataJson, type);
                            }
                        } else {
                            onErrorResult(String.valueOf(response.getErrcode()), response.getErrmsg(), response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            try {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                BaseResult resultInfoResponse = JSON.parseObject(body.string(), BaseResult.class);
                                onErrorResult(String.valueOf(resultInfoResponse.getErrcode()), resultInfoResponse.getErrmsg(), null);
                            } catch (IOException | RuntimeException e2) {
                                e2.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // Called by hand because RxJava skips onComplete after onError, so the
                        // progress view is dismissed on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(isViewAttached()){
                            getView().dismissProgressView();
                        }
                    }
                });
    }

    /**
     * Converts the data string into a list and always hands that list to the view, even when it is
     * empty. A null or empty string, or JSON that parses to null, yields an empty list. A null
     * type does not match "day" and takes the object branch.
     */
    private void parseElectricData(String dataJson, String type) {
        List<DevElectricInfo> result = new ArrayList<>();
        if (!TextUtils.isEmpty(dataJson)) {
            // For the day type the payload is a JSON array of DevDayElectricInfo that needs
            // conversion; other types return an object whose devicetaskinfos are already
            // DevElectricInfo.
            if ("day".equals(type)) {
                List<DevDayElectricInfo> devDayElectricInfos = JSON.parseArray(dataJson, DevDayElectricInfo.class);

                if (devDayElectricInfos != null) {

                    List<DevElectricInfo> infos = new ArrayList<>();
                    DevElectricInfo electricInfo;
                    // Newest entries come first; reverse into chronological order
                    for (int i = devDayElectricInfos.size() - 1; i >= 0 ; i--) {
                        // Example: a server array [c, b, a] becomes infos [a, b, c], each entry
                        // carrying its power and two strings built from its stop timestamp.
                        DevDayElectricInfo electricTaskInfo = devDayElectricInfos.get(i);
                        // The same stop timestamp is formatted twice: HH:mm as the short label and
                        // yyyy-MM-dd HH:mm:ss as the full date.
                        String timeStr = BLDateUtils.getStringByFormat(electricTaskInfo.getStopTimestamp(), "HH:mm");
                        String dateStr = BLDateUtils.getStringByFormat(electricTaskInfo.getStopTimestamp(), "yyyy-MM-dd HH:mm:ss");
                        electricInfo = new DevElectricInfo();
                        electricInfo.setPower(electricTaskInfo.getPower());
                        electricInfo.setTimeStr(timeStr);
                        electricInfo.setDateStr(dateStr);
                        infos.add(electricInfo);
                    }
                    BLLogUtils.d("parseElectricData: " + JSON.toJSONString(infos));
                    result.addAll(infos);
                }
            } else {
                // Non-day entries are passed through as parsed, with no reordering or time
                // formatting.
                DevElectricResponse electricResponse = JSON.parseObject(dataJson, DevElectricResponse.class);
                if (electricResponse != null) {
                    List<DevElectricInfo> devElectricInfos = electricResponse.getDevicetaskinfos();
                    if (devElectricInfos != null) {
                        BLLogUtils.d("parseElectricData: " + JSON.toJSONString(devElectricInfos));
                        result.addAll(devElectricInfos);
                    }
                }
            }
        }
        // The type is returned alongside the list so the view can match the result to the period
        // it requested.
        getView().onElectricParse(type, result);
    }

}
