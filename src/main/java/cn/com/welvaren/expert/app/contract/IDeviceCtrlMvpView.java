/*
 * Device control view callbacks: status updates for one device as a map of string-keyed status
 * entries, a control-command success signal, the device's info, and errors carrying a code and
 * message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.app.data.DeviceStatusData;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import java.util.HashMap;

public interface IDeviceCtrlMvpView extends MvpView {
    void onUpdateStatus(String devId, HashMap<String, DeviceStatusData> dataMap);

    void onCtrlSuccess();

    void onDeviceInfo(DeviceInfo mInfo);

    void onErrorResult(String code, String msg);
}
