/*
 * Holder of five string fields, each stored as given and null until set; nothing here requires any
 * of them, so identifiers may be left unset.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceModRequest {

    private String id;

    private String did;

    private String projectid;

    private String displayname;

    /**
     * privatedata is a single string, so structured data has to be encoded by the caller.
     */
    private String privatedata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }
}
