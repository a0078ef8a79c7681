/*
 * Device management view callbacks: the device list, success signals for adding (with project,
 * group and device ids), modifying and deleting a device, and errors carrying a code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import java.util.List;

public interface IDeviceMvpView extends MvpView {

    void onDeviceList(List<DeviceInfo> list);

    void onDevAddSuccess(String projectId, String groupId, String deviceId);

    void onDevModSuccess(String deviceId);

    void onDevDelSuccess(String deviceId);

    void onErrorResult(String code, String msg);
}
