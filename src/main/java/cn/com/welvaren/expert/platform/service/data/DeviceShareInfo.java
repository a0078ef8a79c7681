/*
 * Plain bean for one device's sharing summary: a uuid, name and model, a shared flag kept as text
 * rather than a boolean, an int share count and a picture URL. Each field has a getter and setter
 * pair that stores or returns the value with no checks. The count is 0 until it is set.
 */
package cn.com.welvaren.expert.platform.service.data;

public class DeviceShareInfo {

    private String uuid;

    private String name;

    private String model;

    private String shared;

    private int sharedNumber;

    private String devPicUrl;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getShared() {
        return shared;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public int getSharedNumber() {
        return sharedNumber;
    }

    public void setSharedNumber(int sharedNumber) {
        this.sharedNumber = sharedNumber;
    }

    public String getDevPicUrl() {
        return devPicUrl;
    }

    public void setDevPicUrl(String devPicUrl) {
        this.devPicUrl = devPicUrl;
    }
}
