/*
 * Query holder adding one int, four strings and a nullable Integer group id to the offset and
 * limit from BaseRequest. groupid is boxed, so it can stay null when not set, while seq starts at
 * 0 and the strings at null.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceGetRequest extends BaseRequest {

    private int seq;

    private String id;

    private String devicetype;

    private String privatedata;

    /**
     * Integer unlike the int groupid in DeviceInfo; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer groupid;

    private String worker;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
