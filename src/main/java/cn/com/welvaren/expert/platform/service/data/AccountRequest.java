/*
 * Plain mutable holder for seven string fields describing an account, each with a getter and
 * setter that keep the value unchanged. Every field, ids included, is a string and starts null;
 * nothing here checks format or requires any of them.
 */
package cn.com.welvaren.expert.platform.service.data;

public class AccountRequest {

    private String id;

    private String uid;

    private String pid;

    private String accountname;

    /**
     * roleid is a string like the other ids, not a number, so it is compared as text.
     */
    private String roleid;

    private String displayname;

    private String accountpwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getAccountpwd() {
        return accountpwd;
    }

    public void setAccountpwd(String accountpwd) {
        this.accountpwd = accountpwd;
    }
}
