/*
 * Platform reply whose data field fastjson parses into a JSONArray, left for callers to convert.
 */
package cn.com.broadlink.tool.libs.common.http.platform.data;

import com.alibaba.fastjson.JSONArray;

/**
 * data 为 JSON 数组
 */
public class BaseDataArrayResult<T> extends BaseResult {

    private JSONArray data;

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
