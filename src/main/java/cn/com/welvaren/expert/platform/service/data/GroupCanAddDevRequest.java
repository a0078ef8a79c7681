/*
 * Request bean for a paged query tied to an id, with an optional displayname string. The two int
 * paging values default to 0 and are stored without any range check.
 */
package cn.com.welvaren.expert.platform.service.data;

public class GroupCanAddDevRequest {

    private String id;

    /**
     * Both paging ints accept any value, including 0 or negatives; the class enforces no bounds.
     */
    private int pageNo;

    private int pageSize;

    private String displayname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
}
