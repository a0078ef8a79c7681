/*
 * Fetches, adds, deletes, unbinds and edits devices through PlatformApiManager. Each request runs
 * on the io scheduler, is observed on the Android main thread and reports to the attached
 * IDeviceMvpView, and all but the statistics request show progress on subscribe and hide it on
 * completion or error. A successful device list fetch clears the did-keyed device cache, starts a
 * separate statistics request that fills mCacheDeviceCountInfo and posts it on EventBus, and hands
 * the raw DeviceInfo list to the view. parseDevList later turns such a list into DeviceData using
 * ProductPresenter's cached products, refilling the cache that getDeviceByUUID reads. Every
 * failure, whether a failed reply or an exception, goes through onErrorResult.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.BaseResponse;
import cn.com.welvaren.expert.platform.service.data.DeviceAddResult;
import cn.com.welvaren.expert.platform.service.data.DeviceCountInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;
import cn.com.welvaren.expert.platform.service.data.SetupDeviceResponse;
import cn.com.welvaren.expert.platform.service.data.StatisticsDeviceCompany;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DevicePresenter extends MvpPresenter<IDeviceMvpView> {

    /**
     * Set by field injection after the constructor returns, so it must be in place before
     * parseDevList or getDeviceList(true) runs, both of which call into it.
     */
    @Inject
    ProductPresenter mProductPresenter;

    /**
     * Every request's subscription, so destroy() cancels them all. The statistics request in
     * cacheDeviceCountInfo is not kept here.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Replaced by a new instance at each cacheDeviceCountInfo call and filled only when the
     * statistics reply arrives, so a reader in between gets the new, not yet filled object.
     */
    private DeviceCountInfo               mCacheDeviceCountInfo;
    /**
     * Keyed by device did; filled by makeDeviceData, so a later entry with the same did overwrites
     * the earlier one, and emptied by each successful getDeviceList reply.
     */
    private HashMap<String, DeviceData> mCacheDeviceMap = new HashMap<>();

    @Inject
    public DevicePresenter() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // clear() disposes every held request but leaves the composite usable, so requests started
        // after destroy() are still tracked.
        mDisposables.clear();
    }

    public DeviceCountInfo getCacheDeviceCountInfo() {
        return mCacheDeviceCountInfo;
    }

    public void setCacheDeviceCountInfo(DeviceCountInfo cacheDeviceCountInfo) {
        this.mCacheDeviceCountInfo = cacheDeviceCountInfo;
    }

    /**
     * When the reply carries data, its string form is sent in place of the error code; with no
     * view attached the error is dropped.
     */
    private void onErrorResult(String errCode, String errMsg, Object data){
        if(isViewAttached()){
            getView().onErrorResult(data != null ? data.toString() : errCode, errMsg);
        }
    }

    /**
     * Applies no gateway or model filter.
     */
    public List<DeviceData> parseDevList(List<DeviceInfo> list, boolean isExtractDevice){
        return parseDevList(list, isExtractDevice, null, null);
    }

    /**
     * With isExtractDevice true, only entries of type "device" are kept, narrowed to those whose
     * gateway did equals gwDid when gwDid is non-empty and to those whose model is in modelList
     * when that list is non-empty. With it false, only "gateway" entries are kept, narrowed to the
     * one whose did equals gwDid when gwDid is non-empty. Every entry is converted and cached,
     * kept or not. Example: gwDid "A", modelList ["X"] keeps a device whose gatewayDid is "A" and
     * whose pid maps to model "X".
     */
    public List<DeviceData> parseDevList(List<DeviceInfo> list, boolean isExtractDevice, List<String> modelList, String gwDid){
        List<DeviceData> deviceDataList = new ArrayList<>();

        // The product map is read once per call and shared by every entry.
        HashMap<String, ProductInfo> productInfoHashMap = mProductPresenter.getProductCacheWithId();
        for (DeviceInfo deviceInfo : list) {
            DeviceData deviceData = makeDeviceData(deviceInfo, productInfoHashMap);
            deviceData.setDevPicUrl(mProductPresenter.getProductPic(deviceData.getModel()));
            if(isExtractDevice){
                if("device".equals(deviceInfo.getDevicetype())) {
                    // The model string comes from the pid, which is "-" when the product was not
                    // in the cache.
                    String modelString = DeviceModel.getDevModelByPid(deviceData.getPid());
                    if (!TextUtils.isEmpty(gwDid)){
                        // Inside this branch gwDid is non-empty, so the condition comes down to
                        // the gateway did matching; makeDeviceData stores "" rather than null for
                        // it.
                        if (TextUtils.isEmpty(gwDid) || (!TextUtils.isEmpty(gwDid) && deviceData.getGatewayDid().equals(gwDid))){
                            // A null or empty model list means no model filter.
                            if (modelList != null && !modelList.isEmpty()){
                                if (modelList.contains(modelString)){
                                    deviceDataList.add(deviceData);
                                }
                            } else {
                                deviceDataList.add(deviceData);
                            }

                        }
                    } else {
                        if (modelList != null && !modelList.isEmpty()){
                            if (modelList.contains(modelString)){
                                deviceDataList.add(deviceData);
                            }
                        } else {
                            deviceDataList.add(deviceData);
                        }
                    }
                }
            } else {
                if("gateway".equals(deviceInfo.getDevicetype())) {
                    // An empty gwDid keeps every gateway; otherwise only the gateway whose own did
                    // equals gwDid.
                    if (TextUtils.isEmpty(gwDid) || (!TextUtils.isEmpty(gwDid) && deviceData.getDid().equals(gwDid))){
                        deviceDataList.add(deviceData);
                    }
                }
            }

        }
        return deviceDataList;
    }

    /**
     * Counts come from the statisticsDeviceCompany request, not from the device list.
     */
    public void cacheDeviceCountInfo(List<DeviceInfo> list){
        // A fresh instance is made before the request so counts from an earlier call cannot mix
        // with the new ones.
        setCacheDeviceCountInfo(null);
        mCacheDeviceCountInfo = new DeviceCountInfo();
        PlatformApiManager.getInstance()
                .statisticsDeviceCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<StatisticsDeviceCompany>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseDataArrayResult<StatisticsDeviceCompany> info) {
                        if (info.isSuccess()) {
                            JSONArray array = info.getData();
                            if (array != null) {
                                String jsonStr = array.toJSONString();
                                List<StatisticsDeviceCompany> companyList = JSON.parseArray(jsonStr, StatisticsDeviceCompany.class);
                                for (StatisticsDeviceCompany company : companyList) {
                                    // Rows of type "gw" fill gateway counts and rows of type "mcb"
                                    // fill sub-device counts; online "1" means online and "2"
                                    // offline. Any other type or online value is skipped, and a
                                    // later row with the same type and state overwrites an earlier
                                    // one.
                                    if ("gw".equals(company.getDeviceType())) {
                                        if("1".equals(company.getOnline())){
                                            mCacheDeviceCountInfo.setGwOnline(company.getCnt());
                                        } else if ("2".equals(company.getOnline())){
                                            mCacheDeviceCountInfo.setGwOffline(company.getCnt());
                                        }
                                    } else if ("mcb".equals(company.getDeviceType())) {
                                        if("1".equals(company.getOnline())){
                                            mCacheDeviceCountInfo.setSubOnline(company.getCnt());
                                        } else if ("2".equals(company.getOnline())){
                                            mCacheDeviceCountInfo.setSubOffline(company.getCnt());
                                        }
                                    }
                                }
                            }

                            // The counts stay cached either way; they are only posted while a view
                            // is attached.
                            if (isViewAttached()) {
                                EventBus.getDefault().post(mCacheDeviceCountInfo);
                            }
                        } else {
                            onErrorResult(String.valueOf(info.getErrcode()), info.getErrmsg(), info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HTTP error body is read as a BaseResult; if reading or parsing
                        // fails, or the result is null and the getter throws, the exception
                        // message is reported instead.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else if (e instanceof ConnectException) {
                            onErrorResult("", "服务器连接异常，请检查网络", null);
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // RxJava calls either onError or onComplete, never both, so onComplete is
                        // called here to dismiss the progress view.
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
     * The argument is matched against device dids, the cache key. The result is null before any
     * parseDevList call and after a list refresh clears the cache.
     */
    public DeviceData getDeviceByUUID(String uuid){
        return mCacheDeviceMap.get(uuid);
    }

    /**
     * Copies DeviceInfo fields into a new DeviceData, derives pid, gateway did, formatted times,
     * online and share flags, and caches the result by did.
     */
    private DeviceData makeDeviceData(DeviceInfo deviceInfo, HashMap<String, ProductInfo> productInfoHashMap) {
        DeviceData deviceData = new DeviceData();
        deviceData.setId(deviceInfo.getId());
        deviceData.setName(deviceInfo.getDisplayname());
        deviceData.setProductId(deviceInfo.getProductid());
        deviceData.setDeviceType(deviceInfo.getDevicetype());
        deviceData.setDid(deviceInfo.getDid());
        deviceData.setModel(deviceInfo.getModel());

        // The product cache is keyed by product id; when the product is missing the pid is set to
        // "-".
        ProductInfo productInfo = productInfoHashMap.get(deviceInfo.getProductid());
        if (productInfo != null){
            deviceData.setPid(productInfo.getPid());
        } else {
            deviceData.setPid("-");
        }

        // 网关 ID 置空
        deviceData.setGatewayId("");
        // The gateway did is read from the "gatewayId" key of the privatedata JSON and becomes ""
        // when absent or unparsable.
        String gatewayDid = getGwDid(deviceInfo.getPrivatedata());
        deviceData.setGatewayDid(!TextUtils.isEmpty(gatewayDid) ? gatewayDid : "");

        deviceData.setGroupid(deviceInfo.getGroupid());

        deviceData.setLastreport(formatData(deviceInfo.getLastreport()));
        deviceData.setInstallDate(formatData(deviceInfo.getInstalldate()));

        // The condition holds when the install date is empty or differs from the last report time.
        // When the two strings are equal the device is taken as offline, "0", without checking the
        // clock.
        if (TextUtils.isEmpty(deviceInfo.getInstalldate()) || (!TextUtils.isEmpty(deviceInfo.getInstalldate()) && !deviceInfo.getInstalldate().equals(deviceInfo.getLastreport()))){
            deviceData.setOnline(getOnline(deviceInfo.getLastreport()));
        } else {
            deviceData.setOnline("0");
        }
        deviceData.setIsOwner(deviceInfo.getIsOwner());
        deviceData.setRemark(deviceInfo.getRemark());
        // Share is "1" only when isOwner is "N"; any other value, null included, gives "0".
        deviceData.setShare("N".equals(deviceInfo.getIsOwner()) ? "1" : "0");
        deviceData.setPrivatedata(deviceInfo.getPrivatedata());
        deviceData.setStatusMap(deviceInfo.getStatusmap());

        mCacheDeviceMap.put(deviceData.getDid(), deviceData);
        return deviceData;
    }

    /**
     * optString gives "" when the key is missing; null is returned only for empty input or text
     * that is not a JSON object.
     */
    private String getGwDid(String privateData) {
        if (!TextUtils.isEmpty(privateData)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(privateData);
                return jsonObject.optString("gatewayId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns "1" when the last report is at most 10 minutes (600000 ms) before now, else "0".
     * Only strings carrying the "+08:00" offset are checked; any other string, or an empty one,
     * gives "0". Example: a report 5 minutes ago gives 300000 ms, not above 600000, so "1".
     */
    public String getOnline(String lastReport){
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(lastReport) && lastReport.contains("+08:00")) {
            long nowLastReport = currentTimeMillis - BLDateUtils.dateToMillis(formatData(lastReport));
            if (nowLastReport > (10 * 60 * 1000)) {
                return "0";
            } else {
                return "1";
            }
        } else {
            return "0";
        }
    }

    /**
     * Turns an ISO-style "yyyy-MM-ddTHH:mm:ss+08:00" into "yyyy-MM-dd HH:mm:ss"; every "T" in the
     * string is replaced. Null or empty input is returned as is.
     */
    private String formatData(String str){
        return !TextUtils.isEmpty(str) ? str.replace("T", " ").replace("+08:00", "") : str;
    }

    /**
     * The cache read's return value is discarded; getProductInfo then requests product data.
     */
    private void checkProductInfo() {
        // get cache
        mProductPresenter.getProductCacheWithId();
        // request
        mProductPresenter.getProductInfo();
    }

    /**
     * Requests every device: no did, group -1, no type or gateway.
     */
    public void getDeviceList(boolean checkProductInfo) {
        getDeviceList(null, -1, null, null, checkProductInfo);
    }

    /**
     * Requests "device" entries under the given gateway did, without refreshing product data.
     */
    public void getDeviceList(String gwDid){
        getDeviceList(null, -1, "device", gwDid, false);
    }

    public void getDeviceByGroup(int groupid, String devType) {
        getDeviceList(null, groupid, devType, null, false);
    }

    /**
     * The arguments go straight to PlatformApiManager.getDeviceList; the overloads above pass null
     * and -1 where they give no value.
     */
    public void getDeviceList(String did, int groupId, String devtype, String gatewayDId, boolean checkProductInfo) {
        if (checkProductInfo){
            checkProductInfo();
        }
        PlatformApiManager.getInstance().getDeviceList(did, groupId, devtype, gatewayDId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<SetupDeviceResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<SetupDeviceResponse> info) {
                        if (info.isSuccess()) {
                            SetupDeviceResponse response = info.dataInfo(SetupDeviceResponse.class);
                            List<DeviceInfo> deviceInfos = response.getDeviceInfos();
                            // The cache is cleared even with no view attached; it is refilled only
                            // when parseDevList runs on the list.
                            mCacheDeviceMap.clear();
                            if (isViewAttached()) {
                                // A null device list is passed on as an empty list. The statistics
                                // request started here also dismisses the progress view when it
                                // completes.
                                cacheDeviceCountInfo(deviceInfos == null ? new ArrayList<DeviceInfo>() : deviceInfos);
                                getView().onDeviceList(deviceInfos == null ? new ArrayList<DeviceInfo>() : deviceInfos);
                            }
                        } else {
                            onErrorResult(String.valueOf(info.getErrcode()), info.getErrmsg(), info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                // A null parse result falls back to the exception message. On an
                                // IOException the view receives no error call, only the progress
                                // dismissal below.
                                if (result != null) {
                                    onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else if (e instanceof ConnectException) {
                            onErrorResult("", "服务器连接异常，请检查网络", null);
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
     * The gateway uuid and model are packed into the device's privatedata. On success the view
     * gets the new did, "model/did", and the gateway uuid or, when that is empty, the did.
     * Example: model "M", did "D", no gateway gives ("…", "M/D", "D").
     */
    public void addDevice(final String model, String devName, final String did, String productId, String remark, final String gwUUid, int groupId) {
        String privateData = devicePrivateData(gwUUid, model);
        PlatformApiManager.getInstance().addDevice(devName, did, productId, remark, privateData, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DeviceAddResult>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DeviceAddResult> info) {
                        if (info.isSuccess()) {
                            DeviceAddResult result = info.dataInfo(DeviceAddResult.class);
                            if (isViewAttached()) {
                                getView().onDevAddSuccess(result.getDid(), model + "/" + did, TextUtils.isEmpty(gwUUid) ? did : gwUUid);
                            }
                        } else {
                            onErrorResult(String.valueOf(info.getErrcode()), info.getErrmsg(), info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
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

    /**
     * Writes "gatewayId" and "model" only when non-empty, so with both empty the result is "{}".
     * getGwDid reads the same "gatewayId" key back.
     */
    private String devicePrivateData(String gwUUid, String model) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gwUUid)) {
                jsonObject.put("gatewayId", gwUUid);
            }
            if (!TextUtils.isEmpty(model)){
                jsonObject.put("model", model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The single database id is sent as a one-element list; did is only passed back to the view on
     * success.
     */
    public void delDevice(final String dbId, final String did) {
        final List<String> ids = new ArrayList<>();
        ids.add(dbId);
        PlatformApiManager.getInstance().delDevice(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BaseResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BaseResponse> info) {
                        if (info.isSuccess()) {
                            if (isViewAttached()) {
                                getView().onDevDelSuccess(did);
                            }
                        } else {
                            onErrorResult(String.valueOf(info.getErrcode()), info.getErrmsg(), info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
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

    /**
     * Success is reported through onDevDelSuccess, the same callback as a delete.
     */
    public void unBindDevice(String dbId, final String did) {
        PlatformApiManager.getInstance().unbindDevice(dbId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BaseResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BaseResponse> info) {
                        if (info.isSuccess()) {
                            if (isViewAttached()) {
                                getView().onDevDelSuccess(did);
                            }
                        } else {
                            onErrorResult(String.valueOf(info.getErrcode()), info.getErrmsg(), info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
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

    public void modDeviceName(String dbId, final String devDid, String newName) {
        // Passes null for privatedata.
        modDeviceInfo(dbId, devDid, newName, null);
    }

    public void modDevicePrivate(String dbId, final String devDid, String privateData) {
        // Passes null for the name.
        modDeviceInfo(dbId, devDid, null, privateData);
    }

    private void modDeviceInfo(String dbId, final String devDid, String newName, String privateData) {
        // The project id is read from APPSettingConfig at call time.
        PlatformApiManager.getInstance().modDevice(dbId, devDid, newName, privateData, APPSettingConfig.info().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BaseResponse>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BaseResponse> ret) {
                        if (ret.isSuccess()) {
                            if(isViewAttached()){
                                getView().onDevModSuccess(devDid);
                            }
                        } else {
                            onErrorResult(String.valueOf(ret.getErrcode()), ret.getErrmsg(), ret.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                                onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), null);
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
