/*
 * Static helpers that derive model codes from a product id, a longer model string, or a JSON
 * private-data string, and map a product id to its two-pole grouping. Truncation lengths of five,
 * six and seven characters decide which code comes out, so results line up with the exact-match
 * codes in Constants.DeviceModel.
 */
package cn.com.welvaren.expert.app.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModel {

    /**
     * Keeps the first five characters; e.g. "NZ3-2PN" gives "NZ3-2", and strings of five or fewer
     * are returned unchanged. A null pid throws.
     */
    public static String getDevModelByPid(String pid) {
        if (pid.length() > 5) {
            return pid.substring(0, 5);
        }
        return pid;
    }

    /**
     * Strings over six characters are cut to six when they contain "PW" or "PM", else to seven;
     * e.g. "NZ3-2PNX" gives "NZ3-2PN", "NZ3-PW12" gives "NZ3-PW". Null throws.
     */
    public static String getMainDevModel(String model) {
        if (model.length() > 6) {
            if (model.contains("PW") || model.contains("PM")) {
                return model.substring(0, 6);
            }
            return model.substring(0, 7);
        }
        return model;
    }

    /**
     * Always cuts to seven characters, without the "PW"/"PM" six-character case of
     * getMainDevModel; null passes through.
     */
    public static String getMainDevModelFromPrivate(String privateData) {
        String model = getDevModelFromPrivate(privateData);
        if (!TextUtils.isEmpty(model) && model.length() > 6) {
            model = model.substring(0, 7);
        }
        return model;
    }

    /**
     * Returns null for empty input or invalid JSON, and an empty string when the JSON has no
     * "model" key, since optString defaults to "".
     */
    public static String getDevModelFromPrivate(String privateData) {
        String devModel = null;
        if (!TextUtils.isEmpty(privateData)) {
            try {
                JSONObject jObj = new JSONObject(privateData);
                devModel = jObj.optString("model");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return devModel;
    }

    /**
     * Uses the five-character prefix, so "NZ3-2PN" counts as "NZ3-2" and returns P_12; gateway
     * codes and unknown ids return null, and a null pid throws.
     */
    public static String getWdType(String pid) {
        String model = getDevModelByPid(pid);
        if (Constants.DeviceModel.WD_1P.equals(model) || Constants.DeviceModel.WD_2P.equals(model)) {
            return Constants.WDType.P_12;
        }

        if (Constants.DeviceModel.WD_3P.equals(model) || Constants.DeviceModel.WD_4P.equals(model)) {
            return Constants.WDType.P_34;
        }

        return null;
    }
}
