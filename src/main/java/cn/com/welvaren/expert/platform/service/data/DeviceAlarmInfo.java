/*
 * Holder for one alarm record: two string keys, a long time, a string date and an int count.
 * alarmTime and date are separate fields that nothing keeps consistent; the long and the count
 * start at 0.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceAlarmInfo {

    private String alarmKey;

    private String alarmKeyCn;

    private long alarmTime;

    private String date;

    private int count;

    public String getAlarmKey() {
        return alarmKey;
    }

    public void setAlarmKey(String alarmKey) {
        this.alarmKey = alarmKey;
    }

    public String getAlarmKeyCn() {
        return alarmKeyCn;
    }

    public void setAlarmKeyCn(String alarmKeyCn) {
        this.alarmKeyCn = alarmKeyCn;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
