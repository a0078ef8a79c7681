/*
 * Shared errcode and errmsg fields that the data subclasses extend and PlatformRetrofitFactory
 * reads to decide on error toasts.
 */
package cn.com.broadlink.tool.libs.common.http.platform.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 平台接口返回基础结构，errcode 为 200 表示成功
 */
public class BaseResult {

    private int errcode;

    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Kept out of serialized JSON so success is not written back as a field.
     */
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return errcode == 200;
    }
}
