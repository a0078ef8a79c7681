/*
 * Holds one product attribute record as plain fields with getters and setters and no logic. Most
 * values, including range, interval, valuetype and type, are kept as strings, so any parsing or
 * validation is left to callers. The int fields are id, which defaults to 0, and enable, which
 * defaults to -1.
 */
package cn.com.welvaren.expert.platform.service.data;

public class ProductAttributeInfo {

    private String displayname;

    private String dnakit;

    /**
     * An int, so it reads as 0 when never set.
     */
    private int id;

    private String openproxy;

    /**
     * Kept as text; nothing here checks it against valuetype.
     */
    private String dnavalue;

    private String openvalue;

    private String productid;

    private String operationtype;

    /**
     * A free-form string; nothing here ties it to how dnavalue or openvalue are parsed.
     */
    private String valuetype;

    /**
     * Stored as text, not a number, so callers must convert it before doing arithmetic.
     */
    private String interval;

    private String explain;

    private String type;

    /**
     * Stored as one string; any bounds in it must be parsed by the caller.
     */
    private String range;

    /**
     * displaynamePart1 and displaynamePart2 are set separately; nothing here derives them from
     * displayname or keeps the three in step.
     */
    private String displaynamePart1;

    private String displaynamePart2;

    /**
     * Starts at -1 rather than the int default 0, so a record that was never given a value can be
     * told apart from one set to 0.
     */
    private int enable = -1;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getDisplaynamePart1() {
        return displaynamePart1;
    }

    public void setDisplaynamePart1(String displaynamePart1) {
        this.displaynamePart1 = displaynamePart1;
    }

    public String getDisplaynamePart2() {
        return displaynamePart2;
    }

    public void setDisplaynamePart2(String displaynamePart2) {
        this.displaynamePart2 = displaynamePart2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenproxy() {
        return openproxy;
    }

    public void setOpenproxy(String openproxy) {
        this.openproxy = openproxy;
    }

    public String getOpenvalue() {
        return openvalue;
    }

    public void setOpenvalue(String openvalue) {
        this.openvalue = openvalue;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getDnakit() {
        return dnakit;
    }

    public void setDnakit(String dnakit) {
        this.dnakit = dnakit;
    }

    public String getDnavalue() {
        return dnavalue;
    }

    public void setDnavalue(String dnavalue) {
        this.dnavalue = dnavalue;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getOperationtype() {
        return operationtype;
    }

    public void setOperationtype(String operationtype) {
        this.operationtype = operationtype;
    }

    public String getValuetype() {
        return valuetype;
    }

    public void setValuetype(String valuetype) {
        this.valuetype = valuetype;
    }
}
