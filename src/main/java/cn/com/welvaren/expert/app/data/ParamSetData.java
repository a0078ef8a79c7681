/*
 * Flat, serializable row carrying the same fields as a ParamSetInfo entry (name, param, type,
 * settable) and a DataInfo item (act, unit, min, max, desc), plus an id, a paramName and a current
 * value. Being Serializable with a fixed version id lets one row be written out and rebuilt on
 * another screen. It holds no logic, so every rule about the values lives in its callers.
 */
package cn.com.welvaren.expert.app.data;

import java.io.Serializable;

/**
 * A device parameter row; passed between screens as the "INTENT_DATE" extra.
 */
public class ParamSetData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String paramName;
    private String param;
    /**
     * min, max and value are Strings; nothing here parses them or checks that min is at most max
     * or that value lies between them.
     */
    private String min;
    private String max;
    private String desc;
    private String unit;
    private String type;
    private String act;
    private String value;
    /**
     * False until setSettable(true) is called.
     */
    private boolean settable;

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

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSettable() {
        return settable;
    }

    public void setSettable(boolean settable) {
        this.settable = settable;
    }
}
