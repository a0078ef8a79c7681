package cn.com.broadlink.tool.libs.common.app.activity.mvp.root;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;

/**
 * Presenter as seen by the base activity and fragment, which attach, resume and release it.
 */
public interface IMvpPresenter {

    void attachView(MvpView view);

    void detachView();

    void resume();

    void destroy();
}
