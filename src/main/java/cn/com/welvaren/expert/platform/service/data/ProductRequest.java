/*
 * Request bean extending BaseRequest with an int categoryid and a projectid string. Whatever
 * BaseRequest holds is inherited unchanged.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ProductRequest extends BaseRequest {

    /**
     * An int, so it is 0 rather than null when never set.
     */
    private int categoryid;

    private String projectid;

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
