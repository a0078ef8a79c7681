/*
 * Contract the base activity and fragment check for before attaching presenters to themselves.
 */
package cn.com.broadlink.tool.libs.common.app.activity.mvp;

import android.app.Activity;

import com.trello.rxlifecycle2.LifecycleProvider;

public interface MvpView {

    void showProgressView();

    void dismissProgressView();

    LifecycleProvider getRxLifecycle();

    Activity getActivity();
}
