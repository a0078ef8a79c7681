/*
 * Serializable bean for one scheduled task: an index, a uuid, a name, several forms of the trigger
 * time and the repeat days, an action with its display name, and an enable flag. Nothing here
 * derives one form from another, so whoever edits the time or the days must update every related
 * field. Java serialization of the whole object succeeds only if the weekList instance is itself
 * serializable.
 */
package cn.com.welvaren.expert.app.data;

import java.io.Serializable;
import java.util.List;

/**
 * A timer task of a device; passed to the edit screen as the "INTENT_DATE" extra.
 */
public class TimerTaskData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int index;
    private String uuid;
    private String taskName;
    private String timeDate;
    private String time;
    private String timeHourMin;
    private String weekName;
    private String weekday;
    /**
     * Declared as List, which is not Serializable; a list such as ArrayList must be set here, or
     * writing the task out throws NotSerializableException.
     */
    private List<String> weekList;
    private String action;
    private String actionName;
    /**
     * A String, not a boolean, so enablement is compared as text.
     */
    private String enable;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeHourMin() {
        return timeHourMin;
    }

    public void setTimeHourMin(String timeHourMin) {
        this.timeHourMin = timeHourMin;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public List<String> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<String> weekList) {
        this.weekList = weekList;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
