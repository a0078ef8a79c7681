/*
 * Request bean that can carry one uuid, a list of uuids, and permission, to and who strings.
 * Nothing in the class ties the single uuid to the list or requires any field to be set, so every
 * field stays null until its setter runs.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceUuidRequest {

    private String uuid;

    /**
     * Stored by reference and not copied, so later changes to the caller's list show through the
     * getter.
     */
    private List<String> uuids;

    private String permission;

    private String to;

    private String who;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
