/*
 * Alarm view callbacks: a list of alarm records tagged with an integer status, or an error code
 * and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmInfo;

import java.util.List;

public interface IDeviceAlarmMvpView extends MvpView {

    void onAlarmList(int status, List<DeviceAlarmInfo> list);

    void onErrorResult(String code, String msg);
}
