/*
 * Loads the project list and single-project details from the platform API and delivers them to an
 * IProjectMvpView. getProjectList first shows the list cached in APPSettingConfig, flagged true,
 * then refreshes it from the network. It shows the fresh list flagged false and saves it as the
 * new cache, showing the progress view only when nothing was cached. getProjectInfo clears the
 * stored project info, then fetches one project and attaches the url ids of its modules. Every
 * subscription goes into mDisposables so destroy() cancels pending requests, and all failures pass
 * through onErrorResult.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.welvaren.expert.app.contract.IProjectMvpView;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.ModuleInfo;
import cn.com.welvaren.expert.platform.service.data.ProjectInfo;
import cn.com.welvaren.expert.platform.service.data.ProjectResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ProjectPresenter extends MvpPresenter<IProjectMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public ProjectPresenter() {

    }

    @Override
    public void destroy() {
        // clear() disposes every pending request but leaves the container reusable for later
        // calls.
        mDisposables.clear();
    }

    @Override
    public void resume() {

    }

    /**
     * A non-null obj replaces errCode with its toString(), so failed responses carrying data
     * report that data text. Calls made while no view is attached are dropped.
     */
    private void onErrorResult(String errCode, String errMsg, Object obj) {
        if (isViewAttached()) {
            getView().onErrorResult(obj != null ? obj.toString() : errCode, errMsg);
        }
    }

    /**
     * 获取项目列表
     */
    public void getProjectList() {
        // The cached string is read once and captured by the observer below, which uses it to
        // decide whether a progress view is needed.
        String projectCache = APPSettingConfig.info().getProjectList();
        if (!TextUtils.isEmpty(projectCache)) {
            List<ProjectInfo> projects = JSON.parseArray(projectCache, ProjectInfo.class);

            if (isViewAttached()) {
                // A null parse result becomes an empty list. The true flag tells the view this
                // list came from the cache and a network refresh will follow.
                getView().projectList(projects == null ? new ArrayList<ProjectInfo>() : projects, true);
            }
        }

        PlatformApiManager.getInstance()
                          .getProjectList()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<BaseDataResult<ProjectResult>>() {

                              @Override
                              public void onSubscribe(Disposable d) {
                                  mDisposables.add(d);
                                  // The progress view appears only when nothing was cached,
                                  // because a cached list is already on screen.
                                  if (isViewAttached() && TextUtils.isEmpty(projectCache)) {
                                      getView().showProgressView();
                                  }
                              }

                              @Override
                              public void onNext(BaseDataResult<ProjectResult> response) {
                                  if (response.isSuccess()) {
                                      ProjectResult result = response.dataInfo(ProjectResult.class);
                                      // The projects list may be null; it is replaced with an
                                      // empty list before it is saved or shown.
                                      List<ProjectInfo> projects = result.getProjects();
                                      if (isViewAttached()) {
                                          if (projects == null) {
                                              projects = new ArrayList<ProjectInfo>();
                                          }
                                          // The new list is saved only while a view is attached,
                                          // so a response that arrives after detach neither
                                          // updates the cache nor reaches the view. An empty
                                          // result overwrites the cache with an empty JSON array.
                                          APPSettingConfig.info().saveProjectList(JSON.toJSONString(projects));
                                          getView().projectList(projects, false);
                                      }
                                  } else {
                                      onErrorResult(String.valueOf(response.getErrcode()), response.getErrmsg(), response.getData());
                                  }
                              }

                              @Override
                              public void onError(Throwable e) {

                                  if (e instanceof HttpException) {
                                      HttpException httpException = (HttpException) e;
                                      ResponseBody responseBody = httpException.response().errorBody();
                                      try {
                                          // A null error body throws here, and like a fastjson
                                          // JSONException it lands in the RuntimeException branch
                                          // below, which reports the exception message.
                                          BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                          if (baseResult != null) {
                                              onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                          } else {
                                              onErrorResult("", e.getMessage(), null);
                                          }
                                      } catch (IOException e1) {
                                          // If the error body cannot be read, the exception text
                                          // reaches the view, and the progress view is still
                                          // dismissed below.
                                          e1.printStackTrace();
                                          onErrorResult("", e.getMessage(), null);
                                      } catch (RuntimeException e1) {
                                          onErrorResult("", e.getMessage(), null);
                                      }
                                  } else if (e instanceof ConnectException) {
                                      // A connection failure gets a fixed message asking the user
                                      // to check the network, instead of the raw exception text.
                                      onErrorResult("", "服务器连接异常，请检查网络", null);
                                  } else {
                                      onErrorResult("", e.getMessage(), null);
                                  }

                                  // onError does not trigger onComplete in RxJava, so it is called
                                  // here to dismiss the progress view.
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
     * 获取项目信息，并清空APPSetting中的项目信息
     */
    public void getProjectInfo(String projectID) {
        PlatformApiManager.getInstance().getProjectInfo(projectID)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<BaseDataResult<ProjectResult>>() {
                              @Override
                              public void onSubscribe(Disposable d) {
                                  mDisposables.add(d);
                                  if (isViewAttached()) {
                                      getView().showProgressView();
                                  }
                              }

                              @Override
                              public void onNext(BaseDataResult<ProjectResult> baseDataResult) {
                                  // The stored project info is cleared before the response is
                                  // checked, so a failed or null response also leaves it empty.
                                  APPSettingConfig.info().setProjectInfo(null);

                                  if (baseDataResult != null) {
                                      if (baseDataResult.isSuccess()) {
                                          ProjectResult projectResult = baseDataResult.dataInfo(ProjectResult.class);
                                          ProjectInfo project = projectResult.getProject();

                                          // When modules is null, the project's urlmodule is not
                                          // set.
                                          List<ModuleInfo> modules = projectResult.getModules();
                                          if (modules != null) {
                                              List<String> modulearray = new ArrayList<String>();
                                              for (ModuleInfo item : modules) {
                                                  // One url id is kept per module, in the server's
                                                  // order, and duplicates are kept.
                                                  modulearray.add(item.getUrlid());
                                              }
                                              project.setUrlmodule(modulearray);
                                          }

                                          if (isViewAttached()) {
                                              getView().projectInfo(project);
                                          }
                                      } else {
                                          // Failures that carry data report the data's text in
                                          // place of the errcode through onErrorResult.
                                          onErrorResult(String.valueOf(baseDataResult.getErrcode()), baseDataResult.getErrmsg(), baseDataResult.getData());
                                      }
                                  } else {
                                      onErrorResult("", "project error", null);
                                  }
                              }

                              @Override
                              public void onError(Throwable e) {
                                  if (e instanceof HttpException) {
                                      HttpException httpException = (HttpException) e;
                                      ResponseBody responseBody = httpException.response().errorBody();
                                      try {
                                          // As in getProjectList, a null error body or unparseable
                                          // JSON is caught as a RuntimeException and reported with
                                          // the exception message.
                                          BaseResult baseResult = JSON.parseObject(responseBody.string(), BaseResult.class);
                                          if (baseResult != null) {
                                              onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                          } else {
                                              onErrorResult("", e.getMessage(), null);
                                          }
                                      } catch (IOException e1) {
                                          e1.printStackTrace();
                                      } catch (RuntimeException e1) {
                                          onErrorResult("", e.getMessage(), null);
                                      }
                                  } else {
                                      onErrorResult("", e.getMessage(), null);
                                  }

                                  // Called by hand so the progress view is dismissed after any
                                  // error path.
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
