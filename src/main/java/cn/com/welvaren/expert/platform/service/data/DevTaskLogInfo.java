/*
 * Holder for two strings, an event time and an event result, both kept as raw text and null until
 * set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DevTaskLogInfo {

    private String eventtime;

    private String eventresult;

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public String getEventresult() {
        return eventresult;
    }

    public void setEventresult(String eventresult) {
        this.eventresult = eventresult;
    }
}
