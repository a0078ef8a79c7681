/*
 * Wraps a DevElectricInfo list under devicetaskinfos; unlike DevTaskLogResponse, this list is not
 * initialised, so it is null until set.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DevElectricResponse {

    private List<DevElectricInfo> devicetaskinfos;

    public List<DevElectricInfo> getDevicetaskinfos() {
        return devicetaskinfos;
    }

    public void setDevicetaskinfos(List<DevElectricInfo> devicetaskinfos) {
        this.devicetaskinfos = devicetaskinfos;
    }
}
