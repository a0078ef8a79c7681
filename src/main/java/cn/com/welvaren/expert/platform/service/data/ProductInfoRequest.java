/*
 * Request bean carrying an id and a projectid, both null until set and never checked.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ProductInfoRequest {

    private String id;

    private String projectid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
