/*
 * Bean pairing a value string with its createtime string. Both are kept as text, with no parsing.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ReportLogInfo {

    private String value;

    private String createtime;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
