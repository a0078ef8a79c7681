package cn.com.welvaren.expert.app.data;

/**
 * A saved Wi-Fi network, stored as JSON by WifiInfoModel.
 */
public class BLWifiInfo {
    private String ssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
