/*
 * Mutable holder for five float readings and four string fields, each with a plain getter and
 * setter. The four numbered powerWh values are separate fields, not an array, so code that walks
 * them must name each accessor. Floats start at 0 and strings at null; the date and time strings
 * stay text and are never parsed here.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DevElectricInfo {

    private float power;

    private float powerWh1;

    private float powerWh2;

    private float powerWh3;

    private float powerWh4;

    /**
     * day and month are strings, so a caller has to parse them itself before any arithmetic or
     * sorting.
     */
    private String day;

    private String month;

    private String timeStr;

    private String dateStr;

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public float getPowerWh1() {
        return powerWh1;
    }

    public void setPowerWh1(float powerWh1) {
        this.powerWh1 = powerWh1;
    }

    public float getPowerWh2() {
        return powerWh2;
    }

    public void setPowerWh2(float powerWh2) {
        this.powerWh2 = powerWh2;
    }

    public float getPowerWh3() {
        return powerWh3;
    }

    public void setPowerWh3(float powerWh3) {
        this.powerWh3 = powerWh3;
    }

    public float getPowerWh4() {
        return powerWh4;
    }

    public void setPowerWh4(float powerWh4) {
        this.powerWh4 = powerWh4;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
