/*
 * Stores BLWifiInfo objects as fastjson strings in a private SharedPreferences file, one entry per
 * SSID, and parses them back into objects on read.
 */
package cn.com.welvaren.expert.app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WifiInfoModel {
    private static final String WIFI_INFO = "expert_wifi_info";

    private SharedPreferences mSPF;

    public WifiInfoModel(Context context) {
        mSPF = context.getSharedPreferences(WIFI_INFO, Context.MODE_PRIVATE);
    }

    public void createOrUpdateWifiInfo(BLWifiInfo wifiInfo) {
        SharedPreferences.Editor editor = mSPF.edit();
        String wifiInfoStr = JSONObject.toJSONString(wifiInfo);
        // Entries are keyed by SSID, so saving another entry with the same SSID replaces the
        // stored one.
        editor.putString(wifiInfo.getSsid(), wifiInfoStr);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    public void createOrUpdateWifiInfo(List<BLWifiInfo> wifiInfos) {
        for (BLWifiInfo wifiInfo : wifiInfos) {
            createOrUpdateWifiInfo(wifiInfo);
        }
    }

    public List<BLWifiInfo> getAllWifiInfo() {
        List<BLWifiInfo> wifiInfos = new ArrayList<>();
        Map<String, ?> infos = mSPF.getAll();

        // Result order follows the map's key iteration, not insertion order; empty values are
        // skipped.
        for (String key : infos.keySet()) {
            String wifiStr = mSPF.getString(key, "");
            if (!TextUtils.isEmpty(wifiStr)) {
                BLWifiInfo wifiInfo = JSONObject.parseObject(wifiStr, BLWifiInfo.class);
                wifiInfos.add(wifiInfo);
            }
        }

        return wifiInfos;
    }

    public BLWifiInfo getWifiInfoBySSID(String ssid) {
        // Returns null when nothing, or only an empty string, is stored for this SSID.
        String wifiStr = mSPF.getString(ssid, "");
        if (!TextUtils.isEmpty(wifiStr)) {
            return JSONObject.parseObject(wifiStr, BLWifiInfo.class);
        }

        return null;
    }
}
