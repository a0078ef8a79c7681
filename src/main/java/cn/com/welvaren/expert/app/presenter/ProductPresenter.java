/*
 * Loads product data for the configured project from the platform API and hands it to an
 * IProductMvpView. It also keeps a JSON copy of the product list in APPSettingConfig.
 * getProductInfo fetches the list and writes that cache. getProductCacheWithPid,
 * getProductCacheWithId, getProductByType and both getProductPic methods only read the cache, so
 * they find nothing until some list has been saved. getProductInfoDetail fetches one product and
 * copies its attribute mappings into the PRODUCT_ATTRIBUTE map shared through
 * DeviceParamPresenter. Each request runs on the IO scheduler, reports on the main thread, and
 * adds its subscription to mDisposables so destroy() can cancel it.
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataArrayResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.app.contract.IProductMvpView;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductAttributeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;
import cn.com.welvaren.expert.platform.service.data.ProductResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * View callbacks are guarded by isViewAttached, so a result that arrives after the view detaches
 * is not shown. Cache and attribute writes that come before that check still happen.
 */
public class ProductPresenter extends MvpPresenter<IProductMvpView> {

    /**
     * Every request's subscription, so destroy() cancels them all.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public ProductPresenter() {

    }

    @Override
    public void destroy() {
        // clear() disposes every tracked subscription but keeps the container usable, so requests
        // started after destroy() are still tracked.
        mDisposables.clear();
    }

    @Override
    public void resume() {

    }

    /**
     * A non-null obj replaces errCode as the first argument, using its toString(). For example, a
     * failed response that carries data reports that data's text instead of the numeric errcode.
     * Nothing is reported while no view is attached.
     */
    private void onErrorResult(String errCode, String errMsg, Object obj) {
        if (isViewAttached()) {
            getView().onErrorResult(obj != null ? obj.toString() : errCode, errMsg);
        }
    }

    /**
     * 根据项目ID获取产品列表
     */
    public void getProductInfo() {
        PlatformApiManager.getInstance()
                .getProductList(APPSettingConfig.info().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<ProductResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets destroy() cancel the request. The
                        // progress view shown next is dismissed in onComplete, which onError also
                        // calls.
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<ProductResult> dataResult) {
                        if (dataResult.isSuccess()) {
                            ProductResult productResult = dataResult.dataInfo(ProductResult.class);
                            // The products list can be null. In that case saveProductCache only
                            // logs and keeps the previous cache, while the view receives an empty
                            // list.
                            List<ProductInfo> products = productResult.getProductsinfo();

                            // The cache is written before the attached check, so it is refreshed
                            // even if the view has already gone.
                            saveProductCache(products);

                            if (isViewAttached()) {
                                getView().onProductList(products == null ? new ArrayList<ProductInfo>() : products);
                            }
                        } else {
                            // Passing getData() means the view sees the response data's text in
                            // place of the errcode whenever data is present.
                            onErrorResult(String.valueOf(dataResult.getErrcode()), dataResult.getErrmsg(), dataResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the error body is parsed as a BaseResult to pass on the
                        // server's errcode and errmsg. If reading the body fails, the view gets the
                        // exception message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                // A null error body gives a null baseResult, which falls through
                                // to the exception's own message.
                                BaseResult baseResult = responseBody == null ? null : JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }

                        // In RxJava, onError ends the stream without calling onComplete. Calling
                        // it here is what dismisses the progress view after a failure.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().dismissProgressView();
                        }
                    }
                });
    }

    /**
     * 根据产品ID及项目ID获取产品详情
     */
    public void getProductInfoDetail(String pID) {
        PlatformApiManager.getInstance()
                .getProductInfo(pID, APPSettingConfig.info().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<ProductInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        if (isViewAttached()) {
                            getView().showProgressView();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<ProductInfo> dataResult) {
                        if (dataResult.isSuccess()) {
                            // If dataInfo yields null, the attribute map is left alone and the
                            // view receives an empty list.
                            ProductInfo productResult = dataResult.dataInfo(ProductInfo.class);

                            if (productResult != null) {
                                // This replaces the contents of the shared attribute map, which
                                // other code reads through DeviceParamPresenter.getInstance().
                                saveProductAttribute(productResult);
                            }

                            if (isViewAttached()) {
                                List<ProductInfo> list = new ArrayList<ProductInfo>();
                                if (productResult != null) {
                                    list.add(productResult);
                                }
                                // The single product is wrapped in a list so the same
                                // onProductList callback serves both the list request and the
                                // detail request.
                                getView().onProductList(list);
                            }


                        } else {
                            // Here obj is always null, so the view always gets the numeric
                            // errcode, unlike the list request.
                            onErrorResult(String.valueOf(dataResult.getErrcode()), dataResult.getErrmsg(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                BaseResult baseResult = responseBody == null ? null : JSON.parseObject(responseBody.string(), BaseResult.class);
                                if (baseResult != null) {
                                    onErrorResult(String.valueOf(baseResult.getErrcode()), baseResult.getErrmsg(), null);
                                } else {
                                    onErrorResult("", e.getMessage(), null);
                                }
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                                onErrorResult("", e.getMessage(), null);
                            }
                        } else {
                            onErrorResult("", e.getMessage(), null);
                        }

                        // Called by hand for the same reason as in getProductInfo: to dismiss the
                        // progress view after an error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().dismissProgressView();
                        }
                    }
                });
    }

    /**
     * 根据PID获取EventType
     */
    public void getEventTypes(String pID) {
        PlatformApiManager.getInstance()
                .getEventTypes(pID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataArrayResult<EventTypeInfo>>() {
                    // There is no progress view; the subscription is kept in mDisposables, so
                    // destroy() cancels this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No progress view is used for this request, so neither onError nor
                        // onComplete has anything to dismiss.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseDataArrayResult<EventTypeInfo> dataResult) {
                        if (dataResult.isSuccess()) {
                            if (isViewAttached()) {
                                JSONArray jsonArray = dataResult.getData();
                                // onEventTypes is called only when the request succeeded, a view
                                // is attached and the data array is non-null. Null data produces
                                // no callback at all.
                                if (jsonArray != null) {
                                    // The array is serialised back to a JSON string and re-parsed
                                    // so fastjson can map each element to EventTypeInfo.
                                    List<EventTypeInfo> events = JSON.parseArray(jsonArray.toJSONString(), EventTypeInfo.class);
                                    getView().onEventTypes(events == null ? new ArrayList<EventTypeInfo>() : events);
                                }
                            }
                        } else {
                            onErrorResult(String.valueOf(dataResult.getErrcode()), dataResult.getErrmsg(), dataResult.getData());
                        }
                    }

                    // Failures of this request are passed to the view.
                    @Override
                    public void onError(Throwable e) {
                        // The HTTP error body is not parsed here, so the view gets only the
                        // exception message with an empty code.
                        onErrorResult("", e.getMessage(), null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据设备类型从缓存中获取ProductInfo
     *
     * @param devid 设备类型
     */
    public ProductInfo getProductByType(String devid) {
        // The device id is first mapped by DeviceModel.getMainDevModel. An empty mapping returns
        // null without reading the cache.
        String devCode = DeviceModel.getMainDevModel(devid);
        if (!TextUtils.isEmpty(devCode)) {
            // The whole cache is re-parsed from JSON on every lookup; nothing is kept in memory
            // between calls.
            HashMap<String, ProductInfo> productInfoHashMap = getProductCacheWithPid();
            return productInfoHashMap.get(devCode);
        }
        return null;
    }

    /**
     * 保存所有Product核心参数
     */
    private void saveProductCache(List<ProductInfo> products) {
        // A null list leaves the earlier cached JSON in place. An empty list overwrites the cache
        // with an empty JSON array.
        if (products != null) {
            APPSettingConfig.info()
                            .setProductInfo(JSON.toJSONString(products));
        } else {
            BLLogUtils.e("saveProductCache products is null");
        }
    }

    /**
     * 返回产品核心参数缓存
     *
     * @return productMap
     */
    public HashMap<String, ProductInfo> getProductCacheWithPid() {
        // Never returns null: an empty or missing cache yields an empty map.
        HashMap<String, ProductInfo> productMap = new HashMap<String, ProductInfo>();

        String productStr = APPSettingConfig.info().getProductInfo();
        if (!TextUtils.isEmpty(productStr)) {
            List<ProductInfo> productInfoList = JSON.parseArray(productStr, ProductInfo.class);

            if (productInfoList != null) {
                for (ProductInfo item : productInfoList) {
                    // If two cached products share a pid, the later one in the list wins.
                    productMap.put(item.getPid(), item);
                }
            }
        }

        return productMap;
    }

    /**
     * 返回产品核心参数缓存
     *
     * @return productMap
     */
    public HashMap<String, ProductInfo> getProductCacheWithId() {
        // Same parsing as getProductCacheWithPid, but keyed by getId(), so lookups here take the
        // product's id rather than its pid.
        HashMap<String, ProductInfo> productMap = new HashMap<String, ProductInfo>();

        String productStr = APPSettingConfig.info().getProductInfo();
        if (!TextUtils.isEmpty(productStr)) {
            List<ProductInfo> productInfoList = JSON.parseArray(productStr, ProductInfo.class);

            if (productInfoList != null) {
                for (ProductInfo item : productInfoList) {
                    // If two cached products share an id, the later one in the list wins.
                    productMap.put(item.getId(), item);
                }
            }
        }

        return productMap;
    }

    /**
     * Copies display-name to dnakit pairs from a product's attributes into the shared
     * PRODUCT_ATTRIBUTE map, which other presenters read.
     */
    private void saveProductAttribute(ProductInfo productInfo) {
        DeviceParamPresenter paramPresenter = DeviceParamPresenter.getInstance();
        List<ProductAttributeInfo> attributeList = productInfo.getAttributes();

        // The old mapping is cleared only when the new attribute list is non-empty. A null or
        // empty list keeps whatever the previous product left.
        if (attributeList != null && attributeList.size() > 0) {
            paramPresenter.PRODUCT_ATTRIBUTE.clear();
            for (ProductAttributeInfo item : attributeList) {
                String dnakitStr = item.getDnakit();
                // Attributes whose dnakit is empty or contains '-' are skipped. When two
                // attributes share a display name, the later one overwrites the earlier.
                if (!TextUtils.isEmpty(dnakitStr) && !dnakitStr.contains("-")) {
                    paramPresenter.PRODUCT_ATTRIBUTE.put(item.getDisplayname(), item.getDnakit());
                }
            }
        }
    }

    /**
     * 根据设备类型从缓存中获取产品图片，second为true时返回第二张
     */
    public String getProductPic(String pid, boolean second) {
        ProductInfo productInfo = getProductByType(pid);
        if (productInfo != null) {
            String picStr = productInfo.getSmallPic();
            // Requiring a comma guarantees the split yields at least two elements, so strs[1]
            // exists. The -1 limit keeps trailing empties: "a.png,b.png" gives "b.png" when second
            // is true and "a.png" otherwise, while "a.png," gives "" for the second picture. A
            // value with no comma returns null.
            if (!TextUtils.isEmpty(picStr) && picStr.contains(",")) {
                String[] strs = picStr.split(",", -1);

                String pic1 = strs[0];
                String pic2 = strs[1];
                if (second) {
                    return pic2;
                }

                return pic1;
            }
        }
        return null;
    }

    /**
     * 根据设备类型从缓存中获取ProductInfo 图片
     */
    public String getProductPic(String pid) {
        ProductInfo productInfo = getProductByType(pid);
        if (productInfo != null) {
            String picStr = productInfo.getSmallPic();
            // Returns the whole comma-separated string unchanged. A single picture with no comma,
            // or an empty value, returns null, matching the two-picture overload.
            if (!TextUtils.isEmpty(picStr) && picStr.contains(",")) {
                return picStr;
            }
        }
        return null;
    }

}
