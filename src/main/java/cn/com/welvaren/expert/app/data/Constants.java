/*
 * Shared constants for intent extra keys, bundled page URLs, default role identifiers and device
 * model codes, plus static helpers that classify a model or scanned string. The helpers test by
 * substring against the two gateway codes, so any string containing either code counts as a
 * gateway, while DeviceIconView and DeviceModel.getWdType compare codes by exact equality. Nested
 * classes group string codes for state, model, device type and the two-pole grouping returned by
 * DeviceModel.getWdType.
 */
package cn.com.welvaren.expert.app.data;

import android.text.TextUtils;

public class Constants {

    public final static String INTENT_TITLE = "INTENT_TITLE";
    public final static String INTENT_SSID = "INTENT_SSID";
    public final static String INTENT_PWD = "INTENT_PWD";
    public final static String INTENT_DEVICE = "INTENT_DEVICE";
    public final static String INTENT_ADD_GW = "INTENT_ADD_GW";
    /**
     * Has the same value as INTENT_INDEX, so both names read and write the same intent extra and
     * one overwrites the other if both are put.
     */
    public final static String INTENT_CONFIG = "INTENT_INDEX";
    public final static String INTENT_INDEX = "INTENT_INDEX";
    public final static String INTENT_TYPE = "INTENT_TYPE";
    public final static String INTENT_DATE = "INTENT_DATE";
    public final static String INTENT_UUID = "INTENT_UUID";
    public final static String INTENT_URL = "INTENT_URL";
    public final static String INTENT_PHONE = "INTENT_PHONE";
    public final static String INTENT_PARAM = "INTENT_PARAM";
    public final static String INTENT_DATA_MAP = "INTENT_DATA_MAP";

    public final static String URL_SERVICE_AGREEMENT = "file:///android_asset/app-h5-service_agreement/index.html";
    public final static String URL_PRIVACY_NOTICE = "file:///android_asset/app-h5-privacy_notice/index.html";

    //默认指定的角色和设备标识
    public final static String USER_PID = "74";
    public final static String USER_ROLE_ID = "c2517148-69e3-4794-bf56-3399327ab9b4";
    public final static String USER_ROLE_NAME = "项目管理员";

    public final static String AP_PRE = "GW_";
    public final static String AP_PWD = "12345678";

    /**
     * Substring test, not equality: "NZ3-TX" and "abcNZ3-P" both return true; null or empty
     * returns false.
     */
    public static boolean isGwModel(String model) {
        return !TextUtils.isEmpty(model) && (model.contains(DeviceModel.WG) || model.contains(DeviceModel.WG_P));
    }

    /**
     * Needs both a "/" and a gateway code; e.g. "NZ3-T/123" is true, plain "NZ3-T" is false, null
     * or empty is false.
     */
    public static boolean isGwQR(String model) {
        return !TextUtils.isEmpty(model) && model.contains("/") && (model.contains(DeviceModel.WG) || model.contains(DeviceModel.WG_P));
    }

    /**
     * Complement of isGwQR among strings containing "/": e.g. "NZ3-2/123" is true, "NZ3-P/123" is
     * false, null or empty is false.
     */
    public static boolean isWdQR(String model) {
        return !TextUtils.isEmpty(model) && model.contains("/") && !(model.contains(DeviceModel.WG) || model.contains(DeviceModel.WG_P));
    }

    /**
     * ONLINE and DEV_SHARE share the value "1", so a raw value alone cannot tell which meaning
     * applies; compare only against the field the context calls for.
     */
    public class State {
        public final static String ONLINE = "1";
        public final static String OFFLINE = "0";
        public final static String DEV_SHARE = "1";
    }

    /**
     * "NZ3-1" is a prefix of "NZ3-1PN" (likewise for 2, 3, 4), so contains or startsWith checks on
     * a short code also match its longer variants; exact matches keep them apart.
     */
    public class DeviceModel {
        public final static String WD_1P = "NZ3-1";
        public final static String WD_1PN = "NZ3-1PN";
        public final static String WD_2P = "NZ3-2";
        public final static String WD_2PN = "NZ3-2PN";
        public final static String WD_2PL = "NZ3-2PL";
        public final static String WD_3P = "NZ3-3";
        public final static String WD_3PN = "NZ3-3PN";
        public final static String WD_4P = "NZ3-4";
        public final static String WD_4PN = "NZ3-4PN";
        public final static String WD_4PL = "NZ3-4PL";
        public final static String WG = "NZ3-T";
        public final static String WG_P = "NZ3-P";
    }

    public class DeviceType {
        public final static String GW = "gateway";
        public final static String SUB = "device";
    }

    /**
     * Values returned by DeviceModel.getWdType: P_12 for the NZ3-1 and NZ3-2 codes, P_34 for NZ3-3
     * and NZ3-4.
     */
    public class WDType {
        public final static String P_12 = "12";
        public final static String P_34 = "34";
    }
}
