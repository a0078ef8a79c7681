/*
 * Serializable bean for one status entry, so it can sit inside DeviceData's status map when that
 * device is serialized; value stays a String whatever the type, so readers parse numbers
 * themselves.
 */
package cn.com.welvaren.expert.app.data;

import java.io.Serializable;

/**
 * One reported status field of a device (JSON keys value, name_cn, type 1 analog / 2 digital, index).
 */
public class DeviceStatusData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;
    private String name_cn;
    /**
     * Defaults to 0 when unset, which matches neither 1 nor 2.
     */
    private int type;
    private int index;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
