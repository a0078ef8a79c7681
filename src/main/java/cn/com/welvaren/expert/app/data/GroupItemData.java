/*
 * Pairs a display name with a string id, both given at construction and replaceable through the
 * setters; neither is checked for null or duplicates.
 */
package cn.com.welvaren.expert.app.data;

/**
 * A selectable group (or gateway) in the device filter.
 */
public class GroupItemData {
    private String name;
    private String id;

    public GroupItemData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
