/*
 * Bean for one statistics row: a deviceType string, an online string and an int cnt that is 0
 * until set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class StatisticsDeviceCompany {

    private String deviceType;

    private String online;

    private int cnt;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
