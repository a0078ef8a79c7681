/*
 * Turns device parameter definitions into ParamSetData rows for an IParamSetMvp view, and sends
 * parameter writes and reads to the platform. Product attributes from the server are parsed into a
 * table shared through DeviceParamPresenter's singleton, which getParamDataCache reads back, so
 * parseProductAttributes has to run first. Parameter lists, and the rows of a single parameter,
 * come from a JSON asset chosen by device type; it is read on an io thread and the result is
 * handed to the view on the main thread. operateParams either writes a value or, for any other
 * action, sends the request and then fetches today's latest report log to show current values.
 * Every subscription is kept in one CompositeDisposable that destroy() empties.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.welvaren.expert.app.contract.IParamSetMvp;
import cn.com.welvaren.expert.app.data.ParamSetData;
import cn.com.welvaren.expert.app.data.ParamSetInfo;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.ProductAttributeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;
import cn.com.welvaren.expert.platform.service.data.ReportLogInfo;
import cn.com.welvaren.expert.platform.service.data.ReportLogResponse;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ParamSetPresenter extends MvpPresenter<IParamSetMvp> {

    /**
     * Holds every request below, so destroy() disposes all of them.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    // 产品属性字段 map缓存，有序
    private HashMap<String, ParamSetData> mParamSetCacheMap = new LinkedHashMap<>();
    @Inject
    DeviceCtrlPresenter mDeviceCtrlPresenter;
    @Inject
    DeviceReportPresenter mDeviceReportPresenter;

    @Inject
    public ParamSetPresenter() {
    }

    @Override
    public void destroy() {
        // clear() cancels pending requests but keeps the container usable for requests started
        // afterwards, which dispose() would not.
        mCompositeDisposable.clear();
    }

    @Override
    public void resume() {

    }

    /**
     * A non-null data object replaces the code with its toString(); for example, errcode 500 with
     * data "E01" reaches the view as "E01".
     */
    private void onErrorResult(String code, String message, Object data) {
        if (isViewAttached()) {
            if (data != null) {
                code = data.toString();
            }
            getView().onErrorResult(code, message);
        }
    }

    /**
     * 解析产品属性数据
     *
     * @param result
     */
    public List<ParamSetData> parseProductAttributes(ProductInfo result) {
        // Both caches are emptied first so entries from an earlier product cannot survive; the
        // shared table is also what getParamDataCache reads, so callers see it empty while this
        // runs.
        mParamSetCacheMap.clear();
        DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.clear();
        List<ParamSetData> mList = new ArrayList<>();
        List<ProductAttributeInfo> attributeInfos = result.getAttributes();
        // A null or empty attribute list returns an empty list and leaves both caches empty.
        if (attributeInfos != null && attributeInfos.size() > 0) {
            for (ProductAttributeInfo mAttributeInfo : attributeInfos) {
                String openProxy = mAttributeInfo.getOpenproxy();
                // Attributes whose openproxy has no dash are skipped: they go into neither cache
                // nor the returned list.
                if (!TextUtils.isEmpty(openProxy) && openProxy.contains("-")) {
                    // Only the first two dash-separated parts are used; "a-b-c" gives key "a" and
                    // param "b".
                    String[] strArr = openProxy.split("-");
                    String key = strArr[0];
                    String value = strArr[1];
                    // For rate attributes the whole openproxy becomes the key, so
                    // "param_rate_time-rate00" and "param_rate_time-rate01" get separate entries
                    // instead of both landing under "param_rate_time".
                    if (openProxy.contains("param_rate_time-rate")) {
                        // 特殊处理 param_rate_time-rate00
                        key = openProxy;
                    }
                    ParamSetData mParamSetInfo = new ParamSetData();
                    mParamSetInfo.setId(key);
                    mParamSetInfo.setName(mAttributeInfo.getDisplaynamePart1());
                    mParamSetInfo.setParamName(mAttributeInfo.getDisplaynamePart2());
                    mParamSetInfo.setParam(value);
                    String type = mAttributeInfo.getType();
                    // Min and max are filled only for type "range"; other types keep their
                    // defaults.
                    if (!TextUtils.isEmpty(type) && type.equals("range")) {
                        String rangeStr = mAttributeInfo.getRange();
                        if (!TextUtils.isEmpty(rangeStr) && rangeStr.contains("-")) {
                            // Searching from index 1 keeps a leading minus on the minimum:
                            // "-10-50" gives sep 3, min "-10", max "50", and "0-100" gives min
                            // "0", max "100". A range such as "-5" with no second dash sets
                            // neither.
                            int sep = rangeStr.indexOf('-', 1);
                            if (sep > 0) {
                                mParamSetInfo.setMin(rangeStr.substring(0, sep));
                                mParamSetInfo.setMax(rangeStr.substring(sep + 1));
                            }
                        }
                    }
                    mParamSetInfo.setDesc(mAttributeInfo.getExplain());
                    mParamSetInfo.setUnit("");
                    mParamSetInfo.setType(type);
                    mParamSetInfo.setAct("all");
                    mParamSetInfo.setSettable(true);
                    // Only an enable value of exactly 0 makes the parameter read-only; any other
                    // value leaves it settable.
                    if (mAttributeInfo.getEnable() == 0) {
                        mParamSetInfo.setSettable(false);
                    }
                    mParamSetInfo.setValue("/");

                    // When a key repeats, the LinkedHashMap keeps the key's first position but
                    // holds the later entry, while the shared table appends, so its list keeps
                    // every entry for that key.
                    mParamSetCacheMap.put(key, mParamSetInfo);
                    // 数据缓存
                    List<ParamSetData> list = DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(mParamSetInfo);
                    DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.put(key, list);
                }
            }
            // 处理param_rate_time-rate00类型的数据
            for (String key : DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.keySet()) {
                if (key.contains("param_rate_time-rate")) {
                    List<ParamSetData> list = DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        // Clearing drops the single entry added in the first pass, so the rebuilt
                        // list does not repeat it.
                        list.clear();
                    }
                    if (attributeInfos != null && attributeInfos.size() > 0) {
                        for (ProductAttributeInfo mAttributeInfo : attributeInfos) {
                            String openProxy = mAttributeInfo.getOpenproxy();
                            if (openProxy != null && openProxy.contains("param_rate_time-rate")) {
                                ParamSetData mParamSetData = new ParamSetData();
                                String[] strArr = openProxy.split("-");
                                String nameKey = strArr[0];
                                String paramValue = strArr[1];
                                mParamSetData.setId(nameKey);
                                mParamSetData.setName(mAttributeInfo.getDisplaynamePart1());
                                mParamSetData.setParamName(mAttributeInfo.getDisplaynamePart2());
                                mParamSetData.setParam(paramValue);
                                list.add(mParamSetData);
                            }
                        }
                    }
                    // Putting a value under a key that is already present is not a structural
                    // change, so the keySet iteration above can continue.
                    DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.put(key, list);
                }
            }
            // map数据转list
            for (Map.Entry<String, ParamSetData> entryMap : mParamSetCacheMap.entrySet()) {
                ParamSetData paramSetBean = new ParamSetData();
                paramSetBean.setId(entryMap.getValue().getId());
                paramSetBean.setName(entryMap.getValue().getName());
                paramSetBean.setParam(entryMap.getValue().getId());
                paramSetBean.setParamName(entryMap.getValue().getName());
                paramSetBean.setSettable(entryMap.getValue().isSettable());
                mList.add(paramSetBean);

            }
        }
        return mList;
    }

    /**
     * 获取缓存参数数据
     *
     * @param name
     */
    public List<ParamSetData> getParamDataCache(String name) {
        // Returns null when the name has no entry, including before parseProductAttributes has
        // filled the table.
        return DeviceParamPresenter.getInstance().PRODUCT_ATTRIBUTE_SET.get(name);
    }

    public void queryParamSet(final String devType) {
        // An empty wdType keeps every entry, because every string contains "".
        queryParamSet(devType, "");
    }

    /**
     * 查询参数集 获取参数信息 表格展示
     *
     * @param devType 网关 或者 子设备
     * @param wdType  按type过滤所用的类型
     */
    public void queryParamSet(final String devType, final String wdType) {
        // With subscribeOn(Schedulers.io()) the asset read and parsing below run off the main
        // thread; an exception thrown here reaches onError.
        Observable.create(new ObservableOnSubscribe<List<ParamSetData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ParamSetData>> emitter) throws Exception {
                List<ParamSetData> mNewList = new ArrayList<>();
                String jsonStr;
                // Only "gateway" selects the gateway asset; any other value selects the sub-device
                // asset, and a null devType throws and ends in onError.
                if (devType.equals("gateway")) {
                    jsonStr = BLFileUtils.readAssetsFile(getView().getActivity(), "param_gw_set.json");
                } else {
                    jsonStr = BLFileUtils.readAssetsFile(getView().getActivity(), "param_sub_set.json");
                }
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // An empty file or a missing "params" array is not an error: an empty list is
                    // emitted.
                    JSONArray jsonArray = jsonObject.optJSONArray("params");
                    if (jsonArray != null) {
                        List<ParamSetInfo> mList = JSON.parseArray(jsonArray.toString(), ParamSetInfo.class);
                        if (mList != null) {
                            for (ParamSetInfo mParamSetInfo : mList) {
                                String type = mParamSetInfo.getType();
                                ParamSetData mParamSetData = new ParamSetData();
                                mParamSetData.setParamName(mParamSetInfo.getName());
                                mParamSetData.setParam(mParamSetInfo.getParam());
                                mParamSetData.setId(mParamSetInfo.getParam());
                                mParamSetData.setName(mParamSetInfo.getName());
                                mParamSetData.setType(type);
                                mParamSetData.setSettable(mParamSetInfo.isSettable());
                                // 根据type不同过滤
                                if (!TextUtils.isEmpty(type)) {
                                    if (type.contains(wdType)) {
                                        mNewList.add(mParamSetData);
                                    }
                                } else {
                                    mNewList.add(mParamSetData);
                                }
                            }
                        }
                    }
                }
                // A single list is emitted per call, even when it is empty.
                emitter.onNext(mNewList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ParamSetData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(List<ParamSetData> list) {
                        if (isViewAttached()) {
                            getView().onParamList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the error message and the progress view is
                        // dismissed.
                        onErrorResult("", e.getMessage(), null);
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
     * Builds the detail rows of one parameter from the same asset chosen by devType: each DataInfo
     * of the first entry whose param equals paramSet becomes a row whose id is paramSet and whose
     * name is the parent entry's name. No progress view is shown and onError only calls the empty
     * onComplete, so a failure produces no view callback.
     */
    public void queryParamData(final String devType, final String paramSet) {
        Observable.create(new ObservableOnSubscribe<List<ParamSetData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ParamSetData>> emitter) throws Exception {
                List<ParamSetData> mNewList = new ArrayList<>();
                String jsonStr;
                if (devType.equals("gateway")) {
                    jsonStr = BLFileUtils.readAssetsFile(getView().getActivity(), "param_gw_set.json");
                } else {
                    jsonStr = BLFileUtils.readAssetsFile(getView().getActivity(), "param_sub_set.json");
                }
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    JSONArray jsonArray = jsonObject.optJSONArray("params");
                    if (jsonArray != null) {
                        List<ParamSetInfo> mList = JSON.parseArray(jsonArray.toString(), ParamSetInfo.class);
                        if (mList != null) {
                            for (ParamSetInfo mParamSetInfo : mList) {
                                if (mParamSetInfo.getParam().equals(paramSet)) {
                                    List<ParamSetInfo.DataInfo> mDataList = mParamSetInfo.getDataList();
                                    if (mDataList != null) {
                                        for (ParamSetInfo.DataInfo mDataInfo : mDataList) {
                                            ParamSetData mParamSetData = new ParamSetData();
                                            mParamSetData.setParamName(mDataInfo.getName());
                                            mParamSetData.setParam(mDataInfo.getData());
                                            mParamSetData.setId(paramSet);
                                            mParamSetData.setName(mParamSetInfo.getName());
                                            mParamSetData.setAct(mDataInfo.getAct());
                                            mParamSetData.setValue("/");
                                            mParamSetData.setUnit(mDataInfo.getUnit());
                                            mParamSetData.setMin(mDataInfo.getMin());
                                            mParamSetData.setMax(mDataInfo.getMax());
                                            mParamSetData.setDesc(mDataInfo.getDesc());
                                            mNewList.add(mParamSetData);
                                        }
                                    }
                                    // Only the first entry matching paramSet is used; with no
                                    // match the emitted list is empty.
                                    break;
                                }
                            }
                        }
                    }
                }
                emitter.onNext(mNewList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ParamSetData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ParamSetData> list) {
                        if (isViewAttached()) {
                            getView().onParamList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 参数操作
     *
     * @param did
     * @param uuid
     * @param pid
     * @param action
     * @param param
     * @param pMap
     */
    public void operateParams(String did, String uuid, String pid, String action, final String param, HashMap<String, String> pMap) {
        // A null map is replaced by a new one; a map passed in by the caller gets "action" and
        // "name" written into it directly.
        if (pMap == null) {
            pMap = new HashMap<>();
        }
        pMap.put("action", action);
        // A rate param is sent as its name part plus a one-character rate number:
        // "param_rate_time-rate00" splits into "param_rate_time" and "rate00", and substring(4, 5)
        // of "rate00" gives "0".
        if (param.contains("param_rate_time-rate")) {
            // 特殊处理 param_rate_time-rate00
            String[] strArr = param.split("-");
            String nameKey = strArr[0];
            String paramValue = strArr[1];
            pMap.put("name", nameKey);
            pMap.put("rate_num", paramValue.substring(4, 5));
        } else {
            pMap.put("name", param);
        }
        // Only the exact action "set" takes the write path; any other action, null included, takes
        // the read-back path below.
        if ("set".equals(action)) {
            PlatformApiManager.getInstance().operateParamData(did, pid, uuid, pMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseDataResult<BaseResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            if (isViewAttached()) {
                                getView().showProgressView();
                            }
                        }

                        @Override
                        public void onNext(BaseDataResult<BaseResult> baseDataResult) {
                            // Success only notifies the view; a failure passes errcode, errmsg and
                            // data to onErrorResult.
                            if (baseDataResult.isSuccess()) {
                                BaseResult result = new BaseResult();
                                result.setErrcode(baseDataResult.getErrcode());
                                result.setErrmsg(baseDataResult.getErrmsg());
                                if (isViewAttached()) {
                                    getView().onSetSuccess();
                                }
                            } else {
                                onErrorResult(String.valueOf(baseDataResult.getErrcode()), baseDataResult.getErrmsg(),
                                        baseDataResult.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When reading or parsing the error body fails, or fastjson returns
                            // null and the getter call throws, the throwable's own message is sent
                            // with an empty code.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody responseBody = httpException.response().errorBody();
                                try {
                                    String result = responseBody.string();
                                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } catch (IOException | RuntimeException e1) {
                                    e1.printStackTrace();
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } else {
                                onErrorResult("", e.getMessage(), null);
                            }
                            // RxJava never calls onComplete after onError, so it is called by hand
                            // to dismiss the progress view.
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            if (isViewAttached()) {
                                getView().dismissProgressView();
                            }
                        }
                    });
        } else {

            // The report query runs after the first response whatever its errcode, and that
            // response is otherwise ignored. Because observeOn comes later, the wait and the query
            // start on the thread that delivered the first response, not on the main thread.
            PlatformApiManager.getInstance().operateParamData(did, pid, uuid, pMap).concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(BaseDataResult<BaseResult> baseResultBaseDataResult) throws Exception {
                    // 等待后查询当天最新上报的参数值
                    Thread.sleep(800);
                    // Start and end date are both today's date, so only today's logs are searched,
                    // and param is passed as given, suffix included, not as the split name.
                    String date = BLDateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
                    return PlatformApiManager.getInstance().getReportLog(did, uuid, param, null, date, date, 0, 1);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            if (isViewAttached()) {
                                getView().showProgressView();
                            }
                        }

                        @Override
                        public void onNext(Object reportPoolLogResponseBaseDataResult) {
                            try {
                                // The report result arrives typed as Object, so it is turned into
                                // a JSON string by fastjson and read with org.json; only errcode
                                // 200 counts as success, and a missing errcode reads as 0 and goes
                                // to the error path.
                                JSONObject jsonObject = new JSONObject(JSON.toJSONString(reportPoolLogResponseBaseDataResult));
                                int errCode = jsonObject.optInt("errcode");
                                String errMsg = jsonObject.optString("errmsg");
                                if (errCode == 200) {
                                    JSONObject jObj = jsonObject.optJSONObject("data");
                                    if (jObj != null) {
                                        ReportLogResponse logResponse = JSON.parseObject(jObj.toString(), ReportLogResponse.class);
                                        // A null alist, or a detached view, gives no callback; the
                                        // progress view is still dismissed when the stream
                                        // completes.
                                        if (isViewAttached() && logResponse.getAlist() != null) {
                                            HashMap<String, String> pMap = parseReportLog(logResponse.getAlist());
                                            getView().onParamValueMap(pMap);
                                        }
                                    }
                                } else {
                                    onErrorResult(String.valueOf(errCode), errMsg, null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                ResponseBody responseBody = httpException.response().errorBody();
                                try {
                                    String result = responseBody.string();
                                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } catch (IOException | RuntimeException e1) {
                                    e1.printStackTrace();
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
    }

    /**
     * Merges the JSON object held in each log entry's value into one map: a key appearing in
     * several entries takes the value from the later one, keys listed in IGNORE_PARAM are dropped,
     * and a value that is not a JSON object is skipped. optString turns numbers into text, so
     * {"temp":25} yields "25".
     */
    private HashMap<String, String> parseReportLog(List<ReportLogInfo> alist) {
        HashMap<String, String> pMap = new HashMap<>();
        for (ReportLogInfo logInfo : alist) {
            String value = logInfo.getValue();
            try {
                JSONObject jObj = new JSONObject(value);
                Iterator<String> keys = jObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String values = jObj.optString(key);
                    if (!DeviceParamPresenter.getInstance().IGNORE_PARAM.contains(key)) {
                        pMap.put(key, values);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pMap;
    }
}
