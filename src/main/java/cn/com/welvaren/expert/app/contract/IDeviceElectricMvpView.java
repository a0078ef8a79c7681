/*
 * Electricity view callbacks: parsed electricity records tagged with a type string, or an error
 * code and message when loading or parsing fails.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.DevElectricInfo;

import java.util.List;

public interface IDeviceElectricMvpView extends MvpView {

    void onElectricParse(String type, List<DevElectricInfo> infoList);

    void onErrorResult(String code, String msg);
}
