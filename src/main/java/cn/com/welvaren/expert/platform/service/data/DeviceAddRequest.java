/*
 * Holder of seven string fields and one int group id, each with a getter and setter. groupid is a
 * primitive int, so a request built without setting it still carries 0, unlike DeviceGetRequest
 * whose Integer group id can stay null. Strings start null; privatedata is one string, so any
 * structured content has to be encoded by the caller.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceAddRequest {

    private String did;

    private String productid;

    private String displayname;

    private String remark;

    private String platform;

    private String privatedata;

    /**
     * A value of 0 cannot be told apart from one that was never set.
     */
    private int groupid;

    private String worker;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
