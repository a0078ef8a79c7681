/*
 * Account result codes, usable alongside the inherited SUCCESS. Going by the section banners, the
 * negative values are app-side and the positive ones come from the cloud. All values are distinct.
 */
package cn.com.broadlink.tool.libs.common.error_code;

public class ErrorCodeAccount extends CommonErrorCode {

    /************************************************************************
     * 应用部分
     ***********************************************************************/
    public static final int LOGIN_AGAIN = -1012;
    public static final int SERVER_BUSY = -1001; // 执行繁忙
    public static final int UNLOGIN_IN = -1009;


    /************************************************************************
     * 云端部分
     ***********************************************************************/
    public static final int SESSION_INVALID = 403001; // sessionid 失效
    public static final int ACCOUNT_LOGIN_INVALID = 10011; //凭证失效
}
