/*
 * Parameter-setting view callbacks: the list of parameter definitions, a string-to-string map of
 * their values, a set-success signal, and errors with code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.app.data.ParamSetData;

import java.util.HashMap;
import java.util.List;

public interface IParamSetMvp extends MvpView {

    void onParamList(List<ParamSetData> list);

    void onParamValueMap(HashMap<String, String> map);

    void onSetSuccess();

    void onErrorResult(String code, String msg);
}
