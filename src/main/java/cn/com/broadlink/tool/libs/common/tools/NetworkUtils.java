package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Addresses of the current Wi-Fi from its DHCP information, as dotted quads; "" when unknown.
 */
public class NetworkUtils {

    public static String getServerAddressByWifi() {
        DhcpInfo info = dhcpInfo();
        return info == null ? "" : formatIp(info.serverAddress);
    }

    public static String getIpAddressByWifi() {
        DhcpInfo info = dhcpInfo();
        return info == null ? "" : formatIp(info.ipAddress);
    }

    private static DhcpInfo dhcpInfo() {
        WifiManager wifiManager = (WifiManager) BLAppUtils.getApp().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getDhcpInfo();
    }

    /** DhcpInfo keeps the first octet in the lowest byte. */
    private static String formatIp(int ip) {
        if (ip == 0) {
            return "";
        }
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}
