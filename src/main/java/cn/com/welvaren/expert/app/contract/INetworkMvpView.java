/*
 * Network view callback reporting a change in connectivity as a boolean status.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;

public interface INetworkMvpView extends MvpView {

    void networkStatusChange(boolean status);
}
