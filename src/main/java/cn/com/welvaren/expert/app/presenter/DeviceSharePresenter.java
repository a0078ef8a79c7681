/*
 * Fetches device share records, per-device share numbers and per-device string lists, and sends
 * add and delete share requests, reporting results to an IDeviceShareMvpView. Every request
 * follows one pattern. It runs on the IO scheduler and is observed on the main thread, with its
 * subscription registered in mDisposables. Progress is shown on subscribe and dismissed on
 * completion or error. Successful responses are parsed with fastjson or org.json and handed to a
 * view callback, while non-success results and thrown errors go through onErrorResult. The
 * injected ProductPresenter supplies a picture URL for each share record.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.app.contract.IDeviceShareMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareNumber;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DeviceSharePresenter extends MvpPresenter<IDeviceShareMvpView> {

    /**
     * Field-injected after construction (see the factory). It is used only to look up a picture
     * URL per device model.
     */
    @Inject
    ProductPresenter mProductPresenter;

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public DeviceSharePresenter() {
    }

    @Override
    public void destroy() {
        mDisposables.clear();
    }

    @Override
    public void resume() {

    }

    /**
     * Shared failure sink. A non-null data payload replaces errcode, so the view receives the
     * payload's string form.
     */
    private void onErrorResult(String errcode, String errmsg, Object data) {

        if (!isViewAttached()) {
            return;
        }

        if (data != null) {
            errcode = data.toString();
        }

        getView().onErrorResult(errcode, errmsg);
    }

    /**
     * Loads the share records and delivers them, each with a picture URL, through
     * onShareDeviceList.
     */
    public void getShareDeviceList() {

        PlatformApiManager.getInstance()
                .getShareDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<DeviceShareInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<DeviceShareInfo> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            // A null array means no view callback. An array that parses to null
                            // still yields an empty list.
                            JSONArray dataArray = result.getData();
                            if (dataArray != null) {
                                List<DeviceShareInfo> shareList = JSON.parseArray(dataArray.toJSONString(), DeviceShareInfo.class);

                                if (shareList != null) {

                                    for (DeviceShareInfo shareInfo : shareList) {
                                        // Fills each record's picture from its model before the
                                        // list is handed to the view.
                                        shareInfo.setDevPicUrl(mProductPresenter.getProductPic(shareInfo.getModel()));
                                    }

                                    getView().onShareDeviceList(shareList);
                                } else {
                                    getView().onShareDeviceList(new ArrayList<DeviceShareInfo>());
                                }
                            }

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A BaseResult in the HTTP error body supplies code and message. A body
                        // fastjson cannot parse falls back to an empty code and the exception
                        // message.
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }
                        // RxJava does not call onComplete after onError, so it is called here to
                        // dismiss the progress view.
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
     * Sends the device ids and reads the result data as a JSON object string that maps each key to
     * an integer.
     */
    public void getDeviceSharedNumber(List<String> deviceIds) {

        PlatformApiManager.getInstance()
                .getDeviceSharedNumber(deviceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<String> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            // A new map for each response. The view receives it even when the data
                            // is blank or unparsable, in which case it is empty.
                            HashMap<String, DeviceShareNumber> shareNumberMap = new HashMap<>();

                            String data = result.dataInfo(String.class);
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    Iterator<String> keys = jsonObject.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        // getInt throws on a non-numeric value, which ends the
                                        // loop, and entries read before it stay in the map. For
                                        // example, {"a":2,"b":0} yields two entries: a→2 and b→0.
                                        int number = jsonObject.getInt(key);
                                        DeviceShareNumber shareNumber = new DeviceShareNumber();
                                        shareNumber.setUuid(key);
                                        shareNumber.setNumber(number);
                                        shareNumberMap.put(key, shareNumber);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            getView().onDeviceSharedNumber(shareNumberMap);

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
     * Fetches a string list for one device. The view is called only when the data array is
     * present.
     */
    public void getDeviceSharedUsers(String deviceId) {

        PlatformApiManager.getInstance()
                .getDeviceSharedUsers(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<String> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            JSONArray dataArray = result.getData();
                            if (dataArray != null) {
                                List<String> list = JSON.parseArray(dataArray.toJSONString(), String.class);
                                // Substitutes an empty list when fastjson returns null, so the
                                // view never receives null here.
                                getView().onDeviceSharedUsers(list != null ? list : new ArrayList<String>());
                            }

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
     * Single-device form: wraps the id in a one-element list and uses a fixed share type.
     */
    public void addDeviceShared(String deviceId, String accounts) {

        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(deviceId);

        String shareType = "x";

        addDeviceShared(deviceIds, shareType, accounts);
    }

    /**
     * Sends the share request for all given devices. On success the view gets only onSuccess, with
     * no data.
     */
    public void addDeviceShared(List<String> deviceIds, String shareType, String accounts) {

        PlatformApiManager.getInstance()
                .addDeviceShared(deviceIds, shareType, accounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<String> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            // Response content is ignored; the view is only told that the call
                            // succeeded.
                            getView().onSuccess();

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
     * Single-device form of deleteDeviceShared, wrapping the id in a one-element list.
     */
    public void deleteDeviceShared(String deviceId, String accounts) {

        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(deviceId);

        deleteDeviceShared(deviceIds, accounts);
    }

    /**
     * Removal request with the same callback flow as addDeviceShared: onSuccess on success,
     * onErrorResult otherwise.
     */
    public void deleteDeviceShared(List<String> deviceIds, String accounts) {

        PlatformApiManager.getInstance()
                .deleteDeviceShared(deviceIds, accounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<String> result) {

                        if (result.isSuccess()) {

                            if (!isViewAttached()) {
                                return;
                            }

                            getView().onSuccess();

                        } else {
                            onErrorResult(String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (com.alibaba.fastjson.JSONException e1) {
                                onErrorResult("", e.getMessage(), null);
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
