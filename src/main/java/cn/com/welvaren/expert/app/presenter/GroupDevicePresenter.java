/*
 * Runs the group-device network calls for an IGroupDeviceMvpView: switching many devices at once,
 * listing a group's devices, adding and removing devices, and paging through devices that may
 * still be added. Each public method starts a request on the IO scheduler and handles the reply on
 * the Android main thread. It registers the request's Disposable in the shared CompositeDisposable
 * that destroy() clears. Every observer shows the progress view on subscribe and routes a
 * server-side failure or a thrown error into onErrorResult. It hides the progress view in
 * onComplete, which onError also calls by hand. View callbacks run only while isViewAttached() is
 * true.
 */
package cn.com.welvaren.expert.app.presenter;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.app.contract.IGroupDeviceMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceNotAddInfo;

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

public class GroupDevicePresenter extends MvpPresenter<IGroupDeviceMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public GroupDevicePresenter(){
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // clear() disposes every pending request so no callback runs after the screen goes away.
        // Unlike dispose(), it leaves the container usable, so requests started afterwards are
        // still tracked.
        mDisposables.clear();
    }

    /**
     * When data is non-null, its text replaces the error code in the first argument. For example,
     * errcode "5" with null data reaches the view as "5", but with a data array the array's text
     * is sent instead. Nothing is delivered while no view is attached.
     */
    private void onErrorResult(String errcode, String errmsg, Object data){
        if (isViewAttached()) {
            getView().onErrorResult( data != null ? data.toString() : errcode, errmsg);
        }
    }

    /**
     * Sends one request that switches every id in devids, with the fixed type "breaker". true
     * sends "open" and false sends "close". Success is reported through onCtrlSuccess.
     */
    public void batchControl(List<String> devids, boolean switchStatus){
        // "close" is the default, so only a true switchStatus changes the command.
        String onOff = "close";
        if (switchStatus) {
            onOff = "open";
        }
        PlatformApiManager.getInstance()
                .batchControlDevice(devids, "breaker", onOff)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataResult<BaseResult>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        // The Disposable is stored before anything else, so destroy() can cancel
                        // the request while it is still in flight.
                        mDisposables.add(d);

                        // The view can detach before the callback runs, so each view call is
                        // guarded by isViewAttached().
                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataResult<BaseResult> result) {
                        // A response that arrives normally can still be a failure. isSuccess()
                        // decides, and a failure passes the server's code, message and data to
                        // onErrorResult.
                        if (result.isSuccess()) {
                            if ( isViewAttached() ) {
                                getView().onCtrlSuccess();
                            }

                        } else {
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // For a non-2xx HTTP response the error body is read as a BaseResult, so
                        // the user sees the server's code and message rather than the HTTP status
                        // text; a body that does not parse falls back to the HTTP status.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    // If parsing the body yields null, the HTTP status stands in
                                    // as the code. For example, a 500 reply shows "500" with the
                                    // exception message.
                                    onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                                }

                            } catch (IOException | RuntimeException e1) {
                                // If reading the error body fails, the HTTP status is shown, and
                                // onComplete() below still hides the progress view.
                                e1.printStackTrace();
                                onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                            }
                        }else {
                            // An error that is not an HttpException has no status, so an empty
                            // code is passed with the exception's message.
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // RxJava does not call onComplete after onError, so it is called here to
                        // hide the progress view on the error path too.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // 最后都是在这个回调里进行ui的展示
                        if ( isViewAttached() )
                            getView().dismissProgressView();
                    }
                });
    }

    /**
     * Fetches the devices of one group and hands the view the groupid together with the parsed
     * list.
     */
    public void getGroupDevices(String groupid){
        PlatformApiManager.getInstance()
                .getGroupDevices( groupid)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataArrayResult<String> result) {
                        if (result.isSuccess()) {
                            // The data arrives as a fastjson array. It is written back to JSON
                            // text and parsed into DeviceInfo objects.
                            JSONArray deviceArray = result.getData();
                            List<DeviceInfo> deviceInfos = new ArrayList<>();
                            // A null array leaves the empty list in place, so this path never
                            // hands the view a null list.
                            if( deviceArray != null ) {
                                deviceInfos = JSON.parseArray(deviceArray.toJSONString(), DeviceInfo.class);
                            }

                            if ( isViewAttached() ) {
                                // canBeAddGroupDevices also calls onDeviceList, so both listings
                                // reach the view through this one callback, each tagged with its
                                // groupid.
                                getView().onDeviceList( groupid, deviceInfos);
                            }

                        } else {
                            // For this call the data is an array, so a non-null array's text is
                            // sent in place of the numeric code.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // The error is mapped as in batchControl. The server's parsed code and
                        // message come first, then the HTTP status, and an empty code for errors
                        // that are not HTTP errors.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                                }

                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // This mirrors onError ending in batchControl: it is called by hand so the
                        // progress view is hidden after a failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // 最后都是在这个回调里进行ui的展示
                        if ( isViewAttached() )
                            getView().dismissProgressView();
                    }
                });
    }

    /**
     * Asks the server to add the given devids to the group. Only success or failure is reported,
     * and the returned data is not read on success.
     */
    public void addGroupDevices(String groupid, List<String> devids){
        PlatformApiManager.getInstance()
                .addGroupDevices(groupid, devids)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataArrayResult<String> result) {
                        if (result.isSuccess()) {
                            // addGroupDevices and delGroupDevices both report through onSuccess,
                            // so the callback alone does not say which change finished.
                            if( isViewAttached() )
                                getView().onSuccess();

                        } else {
                            // A failed reply's data array, when present, becomes the first
                            // argument instead of the error code.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // The error mapping matches batchControl's: parsed server code first, then
                        // the HTTP status, then an empty code.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                                }

                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // Called by hand because onError ends the stream without onComplete, which
                        // would otherwise leave the progress view showing.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // 最后都是在这个回调里进行ui的展示
                        if ( isViewAttached() )
                            getView().dismissProgressView();
                    }
                });
    }

    /**
     * Asks the server to remove the given devids from the group. The request shape and callbacks
     * are the same as in addGroupDevices.
     */
    public void delGroupDevices(String groupid, List<String> devids){
        PlatformApiManager.getInstance()
                .delGroupDevices(groupid, devids)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataArrayResult<String> result) {
                        if (result.isSuccess()) {
                            if( isViewAttached() )
                                getView().onSuccess();

                        } else {
                            // A non-null data array replaces the numeric error code in what the
                            // view receives.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // The error mapping matches the other requests in this class, ending with
                        // the manual onComplete() below.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                                }

                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // 最后都是在这个回调里进行ui的展示
                        if ( isViewAttached() )
                            getView().dismissProgressView();
                    }
                });
    }

    /**
     * Requests one page of devices that can be added to the group. pageNo, pageSize and devid are
     * passed unchanged to the server, and the page reaches the view through onDeviceList.
     */
    public void canBeAddGroupDevices(String groupid, int pageNo, int pageSize, String devid){
        PlatformApiManager.getInstance()
                .canBeAddGroupDevices(groupid, pageNo, pageSize, devid)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataResult<DeviceNotAddInfo>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataResult<DeviceNotAddInfo> result) {
                        if (result.isSuccess()) {
                            // The payload is converted to a DeviceNotAddInfo, and only its info
                            // list is passed on.
                            DeviceNotAddInfo deviceInfos = result.dataInfo(DeviceNotAddInfo.class);

                            List<DeviceInfo> list = new ArrayList<>();
                            // Either a null payload or a null info list leaves an empty list, so
                            // the view gets a list rather than null.
                            if( deviceInfos != null && deviceInfos.getInfo() != null ) {
                                list = deviceInfos.getInfo();
                            }
                            if( isViewAttached() )
                                getView().onDeviceList( groupid, list);

                        } else {
                            // The failure's data, if any, is shown in place of the error code.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // The error mapping is the same as in batchControl: parsed server code
                        // first, then the HTTP status, then an empty code.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                                }

                            } catch (IOException | RuntimeException e1) {
                                e1.printStackTrace();
                                onErrorResult( String.valueOf(((HttpException) e).code()), e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // Called by hand so the progress view is hidden after an error as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // 最后都是在这个回调里进行ui的展示
                        if ( isViewAttached() )
                            getView().dismissProgressView();
                    }
                });
    }




}
