/*
 * Holds the status field of an app service reply; isSuccess compares it with the shared success
 * code from CommonErrorCode.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink.data;

import cn.com.broadlink.tool.libs.common.error_code.CommonErrorCode;

/**
 * App service response envelope; status 0 means success.
 */
public class BaseResult {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == CommonErrorCode.SUCCESS;
    }
}
