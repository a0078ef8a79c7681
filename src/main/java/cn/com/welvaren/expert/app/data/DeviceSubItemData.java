/*
 * Mutable, non-Serializable row holding a label, a status text, an int state and an optional
 * Integer index, with no logic of its own.
 */
package cn.com.welvaren.expert.app.data;

/**
 * A name/value row of a device list.
 */
public class DeviceSubItemData {
    private String name;
    private String status;
    private int state;
    /**
     * Boxed, so null marks a row with no index, whereas state falls back to 0.
     */
    private Integer index;

    public DeviceSubItemData() {
    }

    /**
     * Leaves state at 0 and index null.
     */
    public DeviceSubItemData(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
