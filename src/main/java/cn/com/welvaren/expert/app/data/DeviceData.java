/*
 * Mutable bean for one device: identifiers, gateway link, group, timestamps, ownership and sharing
 * flags, and a map of status fields, each exposed by a plain getter and setter with no validation,
 * conversion or defaults beyond Java's own (null for objects, 0 for groupid). It is Serializable
 * with a fixed version id, so an instance can be written out and rebuilt whole on the receiving
 * side. That works only while every field, including each DeviceStatusData held in statusMap,
 * stays serializable.
 */
package cn.com.welvaren.expert.app.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A device as the screens use it; passed between screens as the "INTENT_DEVICE" extra.
 */
public class DeviceData implements Serializable {
    /**
     * Pinned so the serialized form keeps one version id across builds; changing it makes objects
     * written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String productId;
    private String deviceType;
    private String did;
    private String model;
    private String pid;
    private String gatewayId;
    private String gatewayDid;
    /**
     * The only primitive field, so a device with no group set reads as 0 rather than null.
     */
    private int groupid;
    private String lastreport;
    private String installDate;
    /**
     * Like isOwner and share below, this is a String rather than a boolean, so checks on it
     * compare text and must allow for null.
     */
    private String online;
    private String isOwner;
    private String remark;
    private String share;
    private String privatedata;
    /**
     * Declared as HashMap, a Serializable type, so the whole map travels with the device; it is
     * null until setStatusMap is called.
     */
    private HashMap<String, DeviceStatusData> statusMap;
    private String devPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayDid() {
        return gatewayDid;
    }

    public void setGatewayDid(String gatewayDid) {
        this.gatewayDid = gatewayDid;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getLastreport() {
        return lastreport;
    }

    public void setLastreport(String lastreport) {
        this.lastreport = lastreport;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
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

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getPrivatedata() {
        return privatedata;
    }

    public void setPrivatedata(String privatedata) {
        this.privatedata = privatedata;
    }

    /**
     * Returns the stored map itself, so callers that change it change this device.
     */
    public HashMap<String, DeviceStatusData> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(HashMap<String, DeviceStatusData> statusMap) {
        this.statusMap = statusMap;
    }

    public String getDevPicUrl() {
        return devPicUrl;
    }

    public void setDevPicUrl(String devPicUrl) {
        this.devPicUrl = devPicUrl;
    }
}
