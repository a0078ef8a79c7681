/*
 * Runs the group network calls for an IGroupMvpView: listing groups and creating, deleting and
 * renaming a group. Each public method subscribes on the IO scheduler and observes on the Android
 * main thread. It adds its Disposable to the shared CompositeDisposable that destroy() clears.
 * Progress is shown on subscribe and hidden in onComplete, which onError also calls. Failures go
 * through onErrorResult, and view calls are made only while isViewAttached() is true.
 */
package cn.com.welvaren.expert.app.presenter;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.app.contract.IGroupMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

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

public class GroupPresenter extends MvpPresenter<IGroupMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public GroupPresenter(){
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // clear() cancels every outstanding request and keeps the container open, so later
        // requests are still tracked.
        mDisposables.clear();
    }

    /**
     * A non-null data value is sent as text in place of errcode. With null data, for example,
     * errcode "7" reaches the view unchanged.
     */
    private void onErrorResult(String errcode, String errmsg, Object data){
        if (isViewAttached()) {
            getView().onErrorResult( data != null ? data.toString() : errcode, errmsg);
        }
    }

    /**
     * Fetches the group list for the given groupid and passes it to the view as GroupInfo objects,
     * tagged with that groupid.
     */
    public void getGroupList(String groupid){
        PlatformApiManager.getInstance()
                .getGroupList(groupid)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataArrayResult<String>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        // The request is registered before progress is shown, so destroy() can
                        // cancel it at any point.
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataArrayResult<String> result) {
                        if (result.isSuccess()) {
                            // The fastjson array is turned back into JSON text and parsed as
                            // GroupInfo. A null array leaves the empty list, so the view never
                            // gets null from this path.
                            JSONArray groupArray = result.getData();
                            List<GroupInfo> groupInfos = new ArrayList<>();
                            if( groupArray != null ) {
                                groupInfos = JSON.parseArray(groupArray.toJSONString(), GroupInfo.class);
                            }

                            if ( isViewAttached() ) {
                                getView().onGroupList(groupid, groupInfos);
                            }

                        } else {
                            // isSuccess() is false, so the server's code, message and data go to
                            // the view instead of a list.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    // Unlike GroupDevicePresenter, this class never falls back to
                                    // the HTTP status. A body that parses to null shows an empty
                                    // code with the exception text.
                                    onErrorResult( "", e.getMessage(), null);
                                }

                            } catch (IOException | JSONException e1) {
                                // A failed body read or parse shows the exception text, and the
                                // progress view is still hidden below.
                                e1.printStackTrace();
                                onErrorResult( "", e.getMessage(), null);
                            }
                        }else {
                            // Errors that are not HTTP errors also get an empty code and the
                            // exception message.
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // RxJava sends no onComplete after onError, so it is called here to hide
                        // the progress view.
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
     * Creates a group with the given name. The returned GroupInfo is not read, and only
     * onGroupSuccess or an error reaches the view.
     */
    public void addGroup(String groupname){
        PlatformApiManager.getInstance()
                .addGroup(groupname)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataResult<GroupInfo>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataResult<GroupInfo> result) {
                        if (result.isSuccess()) {
                            if( isViewAttached() )
                                getView().onGroupSuccess();

                        } else {
                            // The failure's data, when non-null, is shown in place of the numeric
                            // code.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // Error mapping is the same as in getGroupList: the server's parsed code
                        // and message, or an empty code with the exception text.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( "", e.getMessage(), null);
                                }

                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                                onErrorResult( "", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // Called by hand so the progress view is hidden after a failure too.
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
     * Deletes the group through delGroup. Like addGroup and modifyGroup it reports through
     * onGroupSuccess, so the callback alone does not identify which change finished.
     */
    public void deleteGroup(String groupid){
        PlatformApiManager.getInstance()
                .delGroup(groupid)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataResult<GroupInfo>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataResult<GroupInfo> result) {
                        if (result.isSuccess()) {
                            if( isViewAttached() )
                                getView().onGroupSuccess();

                        } else {
                            // A non-null data value becomes the first argument instead of the
                            // code.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // Same mapping as the other requests: server code and message when the
                        // body parses, otherwise an empty code.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( "", e.getMessage(), null);
                                }

                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                                onErrorResult( "", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // Called by hand because onError ends the stream without onComplete.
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
     * Renames the group identified by groupid to groupname. The reply body is not read on success.
     */
    public void modifyGroup(String groupid, String groupname){
        PlatformApiManager.getInstance()
                .modifyGroup( groupid, groupname)
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                .subscribe(new Observer<BaseDataResult<GroupInfo>>() {
                    @Override
                    public void onSubscribe( Disposable d) {
                        mDisposables.add(d);

                        if ( isViewAttached() ) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext( BaseDataResult<GroupInfo> result) {
                        if (result.isSuccess()) {
                            if( isViewAttached() )
                                getView().onGroupSuccess();

                        } else {
                            // The failure's data, if present, replaces the error code in what the
                            // view shows.
                            onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), result.getData());
                        }
                    }

                    @Override
                    public void onError( Throwable e) {
                        // The error handling matches the other group requests in this class, with
                        // no HTTP status fallback.
                        if( e instanceof HttpException ) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                BaseResult result = JSON.parseObject(body.string(), BaseResult.class);
                                if (result != null) {
                                    onErrorResult( String.valueOf(result.getErrcode()), result.getErrmsg(), null);
                                } else {
                                    onErrorResult( "", e.getMessage(), null);
                                }

                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                                onErrorResult( "", e.getMessage(), null);
                            }
                        }else {
                            onErrorResult( "", e.getMessage(), null);
                        }

                        // Called by hand so the progress view is dismissed on the error path.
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
