/*
 * Report view callbacks: a parsed log delivered as time-axis labels plus, per string key, a list
 * of sub-item data, or an error code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;

import java.util.HashMap;
import java.util.List;

public interface IDeviceReportMvpView extends MvpView {

    void onReportLogParse(String type, List<String> timeList, HashMap<String, List<DeviceSubItemData>> map);

    void onErrorResult(String code, String msg);
}
