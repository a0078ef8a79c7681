/*
 * Request bean for group operations: an id, a parentId, a name, a type string and a list of device
 * ids. Every field is optional at this level and null until set. No field is checked against
 * another.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class GroupRequest {

    private String id;

    private String parentId;

    private String name;

    private String type;

    /**
     * Held by reference; the setter neither copies the list nor rejects null or duplicate entries.
     */
    private List<String> deviceids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getDeviceids() {
        return deviceids;
    }

    public void setDeviceids(List<String> deviceids) {
        this.deviceids = deviceids;
    }
}
