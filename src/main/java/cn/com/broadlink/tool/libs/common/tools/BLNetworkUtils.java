/*
 * Reads the current Wi-Fi state: the SSID of the connected network, and whether the active network
 * is a connected Wi-Fi network. Both use the application context, and both return an empty or
 * false result when the system service is unavailable.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class BLNetworkUtils {

    /** SSID of the current Wi-Fi without quotes; "" when there is none or it is unknown. */
    public static String wifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        // The platform reports SSIDs in double quotes, so "\"Home\"" becomes "Home". The length
        // check keeps a lone quote character, which both starts and ends with a quote, from
        // reaching substring(1, 0), which would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // The platform's placeholder for an SSID it cannot report is mapped to "", the same result
        // as having no connection.
        return "<unknown ssid>".equals(ssid) ? "" : ssid;
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // All three checks must hold, so an active mobile data network, or a Wi-Fi network that is
        // still connecting, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
