/*
 * Payload of getDevTaskLog holding DevTaskLogInfo entries; the list starts as an empty ArrayList,
 * so it can be iterated unless set to null.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.ArrayList;
import java.util.List;

public class DevTaskLogResponse {

    private List<DevTaskLogInfo>  devicetaskinfos= new ArrayList<>();

    public List<DevTaskLogInfo> getDevicetaskinfos() {
        return devicetaskinfos;
    }

    public void setDevicetaskinfos(List<DevTaskLogInfo> devicetaskinfos) {
        this.devicetaskinfos = devicetaskinfos;
    }
}
