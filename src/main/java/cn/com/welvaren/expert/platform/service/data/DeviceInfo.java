/*
 * Mutable record of one device: thirteen string fields, an int groupid and a map from string keys
 * to DeviceStatusData. Each field has a plain getter and setter that store and return the value as
 * given; the map getter and setter hand out the same HashMap instance, so a change made through
 * one reference is seen through every other. Unset strings and the map are null, and groupid is 0.
 */
package cn.com.welvaren.expert.platform.service.data;

import cn.com.welvaren.expert.app.data.DeviceStatusData;
import java.util.HashMap;

public class DeviceInfo {

    /**
     * id, did and uuid are three separate identifiers; nothing here keeps them in step.
     */
    private String id;

    private String did;

    private String uuid;

    private String name;

    private String displayname;

    private String productid;

    private String devicetype;

    private String model;

    private String privatedata;

    private int groupid;

    /**
     * installdate and lastreport are kept as raw strings and never parsed here.
     */
    private String installdate;

    private String lastreport;

    /**
     * isOwner is a String, not a boolean, so callers compare its text and must allow for null.
     */
    private String isOwner;

    private String remark;

    /**
     * Declared as HashMap, so setStatusmap accepts only that concrete type; it stays null until
     * set, so readers must check before a lookup.
     */
    private HashMap<String, DeviceStatusData> statusmap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getInstalldate() {
        return installdate;
    }

    public void setInstalldate(String installdate) {
        this.installdate = installdate;
    }

    public String getLastreport() {
        return lastreport;
    }

    public void setLastreport(String lastreport) {
        this.lastreport = lastreport;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public HashMap<String, DeviceStatusData> getStatusmap() {
        return statusmap;
    }

    public void setStatusmap(HashMap<String, DeviceStatusData> statusmap) {
        this.statusmap = statusmap;
    }
}
