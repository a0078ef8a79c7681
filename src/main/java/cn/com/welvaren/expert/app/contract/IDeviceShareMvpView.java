/*
 * Device sharing view callbacks: a generic success signal, the list of shared devices, a map from
 * string key to share-count info, the users a device is shared with, and errors carrying a code
 * and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareNumber;

import java.util.HashMap;
import java.util.List;

public interface IDeviceShareMvpView extends MvpView {

    void onSuccess();

    void onShareDeviceList(List<DeviceShareInfo> shareInfos);

    void onDeviceSharedNumber(HashMap<String, DeviceShareNumber> map);

    void onDeviceSharedUsers(List<String> users);

    void onErrorResult(String code, String msg);
}
