/*
 * Wraps a list of ControlDevice entries; each entry can carry a single did, a list of dids, or
 * both, plus an untyped data payload. The lists and payload are stored by reference, and nothing
 * checks which of did or dids is filled.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class DeviceCtrlRequest {

    private List<ControlDevice> devctrs;

    public List<ControlDevice> getDevctrs() {
        return devctrs;
    }

    public void setDevctrs(List<ControlDevice> devctrs) {
        this.devctrs = devctrs;
    }

    public static class ControlDevice {

        private String did;

        private List<String> dids;

        /**
         * Typed as Object, so any payload can be set and its shape is not checked here.
         */
        private Object data;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public List<String> getDids() {
            return dids;
        }

        public void setDids(List<String> dids) {
            this.dids = dids;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
