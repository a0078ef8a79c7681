/*
 * Holds the list of dids as given; the list is neither copied nor checked.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceDelRequest {

    private List<String> dids;

    public List<String> getDids() {
        return dids;
    }

    public void setDids(List<String> dids) {
        this.dids = dids;
    }
}
