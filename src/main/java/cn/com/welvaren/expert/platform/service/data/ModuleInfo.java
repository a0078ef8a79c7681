/*
 * Bean carrying a single urlid string, which is null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ModuleInfo {

    private String urlid;

    public String getUrlid() {
        return urlid;
    }

    public void setUrlid(String urlid) {
        this.urlid = urlid;
    }
}
