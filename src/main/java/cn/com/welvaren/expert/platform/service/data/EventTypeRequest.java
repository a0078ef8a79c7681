/*
 * Request bean carrying only a model string, which is null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class EventTypeRequest {

    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
