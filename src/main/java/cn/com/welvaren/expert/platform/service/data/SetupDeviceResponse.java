/*
 * Response bean wrapping a list of DeviceInfo. The list is held by reference and is null until
 * set.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class SetupDeviceResponse {

    private List<DeviceInfo> deviceInfos;

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public void setDeviceInfos(List<DeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }
}
