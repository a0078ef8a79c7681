/*
 * Base holder of shared result codes; subclasses such as ErrorCodeAccount inherit SUCCESS, which
 * is 0.
 */
package cn.com.broadlink.tool.libs.common.error_code;

public class CommonErrorCode {

    /**************************************************************************
     * 系统部分
     *************************************************************************/
    /**
     * 请求成功
     */
    public static final int SUCCESS = 0;

}
