/*
 * Response bean for a login: a token, uid and pid string, plus a nested accountinfo object with
 * the account's own details. The nested bean is static, so it can be created and filled on its own
 * without an outer instance, and then attached through setAccountinfo. Every field is null until
 * it is set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class LoginResponse {

    private String token;

    private String uid;

    private String pid;

    /**
     * Null when the response carries no account details, so callers must check it before reading
     * the nested fields.
     */
    private AccountinfoBean accountinfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public AccountinfoBean getAccountinfo() {
        return accountinfo;
    }

    public void setAccountinfo(AccountinfoBean accountinfo) {
        this.accountinfo = accountinfo;
    }

    /**
     * Static nested bean with displayname, roleid, rolename, accountname and name strings, each
     * with an unchecked getter and setter.
     */
    public static class AccountinfoBean {

        private String displayname;

        private String roleid;

        private String rolename;

        private String accountname;

        private String name;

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

        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
