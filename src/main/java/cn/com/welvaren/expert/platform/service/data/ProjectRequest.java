/*
 * Request bean carrying only an id, null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ProjectRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
