/*
 * Request bean for a log query, adding an int seq and order, value, account, did, starttime,
 * endtime and groupfield strings to what BaseRequest inherits. Every string is null until set, and
 * seq is 0 until set. No field is checked against another, so the class does not ensure that
 * starttime comes before endtime.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ReportLogRequest extends BaseRequest {

    /**
     * An int defaulting to 0; any value is accepted.
     */
    private int seq;

    private String order;

    private String value;

    private String account;

    private String did;

    /**
     * Held as text; this class neither parses nor compares the two time bounds.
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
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
