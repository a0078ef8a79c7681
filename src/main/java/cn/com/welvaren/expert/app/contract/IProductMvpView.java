/*
 * Product view callbacks: the list of products, the list of event types, and errors carrying a
 * code and message; each list arrives through its own method.
 */
package cn.com.welvaren.expert.app.contract;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpView;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import java.util.List;

public interface IProductMvpView extends MvpView {

    void onProductList(List<ProductInfo> products);

    void onEventTypes(List<EventTypeInfo> types);

    void onErrorResult(String code, String msg);

}
