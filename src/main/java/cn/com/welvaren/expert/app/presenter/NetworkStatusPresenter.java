/*
 * Reports network connectivity to an attached view. Registering adds a broadcast receiver for
 * connectivity changes and pushes the current state straight away; later broadcasts push it again.
 * The context used for registration is remembered, so destroy can unregister without being given
 * it. The receiver field also serves as the registered flag, which stops a second registration and
 * makes repeated unregistering do nothing.
 */
package cn.com.welvaren.expert.app.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.welvaren.expert.app.contract.INetworkMvpView;

import javax.inject.Inject;

/**
 * Watches connectivity. Once registered, the view gets the current state at once and then every
 * change through networkStatusChange.
 */
public class NetworkStatusPresenter extends MvpPresenter<INetworkMvpView> {

    /**
     * Non-null while a registration is active; unregisterNetworkReceiver sets it back to null
     * together with mRegisteredContext.
     */
    private BroadcastReceiver mReceiver;
    private Context mRegisteredContext;

    @Inject
    public NetworkStatusPresenter() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (mRegisteredContext != null) {
            unregisterNetworkReceiver(mRegisteredContext);
        }
    }

    public void registerNetworkReceiver(Context context) {
        // A second call while registered returns here, so no second receiver is added and the view
        // is not notified twice.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The sticky replay on registration repeats the state already reported below.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                notifyStatus(context);
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the receiver is registered as not exported; below that the two-argument
        // overload is used.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mReceiver, filter);
        }
        mRegisteredContext = context;
        notifyStatus(context);
    }

    public void unregisterNetworkReceiver(Context context) {
        // Does nothing when not registered or when context is null, so calling it again, or
        // destroy after a manual unregister, has no effect.
        if (mReceiver != null && context != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
            mRegisteredContext = null;
        }
    }

    private void notifyStatus(Context context) {
        // Skips notifying when no view is attached, e.g. a broadcast that arrives after the view
        // detached.
        if (isViewAttached()) {
            getView().networkStatusChange(isConnected(context));
        }
    }

    private boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as disconnected.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null) also counts as disconnected.
        return info != null && info.isConnected();
    }
}
