/*
 * Builds a WifiConfiguration for an SSID, password and cipher type, used by BLWiFiUtils when it
 * saves a network.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.net.wifi.WifiConfiguration;

public class BLWifiManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /** A network configuration for the SSID with the password and security type. */
    @SuppressWarnings("deprecation")
    static WifiConfiguration createWifiConfiguration(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration treats a quoted value as plain text, which is why the SSID and every
        // key are wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            // For WEP, the password goes in key slot 0, which is also the transmit key, and both
            // open and shared authentication are allowed.
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // WIFICIPHER_NOPASS and WIFICIPHER_INVALID both end here: an open network with no key
            // management, and the password is ignored.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
