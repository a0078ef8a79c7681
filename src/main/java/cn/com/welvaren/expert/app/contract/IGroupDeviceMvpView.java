/*
 * Group device view callbacks: the device list of the group named by groupId, separate control and
 * generic success signals, and errors with code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import java.util.List;

public interface IGroupDeviceMvpView extends MvpView {

    void onDeviceList(String groupId, List<DeviceInfo> list);

    void onCtrlSuccess();

    void onSuccess();

    void onErrorResult(String code, String msg);
}
