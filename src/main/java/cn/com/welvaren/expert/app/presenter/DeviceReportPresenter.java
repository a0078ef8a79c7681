/*
 * Fetches a device's reported-status log and its task log from the platform API and turns each
 * into time-grouped lists of key/value items for an IDeviceReportMvpView. Each public request runs
 * on the IO scheduler and is observed on the main thread. It registers its subscription in
 * mDisposables and shows a progress view on subscribe, which is dismissed on completion or error.
 * Successful responses go to parseReportLog or parseDevTaskLog, which both end in the same view
 * callback, onReportLogParse. Non-success results and thrown errors both go through onErrorResult.
 * Both parsers drop keys found in IGNORE_PARAM of the shared DeviceParamPresenter instance.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.welvaren.expert.app.contract.IDeviceReportMvpView;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DevTaskLogInfo;
import cn.com.welvaren.expert.platform.service.data.DevTaskLogResponse;
import cn.com.welvaren.expert.platform.service.data.ReportLogInfo;
import cn.com.welvaren.expert.platform.service.data.ReportLogResponse;
import cn.com.welvaren.expert.tool.CommonUtils;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DeviceReportPresenter extends MvpPresenter<IDeviceReportMvpView> {

    /**
     * The parsers read its IGNORE_PARAM and PRODUCT_ATTRIBUTE each time a response is parsed.
     * Their contents at that moment decide which keys are dropped or renamed.
     */
    private DeviceParamPresenter mDevParamPresenter = DeviceParamPresenter.getInstance();
    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Takes no dependencies, so the factory can build it without any provider.
     */
    @Inject
    public DeviceReportPresenter() {
    }

    @Override
    public void destroy() {
        // clear() disposes every tracked subscription but leaves the container usable, so requests
        // started after destroy() are still tracked and can be cancelled.
        mDisposables.clear();
    }

    @Override
    public void resume() {

    }

    /**
     * Common sink for failures. It drops them while no view is attached and otherwise forwards
     * code and message to the view.
     */
    private void onErrorResult(String errcode, String errmsg, Object data) {

        if (!isViewAttached()) {
            return;
        }

        // A non-null payload takes the place of the numeric code. For example, errcode -1 with
        // data 2003 reaches the view as "2003", with the original message kept.
        if (data != null) {
            errcode = data.toString();
        }

        getView().onErrorResult(errcode, errmsg);
    }

    /**
     * Requests one page of reported entries for the device between startTime and endTime.
     * devInfoFlag is sent with the request and also passed unchanged to onReportLogParse.
     */
    public void getReportLog(String uid, String did, String devInfoFlag, String startTime, String endTime, String pageSort, int pageIndex, int pageSize) {

        PlatformApiManager.getInstance().getReportLog(uid, did, devInfoFlag, startTime, endTime, pageSort, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<ReportLogResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered first so destroy() can cancel the request while it is still
                        // in flight.
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<ReportLogResponse> result) {

                        if (result.isSuccess()) {

                            // Checked before dataInfo so nothing is parsed once the view is gone.
                            // parseReportLog calls getView() without checking again.
                            if (!isViewAttached()) {
                                return;
                            }

                            ReportLogResponse reportLog = result.dataInfo(ReportLogResponse.class);

                            // With a null list the view gets no parse callback at all; only the
                            // progress view is dismissed when the stream completes.
                            if (reportLog.getAlist() != null) {
                                parseReportLog(devInfoFlag, reportLog.getAlist());
                            }

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP failures carry a BaseResult JSON body, and its errcode and errmsg
                        // are forwarded. If the body cannot be read or parsed, an empty code and
                        // the exception message are used, and the progress view is still dismissed below.
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = responseBody == null ? null : JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // RxJava delivers either onError or onComplete, never both, so it is
                        // called here directly to reuse the progress dismissal.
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
     * Convenience overload that always maps parameter keys to attribute names (isGetParamName
     * true).
     */
    public void getDevTaskLog(String uid, String did, String pid, String time, String devInfoFlag, String startTime, String endTime, String pageSort, int pageIndex, int pageSize) {
        getDevTaskLog(uid, did, pid, time, devInfoFlag, startTime, endTime, pageSort, pageIndex, pageSize, true);
    }

    /**
     * Same request flow as getReportLog, but for the device task log. isGetParamName decides
     * whether parseDevTaskLog replaces keys with names from PRODUCT_ATTRIBUTE.
     */
    public void getDevTaskLog(String uid, String did, String pid, String time, String devInfoFlag, String startTime, String endTime, String pageSort, int pageIndex, int pageSize, boolean isGetParamName) {

        PlatformApiManager.getInstance().getDevTaskLog(uid, did, pid, time, devInfoFlag, startTime, endTime, pageSort, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DevTaskLogResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DevTaskLogResponse> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            DevTaskLogResponse data = result.dataInfo(DevTaskLogResponse.class);

                            if (data.getDevicetaskinfos() != null) {
                                parseDevTaskLog(devInfoFlag, data.getDevicetaskinfos(), isGetParamName);
                            }

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as getReportLog. A readable BaseResult body supplies
                        // code and message; anything else falls back to an empty code and the
                        // exception message.
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = responseBody == null ? null : JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // Called explicitly, as in getReportLog, so the progress view is dismissed
                        // after an error too.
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
     * Parses each entry's value as a JSON object into one item list, then groups the lists by the
     * formatted creation time.
     */
    private void parseReportLog(String devInfoFlag, List<ReportLogInfo> dataArray) {

        // LinkedHashMap keeps time keys in arrival order, matching statusTime, which the view
        // receives as the ordered key list.
        HashMap<String, List<DeviceSubItemData>> reportMap = new LinkedHashMap<>();
        List<String> statusTime = new ArrayList<>();
        for (ReportLogInfo reportLog : dataArray) {

            String time = CommonUtils.formatData(reportLog.getCreatetime());
            String value = reportLog.getValue();

            List<DeviceSubItemData> reportData = new ArrayList<>();

            try {
                // A value that is not a JSON object throws JSONException. Only that entry is
                // skipped; the loop carries on with the rest.
                JSONObject jsonObject = new JSONObject(value);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString renders any JSON value as text, so numbers and nested objects
                    // become strings here.
                    String valueKey = jsonObject.optString(key);

                    if (!mDevParamPresenter.IGNORE_PARAM.contains(key)) {
                        reportData.add(new DeviceSubItemData(key, valueKey));
                    }
                }

                // Only the first entry for a given time text is kept. When two entries format to
                // the same text, the second one's items are discarded, not merged.
                if (!statusTime.contains(time)) {
                    statusTime.add(time);
                    reportMap.put(time, reportData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Called even when every entry was skipped, in which case the view receives empty
        // collections.
        getView().onReportLogParse(devInfoFlag, statusTime, reportMap);
    }

    /**
     * 解析设备任务日志，按时间分组
     */
    private void parseDevTaskLog(String devInfoFlag, List<DevTaskLogInfo> dataArray, boolean isGetParamName) {

        // Ordered map plus statusTime list, as in parseReportLog.
        HashMap<String, List<DeviceSubItemData>> reportMap = new LinkedHashMap<>();
        List<String> statusTime = new ArrayList<>();
        for (DevTaskLogInfo devTaskLog : dataArray) {

            // Default group key; a "time" field inside the result overrides it.
            String time = CommonUtils.formatData(devTaskLog.getEventtime());
            String value = devTaskLog.getEventresult();

            List<DeviceSubItemData> reportData = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(value);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    String valueKey = jsonObject.optString(key);

                    if ("time".equals(key)) {

                        // A value containing '-' is taken as already formatted. Any other
                        // non-empty value is parsed as a long and formatted with the pattern
                        // below. An empty value becomes the group key unchanged.
                        if (!TextUtils.isEmpty(valueKey) && !valueKey.contains("-")) {
                            //需要格式化时间
                            valueKey = BLDateUtils.getStringByFormat(Long.parseLong(valueKey), "yyyy-MM-dd HH:mm:ss");
                        }

                        // Overrides the key taken from eventtime. It is read only after the loop,
                        // so the field's position among the keys does not matter.
                        time = valueKey;
                    }

                    // time and name never appear as items. IGNORE_PARAM is checked against the raw
                    // key, before any renaming.
                    if (!"time".equals(key) && !"name".equals(key)) {
                        if (!mDevParamPresenter.IGNORE_PARAM.contains(key)) {

                            if (isGetParamName) {
                                // Falls back to the raw key when no name is found. For example,
                                // {"name":"a","pwr":"1","temp":""} yields one item: pwr (or its
                                // attribute name) with value 1. name is excluded and temp is
                                // empty.
                                String paramName = CommonUtils.getParamName(key, mDevParamPresenter.PRODUCT_ATTRIBUTE);
                                if (!TextUtils.isEmpty(paramName)) {
                                    key = paramName;
                                }
                            }

                            if (!TextUtils.isEmpty(valueKey)) {
                                reportData.add(new DeviceSubItemData(key, valueKey));
                            }
                        }
                    }
                }

                // First entry per time wins, as in parseReportLog.
                if (!statusTime.contains(time)) {
                    statusTime.add(time);
                    reportMap.put(time, reportData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Same view callback as the report log, so the view receives both logs in the same shape.
        getView().onReportLogParse(devInfoFlag, statusTime, reportMap);
    }
}
