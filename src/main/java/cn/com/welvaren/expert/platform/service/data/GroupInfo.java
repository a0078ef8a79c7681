/*
 * Serializable bean for a group holding an id, a name and an int devicenum that is 0 until set.
 * Implementing Serializable lets instances be put wherever a Serializable is required, such as
 * Bundle or Intent extras.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.io.Serializable;

public class GroupInfo implements Serializable {

    private String id;

    private String name;

    private int devicenum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDevicenum() {
        return devicenum;
    }

    public void setDevicenum(int devicenum) {
        this.devicenum = devicenum;
    }
}
