/*
 * Request bean for registration: accountname, accountpwd, checkCode, pid, displayname, roleid and
 * rolename strings. Each has a plain getter and setter with no validation, so any format rule on
 * the password or check code has to be applied before the request is built. Every field is null
 * until it is set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class RegisterRequest {

    private String accountname;

    /**
     * Stored as given, with no hashing or format check in this class.
     */
    private String accountpwd;

    private String checkCode;

    private String pid;

    private String displayname;

    private String roleid;

    private String rolename;

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountpwd() {
        return accountpwd;
    }

    public void setAccountpwd(String accountpwd) {
        this.accountpwd = accountpwd;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
