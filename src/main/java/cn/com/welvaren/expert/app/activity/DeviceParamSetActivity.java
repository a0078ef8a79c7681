/*
 * Lists the settable parameters of the device passed in INTENT_DEVICE and opens
 * ParamDetailActivity for a tapped row. When the device has a product id, the product presenter
 * fetches product details and onProductList tries to parse parameters from them. With no product
 * id, no single product or no parsed parameters, the param-set presenter queries by device type
 * and a wd type derived from the pid. Both paths end in onParamList, which refills the shared
 * mParamList and switches between the list and the empty view.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.ParamsSetAdapter;
import cn.com.welvaren.expert.app.contract.IParamSetMvp;
import cn.com.welvaren.expert.app.contract.IProductMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.ParamSetData;
import cn.com.welvaren.expert.app.presenter.ParamSetPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DeviceParamSetActivity extends BLBaseActivity implements IParamSetMvp, IProductMvpView {

    @BindView(R.id.rlv_param_set)
    RecyclerView mParamListView;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    @Inject
    ParamSetPresenter mParamSetPresenter;

    @Inject
    ProductPresenter mProductPresenter;

    private ParamsSetAdapter mParamsSetAdapter;

    private DeviceData mDeviceData;

    private List<ParamSetData> mParamList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before the superclass onCreate so both presenter fields are filled
        // before init queries them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        // initView must come before setListener, which attaches the click listener to the adapter
        // initView creates.
        initView();
        setListener();
        // A null or empty product id selects the direct type query; otherwise onProductList
        // decides after the product details arrive.
        if(TextUtils.isEmpty(mDeviceData.getProductId())) {
            mParamSetPresenter.queryParamSet(mDeviceData.getDeviceType(), getWdType());
        } else {
            mProductPresenter.getProductInfoDetail(mDeviceData.getProductId());
        }
    }

    private void initView() {
        // The adapter holds mParamList itself, the list that onParamList later clears and refills.
        mParamsSetAdapter = new ParamsSetAdapter(mContext, mParamList);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(mContext);
        mParamListView.setLayoutManager(localLinearLayoutManager);
        mParamListView.setAdapter(mParamsSetAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_param_set;
    }

    private String getWdType() {
        // The wd type is derived from the device pid on each call and used only as the second
        // argument of queryParamSet.
        String wdType = DeviceModel.getWdType(mDeviceData.getPid());
        return wdType;
    }

    private void setListener() {
        mParamsSetAdapter.setOnItemClickListener(new ParamsSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ParamDetailActivity.class);
                // The tapped entry goes as INTENT_DATE, and the incoming device extra is forwarded
                // as read from the intent rather than mDeviceData.
                intent.putExtra("INTENT_DATE", (Serializable) mParamList.get(position));
                intent.putExtra("INTENT_DEVICE", getIntent().getSerializableExtra("INTENT_DEVICE"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSetSuccess() {

    }

    @Override
    public void onParamList(List<ParamSetData> paramList) {
        // Clearing first makes each result replace the list; a null list counts as empty and shows
        // the empty view.
        mParamList.clear();
        if(paramList != null) {
            mParamList.addAll(paramList);
        }
        mParamsSetAdapter.refreshList(mParamList);
        if(mParamList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mParamListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mParamListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onParamValueMap(HashMap<String, String> paramValueMap) {

    }

    @Override
    public void onErrorResult(final String errorCode, final String errorMsg) {
        // Errors from either presenter arrive here and are shown as message followed by code.
        BLToastUtils.show(errorMsg + errorCode);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[] {mParamSetPresenter, mProductPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public void onProductList(List<ProductInfo> productInfoList) {
        // Only a list of exactly one product is parsed; for example, a null list, an empty one or
        // two products all go to the type query in the else branch.
        if(productInfoList != null && productInfoList.size() == 1) {
            List<ParamSetData> paramList = mParamSetPresenter.parseProductAttributes(productInfoList.get(0));
            // An empty parse result also falls back, so a product without parameters still leads
            // to the type query.
            if(paramList == null || paramList.isEmpty()) {
                mParamSetPresenter.queryParamSet(mDeviceData.getDeviceType(), getWdType());
            } else {
                BLLogUtils.i("online------param");
                // Parsed parameters take the same display path as a query result.
                onParamList(paramList);
            }
        } else {
            mParamSetPresenter.queryParamSet(mDeviceData.getDeviceType(), getWdType());
        }
    }

    @Override
    public void onEventTypes(List<EventTypeInfo> eventTypeInfoList) {

    }
}
