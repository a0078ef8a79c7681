package cn.com.broadlink.tool.libs.common.http.broadlink.data;

/**
 * Request headers of the app service; each non-null field is sent under its field name.
 */
public class BaseHttpHeader {

    private String familyId;
    private String userid;
    private String loginsession;
    private String licenseid;

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setLoginsession(String loginsession) {
        this.loginsession = loginsession;
    }

    public void setLicenseid(String licenseid) {
        this.licenseid = licenseid;
    }
}
