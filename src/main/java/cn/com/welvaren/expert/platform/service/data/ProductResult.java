/*
 * Payload of getProductList, holding a totalsize count and a productsinfo list.
 */
package cn.com.welvaren.expert.platform.service.data;

import java.util.ArrayList;
import java.util.List;

public class ProductResult {

    /**
     * Stored separately and not computed from productsinfo.size().
     */
    private int totalsize;

    /**
     * Package-private, unlike the other fields, and starts as an empty list.
     */
    List<ProductInfo> productsinfo = new ArrayList<>();


    public int getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }

    public List<ProductInfo> getProductsinfo() {
        return productsinfo;
    }

    public void setProductsinfo(List<ProductInfo> productsinfo) {
        this.productsinfo = productsinfo;
    }
}
