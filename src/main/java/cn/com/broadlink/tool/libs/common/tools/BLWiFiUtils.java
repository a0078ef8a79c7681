/*
 * Joins a Wi-Fi network and then polls for it. contentWiFi either reports success at once, saves
 * the network and starts polling, or asks the listener whether to open the system settings and
 * polls only after a yes. All polling runs on one main-thread Handler that every entry point
 * clears first, so a new attempt cancels the previous attempt's poll and only the latest listener
 * hears a result.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

/**
 * Joins a Wi-Fi network through WifiManager. When the system does not let the app join (addNetwork
 * or enableNetwork refused, as on Android 10 and later), the listener is asked to send the user to
 * the system Wi-Fi settings. The current SSID is then checked every second; the listener hears
 * onConnectSuccess once it matches, or onConnectFail after CONNECT_TIMEOUT_MS. All callbacks run on
 * the main thread.
 */
public class BLWiFiUtils {

    /**
     * With a 60000 ms timeout, this gives at most 60 SSID checks per attempt.
     */
    private static final long CHECK_INTERVAL_MS = 1000;
    private static final long CONNECT_TIMEOUT_MS = 60000;

    public interface OnIntentSystemWiFiSetRequester {
        void callback(boolean goToSettings);
    }

    public interface OnWiFiConnectStatusChangedListener {
        void OnIntentSystemWiFiSetRequester(String ssid, OnIntentSystemWiFiSetRequester requester);

        void onConnecting();

        void onConnectSuccess();

        void onConnectFail();
    }

    private final Context mContext;
    /**
     * This Handler is shared by every attempt on this instance; clearing it is how an earlier poll
     * gets cancelled.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BLWiFiUtils(Context context) {
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    public void contentWiFi(final String ssid, String password, BLWifiManager.WifiCipherType type,
            final OnWiFiConnectStatusChangedListener listener) {
        // Cancels the poll of an earlier attempt, so its listener no longer hears success or
        // failure.
        mHandler.removeCallbacksAndMessages(null);
        listener.onConnecting();
        // If the phone is already on the requested SSID, no network is saved and no poll is
        // started.
        if (ssid.equals(BLNetworkUtils.wifiSSID(mContext))) {
            listener.onConnectSuccess();
            return;
        }
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean joined = false;
        if (wifiManager != null) {
            List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
            if (configured != null) {
                for (WifiConfiguration existing : configured) {
                    // Saved configurations keep the SSID in quotes, so the comparison adds them.
                    // Every saved entry with that SSID is removed before the new one is added.
                    if (("\"" + ssid + "\"").equals(existing.SSID)) {
                        wifiManager.removeNetwork(existing.networkId);
                    }
                }
            }
            int netId = wifiManager.addNetwork(BLWifiManager.createWifiConfiguration(ssid, password, type));
            // addNetwork returns -1 when it refuses; the && skips enableNetwork in that case, and
            // either failure leaves joined false.
            joined = netId != -1 && wifiManager.enableNetwork(netId, true);
            if (joined) {
                wifiManager.reconnect();
            }
        }
        if (!joined) {
            listener.OnIntentSystemWiFiSetRequester(ssid, new OnIntentSystemWiFiSetRequester() {
                @Override
                public void callback(boolean goToSettings) {
                    // A refusal cancels any poll and ends the attempt with onConnectFail.
                    if (!goToSettings) {
                        mHandler.removeCallbacksAndMessages(null);
                        listener.onConnectFail();
                        return;
                    }
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    if (!(mContext instanceof Activity)) {
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                    waitForConnection(ssid, listener);
                }
            });
            // Nothing is polled until the listener answers through the requester.
            return;
        }
        waitForConnection(ssid, listener);
    }

    private void waitForConnection(final String ssid, final OnWiFiConnectStatusChangedListener listener) {
        // Only one poll runs at a time; a new one replaces any poll still pending.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            private long mWaited;

            @Override
            public void run() {
                // mWaited belongs to this one runnable, which re-posts itself, so the count
                // survives between runs. The first check comes after 1000 ms. The SSID is tested
                // before the timeout, so a match at the 60th check, when mWaited reaches 60000,
                // still counts as success.
                mWaited += CHECK_INTERVAL_MS;
                if (ssid.equals(BLNetworkUtils.wifiSSID(mContext))) {
                    listener.onConnectSuccess();
                } else if (mWaited >= CONNECT_TIMEOUT_MS) {
                    listener.onConnectFail();
                } else {
                    mHandler.postDelayed(this, CHECK_INTERVAL_MS);
                }
            }
        }, CHECK_INTERVAL_MS);
    }
}
