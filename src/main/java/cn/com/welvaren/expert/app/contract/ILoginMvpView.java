/*
 * Login view callbacks: account success, or an account error carrying a code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;

public interface ILoginMvpView extends MvpView {

    void onAccountError(String code, String msg);

    void onAccountSuccess();
}
