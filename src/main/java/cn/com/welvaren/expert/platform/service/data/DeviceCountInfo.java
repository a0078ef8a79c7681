/*
 * Holds four int counters, two prefixed sub and two prefixed gw, each split into online and
 * offline. All of them start at 0, so a counter that is never set reads as zero.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceCountInfo {

    /**
     * The explicit 0 matches the int default and only makes the starting value visible.
     */
    private int subOnline = 0;
    private int subOffline = 0;
    private int gwOnline = 0;
    private int gwOffline = 0;

    public int getSubOnline() {
        return subOnline;
    }

    public void setSubOnline(int subOnline) {
        this.subOnline = subOnline;
    }

    public int getSubOffline() {
        return subOffline;
    }

    public void setSubOffline(int subOffline) {
        this.subOffline = subOffline;
    }

    public int getGwOnline() {
        return gwOnline;
    }

    public void setGwOnline(int gwOnline) {
        this.gwOnline = gwOnline;
    }

    public int getGwOffline() {
        return gwOffline;
    }

    public void setGwOffline(int gwOffline) {
        this.gwOffline = gwOffline;
    }
}
