/*
 * Group view callbacks: the groups belonging to the project given by projectId, a generic group
 * success signal, and errors with code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import java.util.List;

public interface IGroupMvpView extends MvpView {

    void onGroupList(String projectId, List<GroupInfo> list);

    void onGroupSuccess();

    void onErrorResult(String code, String msg);
}
