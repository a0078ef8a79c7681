/*
 * Bean filled by fastjson from one entry of a JSON asset. The parser matches JSON keys to these
 * getter and setter names, so renaming a property silently stops its key from being read and
 * leaves the field at its default. Each entry carries a name, a param, a type, a settable flag and
 * a list of DataInfo items, each with its own act, unit, bounds and description.
 */
package cn.com.welvaren.expert.app.data;

import java.util.List;

/**
 * One entry of "params" in the param_gw_set.json / param_sub_set.json assets (parsed with fastjson).
 */
public class ParamSetInfo {
    private String name;
    private String param;
    private String type;
    private boolean settable;
    /**
     * Null when the entry has no matching key, so callers iterating it need to check first.
     */
    private List<DataInfo> dataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSettable() {
        return settable;
    }

    public void setSettable(boolean settable) {
        this.settable = settable;
    }

    public List<DataInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataInfo> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static, with an implicit no-arg constructor, which fastjson needs to create each list
     * element; an inner, non-static class would require an outer instance.
     */
    public static class DataInfo {
        private String name;
        /**
         * data, min and max are kept as Strings exactly as they appear in the JSON.
         */
        private String data;
        private String act;
        private String unit;
        private String min;
        private String max;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}
