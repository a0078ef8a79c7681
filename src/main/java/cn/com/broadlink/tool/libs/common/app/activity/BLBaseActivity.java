/*
 * Base activity with a fixed onCreate order: it stores the application, runs the superclass,
 * inflates the layout when an id is given, and binds ButterKnife views. It then makes the status
 * bar transparent and finally calls the subclass's init. It also wraps Resources in an
 * AutoSize-aware wrapper when a subclass supplies one, and reuses one progress dialog. Permission
 * results are forwarded to EasyPermissions, and each user interaction stamps
 * BLSettings.TOUCH_TIME.
 */
package cn.com.broadlink.tool.libs.common.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.broadlink.tool.libs.common.app.BLBaseApplication;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpAppCompatActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.autosize.AutoSize;
import cn.com.broadlink.tool.libs.common.app.autosize.ResourcesWrapper;
import cn.com.broadlink.tool.libs.common.app.customview.BLProgressDialog;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLKeyboardUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BLBaseActivity extends MvpAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    protected Context                   mContext;

    public BLBaseApplication            mApplication;

    protected Unbinder                  unBinder;

    private BLProgressDialog            mProgressDialog;

    private Resources                   mResources;

    public SystemBarTintManager         mSystemBarTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The cast requires the manifest's application class to be BLBaseApplication or a
        // subclass; otherwise it throws ClassCastException.
        mApplication = (BLBaseApplication) getApplication();
        super.onCreate(savedInstanceState);

        // An id of 0 means the subclass sets its own content view, so no layout is inflated here.
        if (getContentViewId() != 0)
            setContentView(getContentViewId());

        mContext = this;
        // Binding must follow setContentView, or the views to bind would not exist yet.
        unBinder = ButterKnife.bind(this);

        initSystemBar();

        // init runs last, so subclasses can rely on bound views, mContext and the system bar
        // setup.
        init();
    }

    private void initSystemBar() {
        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        // Tinting applies only on API 19+ when the status bar is available.
        // StatusBarUtil.setTranslucent with 0 then makes the bar fully see-through.
        if (Build.VERSION.SDK_INT >= 19 && mSystemBarTintManager.isStatusBarAvailable()) {
            mSystemBarTintManager.setStatusBarTintColor(Color.TRANSPARENT);
        }
        StatusBarUtil.setTranslucent(this, 0);
    }

    protected void setStatusBar(int statusBarColor) {
        StatusBarUtil.setColor(this, statusBarColor, 0);
    }

    @Override
    public Resources getResources() {
        // The wrapper is built lazily. If getAutoSize returns null, mResources stays null, and
        // every call retries and falls back to the plain resources.
        if (mResources == null) {
            AutoSize autoSize = getAutoSize();
            if (autoSize != null) {
                mResources = new ResourcesWrapper(super.getResources(), autoSize);
            }
        }
        return mResources == null ? super.getResources() : mResources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the wrapper needs refreshing. It gets the unwrapped base metrics and the new
        // configuration.
        if (mResources != null) {
            DisplayMetrics displayMetrics = super.getResources().getDisplayMetrics();
            mResources.updateConfiguration(newConfig, displayMetrics);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls back onPermissionsGranted or onPermissionsDenied on this activity.
        // Both are empty here for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    protected abstract void init();

    //基本的toast
    public void showToast(String toast) {
        BLToastUtils.show(toast);
    }

    //基本的toast
    public void showToast(int toast) {
        BLToastUtils.show(getString(toast));
    }

    /**
     * The dialog is created on first use and then reused; later calls only change the message and
     * show it if it is hidden.
     */
    public void showLoading(String msg) {
        if (null == mProgressDialog) {
            mProgressDialog = BLProgressDialog.createDialog(this, msg);
        }
        mProgressDialog.setMessage(msg);
        if (!this.mProgressDialog.isShowing()) {
            this.mProgressDialog.show();
        }
    }

    public void showLoading(int resId) {
        if (null == mProgressDialog) {
            mProgressDialog = BLProgressDialog.createDialog(this, resId);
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

    public boolean isLoadingShow() {
        if (null != mProgressDialog) {
            return mProgressDialog.isShowing();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down, so it is not left on a closing
        // window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Each touch, key or trackball event updates this shared timestamp.
        BLSettings.TOUCH_TIME = System.currentTimeMillis();
        super.onUserInteraction();
    }

    public void showDeveloping() {
        BLToastUtils.show("功能完善中...");
    }

    public void closeInputMethod() {
        BLKeyboardUtils.hideSoftInput(this);
    }

    protected abstract int getContentViewId();

    /**
     * null means no Resources wrapper; a subclass returns an AutoSize to turn on scaled resources.
     */
    protected AutoSize getAutoSize() {
        return null;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // An empty array means no presenters by default.
        return new IMvpPresenter[0];
    }
}
