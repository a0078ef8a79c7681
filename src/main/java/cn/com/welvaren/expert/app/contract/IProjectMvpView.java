package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.ProjectInfo;

import java.util.List;

/**
 * Project view callbacks; morePage is true while a later list follows (the cached list shown before
 * the server's).
 */
public interface IProjectMvpView extends MvpView {

    void projectInfo(ProjectInfo info);

    void projectList(List<ProjectInfo> projects, boolean morePage);

    void onErrorResult(String code, String msg);

}
