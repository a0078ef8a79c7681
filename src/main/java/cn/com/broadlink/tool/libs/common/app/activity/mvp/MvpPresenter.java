/*
 * Stores the view handed in by the base activity or fragment. Because of the unchecked cast, a
 * view of the wrong type fails only where getView's result is used as V.
 */
package cn.com.broadlink.tool.libs.common.app.activity.mvp;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;

/**
 * Holds the attached view. getView() is null before attachView and after detachView.
 */
public abstract class MvpPresenter<V extends MvpView> implements IMvpPresenter {

    private V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(MvpView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }
}
