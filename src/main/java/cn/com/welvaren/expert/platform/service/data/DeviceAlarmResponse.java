/*
 * One element of the array from getAlarmEvents, holding a month label, the count cnt and the
 * alarms list.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceAlarmResponse {

    private String alarmMonth;
    /**
     * cnt is stored on its own and is not computed from alarms.size().
     */
    private int cnt;
    /**
     * Not initialised, so it is null until set.
     */
    private List<DeviceAlarmInfo> alarms;

    public String getAlarmMonth() {
        return alarmMonth;
    }

    public void setAlarmMonth(String alarmMonth) {
        this.alarmMonth = alarmMonth;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public List<DeviceAlarmInfo> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<DeviceAlarmInfo> alarms) {
        this.alarms = alarms;
    }
}
