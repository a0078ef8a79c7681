package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.ProjectInfo;

import java.util.List;

/**
 * Project view callbacks; the canEdit flag tells the view whether editing is allowed.
 */
public interface IProjectMvpView extends MvpView {

    void projectInfo(ProjectInfo info);

    void productList(List<ProjectInfo> products, boolean canEdit);

    void onErrorResult(String code, String msg);

}
