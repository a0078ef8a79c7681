/*
 * Request bean for a login holding accountname, accountpwd, thirdid and pid. The no-argument
 * constructor leaves every field null so the fields can be filled through setters. The
 * four-argument constructor sets all four at once in the order accountname, accountpwd, thirdid,
 * pid.
 */
package cn.com.welvaren.expert.platform.service.data;

public class LoginRequest {

    private String accountname;

    /**
     * Kept exactly as given; this class does no hashing, trimming or masking of the password.
     */
    private String accountpwd;

    private String thirdid;

    private String pid;

    public LoginRequest() {
    }

    public LoginRequest(String accountname, String accountpwd, String thirdid, String pid) {
        this.accountname = accountname;
        this.accountpwd = accountpwd;
        this.thirdid = thirdid;
        this.pid = pid;
    }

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

    public String getThirdid() {
        return thirdid;
    }

    public void setThirdid(String thirdid) {
        this.thirdid = thirdid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
