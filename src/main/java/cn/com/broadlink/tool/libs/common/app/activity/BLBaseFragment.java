/*
 * Base fragment that builds its view once in onCreate, not in onCreateView: getContentView
 * supplies it, ButterKnife binds it, and init runs. onCreateView returns that same view each time.
 * It also offers toasts and a reusable progress dialog tied to the host activity, and it unbinds
 * views in onDestroy.
 */
package cn.com.broadlink.tool.libs.common.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpFragment;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLProgressDialog;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BLBaseFragment extends MvpFragment implements EasyPermissions.PermissionCallbacks {

    protected Context            mContext;
    protected Unbinder           unBinder;
    private BLProgressDialog     mProgressDialog;
    protected View               mView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getActivity();
        // With no host activity it returns early, leaving mView null, so isCreated reports false.
        if (mContext == null) {
            return;
        }
        mView = getContentView();
    	unBinder = ButterKnife.bind(this, mView);
    	init();
    }
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view is reused whenever the fragment's view is recreated. A view that still has
        // a parent cannot be added to a new container, so it is detached first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }
	
    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
        // Unbinding happens in onDestroy because the binding belongs to the single view made in
        // onCreate, which outlives each onCreateView.
        if (unBinder != null)
            unBinder.unbind();
    }

    public boolean isCreated(){
        return mView != null;
    }

    protected abstract View getContentView();

    protected abstract void init();

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    //基本的toast
    public void showToast(String toast) {
        BLToastUtils.show(getActivity(), toast);
    }

    //基本的toast
    public void showToast(int toast) {
        // The string is resolved through mContext, which was set in onCreate.
        BLToastUtils.show(getActivity(), mContext.getString(toast));
    }

    public void showLoading(String msg) {
        if (null == mProgressDialog) {
            // The dialog is attached to the host activity, created once and then reused.
            mProgressDialog = BLProgressDialog.createDialog(getActivity(), msg);
        }
        mProgressDialog.setMessage(msg);
        if (!this.mProgressDialog.isShowing()) {
            this.mProgressDialog.show();
        }
    }

    public void showLoading(int resId) {
        if (null == mProgressDialog) {
            mProgressDialog = BLProgressDialog.createDialog(getActivity(), resId);
        }
        mProgressDialog.setMessage(resId);
        if (!this.mProgressDialog.isShowing()) {
            this.mProgressDialog.show();
        }
    }

    /**
     * hide BLProgressDialog
     */
    public void hideLoading() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

}
