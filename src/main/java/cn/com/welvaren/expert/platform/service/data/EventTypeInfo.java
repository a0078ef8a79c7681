/*
 * Bean holding two strings, dataName and dataKey, each with a plain getter and setter and no
 * checks.
 */
package cn.com.welvaren.expert.platform.service.data;

public class EventTypeInfo {

    private String dataName;

    private String dataKey;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }
}
