/*
 * Device configuration callbacks: progress as position out of total, then success with the device
 * id or failure with code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;

public interface IDeviceConfigMvpView extends MvpView {

    void configProgress(int total, int position);

    void configSuccess(String deviceId);

    void configFailed(String code, String msg);
}
