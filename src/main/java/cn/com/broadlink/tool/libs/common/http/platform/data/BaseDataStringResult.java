/*
 * Platform reply keeping data as a string, next to the errcode and errmsg of BaseResult.
 */
package cn.com.broadlink.tool.libs.common.http.platform.data;

/**
 * data 以 JSON 文本形式保存
 */
public class BaseDataStringResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
