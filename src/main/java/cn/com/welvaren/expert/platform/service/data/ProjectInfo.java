/*
 * Holds one project's settings as plain fields: name, remark, limits, URLs, period, private data
 * and the pids and urlmodule lists. It has getters and setters but no logic. Both lists start
 * empty, and the string fields stay null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfo {

    /**
     * Starts empty, so getPids returns an empty list rather than null until it is replaced.
     */
    private List<String> pids = new ArrayList<>();

    /**
     * Like pids, it starts empty, and the setter keeps the caller's list reference.
     */
    private List<String> urlmodule = new ArrayList<>();

    private String loginuiurl;

    private String logourl;

    private String projectname;

    /**
     * An int that defaults to 0; nothing here enforces it as a limit.
     */
    private int maxdevices;

    private String projecturl;

    /**
     * Kept as an uninterpreted string.
     */
    private String privatedata;

    /**
     * An int that defaults to 0; like maxdevices, it is only stored.
     */
    private int maxusers;

    private String resourcename;

    private String downloadurl;

    private String projectremark;

    private int id;

    /**
     * A string whose format is not checked here.
     */
    private String period;

    public String getProjectremark() {
        return projectremark;
    }

    public void setProjectremark(String projectremark) {
        this.projectremark = projectremark;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public int getMaxdevices() {
        return maxdevices;
    }

    public void setMaxdevices(int maxdevices) {
        this.maxdevices = maxdevices;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getProjecturl() {
        return projecturl;
    }

    public void setProjecturl(String projecturl) {
        this.projecturl = projecturl;
    }

    public String getLoginuiurl() {
        return loginuiurl;
    }

    public void setLoginuiurl(String loginuiurl) {
        this.loginuiurl = loginuiurl;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public List<String> getUrlmodule() {
        return urlmodule;
    }

    public void setUrlmodule(List<String> urlmodule) {
        this.urlmodule = urlmodule;
    }

    /**
     * Returns the live list, so adding to it changes this object.
     */
    public List<String> getPids() {
        return pids;
    }

    /**
     * Stores the given reference as is, so the caller's later changes to that list show through
     * here.
     */
    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }
}
