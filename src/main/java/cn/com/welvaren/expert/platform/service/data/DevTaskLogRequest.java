/*
 * Query holder that inherits offset and limit paging from BaseRequest and adds one int and eight
 * string fields. Every value is stored as given: the start and end times, order and event result
 * are plain strings whose format is left to the caller, and unset strings stay null.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DevTaskLogRequest extends BaseRequest {

    /**
     * seq is a primitive int, so it cannot be left unset; a request that never sets it carries 0.
     */
    private int seq;

    private String order;

    private String eventresult;

    private String uuid;

    private String msgtype;

    private String username;

    /**
     * starttime and endtime are independent; nothing checks that one comes before the other.
     */
    private String starttime;

    private String endtime;

    private String groupfield;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getEventresult() {
        return eventresult;
    }

    public void setEventresult(String eventresult) {
        this.eventresult = eventresult;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGroupfield() {
        return groupfield;
    }

    public void setGroupfield(String groupfield) {
        this.groupfield = groupfield;
    }
}
