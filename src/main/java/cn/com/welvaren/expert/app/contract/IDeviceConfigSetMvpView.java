/*
 * Parameter-configuration callbacks: success delivers the device id with the applied settings, and
 * configResult reports an integer status with a message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.app.data.ParamConfigSetInfo;

public interface IDeviceConfigSetMvpView extends MvpView {

    void configSuccess(String deviceId, ParamConfigSetInfo info);

    void configResult(int status, String msg);

}
