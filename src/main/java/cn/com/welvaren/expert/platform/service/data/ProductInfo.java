/*
 * Bean for one product: an id, a pid, a productname, a smallPic string and a list of
 * ProductAttributeInfo entries. Each field has a getter and setter that store the value as given.
 * The attributes list is held by reference, so the getter returns the same list object that was
 * set, or null.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.List;

public class ProductInfo {

    private String id;

    private String pid;

    private String productname;

    private String smallPic;

    /**
     * Not copied on set or get; changes made through either reference affect the other.
     */
    private List<ProductAttributeInfo> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public List<ProductAttributeInfo> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ProductAttributeInfo> attributes) {
        this.attributes = attributes;
    }
}
