/*
 * Picks a drawable resource for a device model code, choosing an on or off image for the
 * distribution models and one gateway image regardless of state.
 */
package cn.com.welvaren.expert.app.data;

import android.text.TextUtils;

import cn.com.welvaren.expert.R;

public class DeviceIconView {

    /**
     * Matches exact model codes only; e.g. "NZ3-2PN" with isOff true gives m_2p_off, while
     * "NZ3-2PN-1" or an unknown code gives the default sub-device image. Null or empty returns the
     * default before the switch, which would otherwise throw on null.
     */
    public static int getDeviceIcon(String model, boolean isOff) {
        int defIcon = R.mipmap.dev_sub_image;
        if (TextUtils.isEmpty(model)) {
            return defIcon;
        }
        int api = defIcon;
        switch (model) {
            case Constants.DeviceModel.WD_1P:
            case Constants.DeviceModel.WD_1PN:
                api = isOff ? R.mipmap.m_1p_off : R.mipmap.m_1p_on;
                break;
            case Constants.DeviceModel.WD_2P:
            case Constants.DeviceModel.WD_2PN:
                api = isOff ? R.mipmap.m_2p_off : R.mipmap.m_2p_on;
                break;
            case Constants.DeviceModel.WD_3P:
            case Constants.DeviceModel.WD_3PN:
                api = isOff ? R.mipmap.m_3p_off : R.mipmap.m_3p_on;
                break;
            case Constants.DeviceModel.WD_2PL:
                api = isOff ? R.mipmap.m_2pl_off : R.mipmap.m_2pl_on;
                break;
            case Constants.DeviceModel.WD_4P:
            case Constants.DeviceModel.WD_4PN:
                api = isOff ? R.mipmap.m_4p_off : R.mipmap.m_4p_on;
                break;
            case Constants.DeviceModel.WD_4PL:
                api = isOff ? R.mipmap.m_4pl_off : R.mipmap.m_4pl_on;
                break;
            // Both gateway codes map to a single image and ignore isOff.
            case Constants.DeviceModel.WG:
            case Constants.DeviceModel.WG_P:
                api = R.mipmap.m_gateway;
                break;
            default:
                api = defIcon;
                break;
        }
        return api;
    }
}
