/*
 * Wraps a list of DeviceInfo entries, kept by reference and null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceNotAddInfo {

    private List<DeviceInfo> info;

    public List<DeviceInfo> getInfo() {
        return info;
    }

    public void setInfo(List<DeviceInfo> info) {
        this.info = info;
    }
}
