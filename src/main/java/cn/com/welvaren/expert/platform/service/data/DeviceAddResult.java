/*
 * Payload of addDevice carrying two string identifiers, assignmentdeviceid and did; both are null
 * until set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceAddResult {

    private String assignmentdeviceid;

    private String did;

    public String getAssignmentdeviceid() {
        return assignmentdeviceid;
    }

    public void setAssignmentdeviceid(String assignmentdeviceid) {
        this.assignmentdeviceid = assignmentdeviceid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
