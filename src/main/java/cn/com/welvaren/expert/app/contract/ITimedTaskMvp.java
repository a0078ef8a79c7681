/*
 * Timed task view callbacks: task data together with a list of position strings, a success signal,
 * and errors carrying a code and message.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.app.data.TimerTaskData;

import java.util.List;

public interface ITimedTaskMvp extends MvpView {

    void timedTaskList(List<TimerTaskData> datas, List<String> posList);

    void onSuccess();

    void onErrorResult(String code, String msg);
}
