package cn.com.broadlink.tool.libs.common.http.platform.data;

import com.alibaba.fastjson.JSON;

/**
 * data 为任意 JSON 值，使用时由 dataInfo 转换为所需类型
 */
public class BaseDataResult<T> extends BaseResult {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 将 data 转换为指定类型；String.class 返回 data 的 JSON 文本，data 为空时返回 null
     */
    @SuppressWarnings("unchecked")
    public <E> E dataInfo(Class<E> clazz) {
        if (data == null) {
            return null;
        }
        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
        if (clazz == String.class) {
            return (E) text;
        }
        return JSON.parseObject(text, clazz);
    }
}
