/*
 * Account view callbacks: success with no payload, or failure carrying a code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;

public interface IAccountMvpView extends MvpView {
    void onSuccess();

    void onError(String code, String msg);
}
