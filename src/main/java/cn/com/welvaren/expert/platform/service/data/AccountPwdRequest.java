/*
 * Plain mutable holder of five string fields, each with a getter and setter that store and return
 * the value as given. Nothing validates or links them, so any mix may be filled or left null.
 */
package cn.com.welvaren.expert.platform.service.data;

public class AccountPwdRequest {

    /**
     * The old/new pair and the single password field are independent; setting one does not clear
     * the others.
     */
    private String oldPassword;

    private String newPassword;

    private String phone;

    private String password;

    private String checkCode;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
