/*
 * Paging request with an int page number and size plus a list of uuid strings; the setter keeps
 * the caller's list itself, so later changes to that list show through.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceAlarmRequest {

    private int pageNo;

    private int pageSize;

    private List<String> uuids;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }
}
