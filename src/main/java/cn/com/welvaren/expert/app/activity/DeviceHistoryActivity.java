/*
 * Builds a history query for the device passed in the launching intent and opens
 * HistoryRecordActivity with it. The query has three parts: a parameter type, a parameter content
 * and a date. At startup ProductPresenter is asked for the model's event types. The onEventTypes
 * callback hands them to the shared DeviceParamPresenter, which then supplies the lists shown in
 * the type and content pickers. Choices are staged in fields. A content can only be chosen after a
 * type, choosing a type resets the content, and toQuery refuses until all three parts are set.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IProductMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.presenter.DeviceParamPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.app.view.BLSingleItemView;
import cn.com.welvaren.expert.app.view.BottomSelectDateAlert;
import cn.com.welvaren.expert.app.view.BottomSelectItemAlert;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class DeviceHistoryActivity  extends BLBaseActivity implements IProductMvpView {

    @BindView(R.id.sv_content)
    BLSingleItemView mContentView;
    @BindView(R.id.sv_time_interval)
    BLSingleItemView mTimeIntervalView;
    @BindView(R.id.sv_type)
    BLSingleItemView mTypeView;

    /**
     * -1 means no type chosen; otherwise this is the index into the array from
     * DeviceParamPresenter.getType.
     */
    private int      mSelectType = -1;
    private String   mSelectParam;
    private String   mSelectDate;
    private String   mSelectTypeName;
    private String   mSelectParamName;
    private DeviceData mDeviceData;
    @Inject
    ProductPresenter     mProductPresenter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // Injection runs before super.onCreate so mProductPresenter is already set when the base
        // class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void init(){
        setStatusBar(getResources().getColor(R.color.white));
        // The launching intent must carry a DeviceData under INTENT_DEVICE, because both presenter
        // calls below dereference it.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mProductPresenter.getEventTypes( mDeviceData .getModel() );
        mProductPresenter.getProductInfoDetail(mDeviceData .getProductId());
    }

    @OnClick({R.id.sv_type , R.id.sv_content, R.id.sv_time_interval})
    protected void toSelect( View view ) {
        switch ( view.getId() ) {
            case R.id.sv_type:
                showSelectType();
                break;
            case R.id.sv_content:
                showSelectContent();
                break;
            case R.id.sv_time_interval:
                showSelectDate();
                break;
        }
    }

    @OnClick(R.id.btn_query)
    protected void toQuery() {
        // All three choices are required. Because mSelectParam is cleared whenever the type
        // changes, a content picked for an earlier type cannot pass this check.
        if(mSelectType == -1||TextUtils.isEmpty(mSelectParam)||TextUtils.isEmpty(mSelectDate)){
            showToast(R.string.query_param_select);
            return;
        }
        BLLogUtils.d( mSelectTypeName + " >" + mSelectParam+" >"+mSelectDate);
        Intent intent = new Intent(mContext,HistoryRecordActivity.class);
        intent.putExtra("INTENT_DATE",mSelectDate);
        // INTENT_TYPE is only a display label; for example, type "A" with content "B" gives "A-B".
        // The lookup key travels separately in INTENT_PARAM.
        intent.putExtra("INTENT_TYPE",mSelectTypeName+"-"+mSelectParamName);
        intent.putExtra("INTENT_PARAM",mSelectParam);
        intent.putExtra("INTENT_DEVICE",mDeviceData);
        startActivity(intent);
    }

    private String getWdType() {
        // Recomputed from the device pid on every call. It selects which content lists and event
        // mapping DeviceParamPresenter uses.
        return DeviceModel.getWdType(mDeviceData.getPid());
    }

    private void showSelectDate() {
        BottomSelectDateAlert.showAlert( mContext ,false, getString( R.string.query_time_interval ), new BottomSelectDateAlert.OnValueSelectListener() {
            @Override
            public void onSelect( int year, int month, int day ) {
                // Parts are joined without zero padding, so a month of 3 and a day of 7 appear as
                // "-3-7" in the string.
                mSelectDate = year + "-" + month + "-" + day;
                mTimeIntervalView.setValue( mSelectDate );
            }
        } );
    }

    private void showSelectType() {
        // Held in a final local so the listener can map the chosen position back to its name.
        final String[] types = DeviceParamPresenter.getInstance().getType();
        BottomSelectItemAlert.showAlert( mContext, getString( R.string.query_param ), types , new BottomSelectItemAlert.OnValueSelectListener() {
            @Override
            public void onSelect( int position ) {
                mSelectType = position;
                mSelectTypeName = types[position];
                mTypeView.setValue( mSelectTypeName );
                // A new type makes the old content invalid: the row shows unselected and
                // mSelectParam is cleared. mSelectParamName keeps its old value, but toQuery only
                // uses it after a new content sets mSelectParam again.
                mContentView.setValue( getString( R.string.un_select ) );
                mSelectParam = null;
                BLLogUtils.d( mSelectTypeName );
            }
        } );
    }

    private void showSelectContent() {
        // The content list depends on the type index, so it can't be built until a type is chosen.
        if (mSelectType == -1){
            showToast(R.string.query_param_type_select);
            return;
        }

        final String[] contents = DeviceParamPresenter.getInstance().getContent( mSelectType ,getWdType());

        BottomSelectItemAlert.showAlert( mContext, getString( R.string.query_param_content ), contents , new BottomSelectItemAlert.OnValueSelectListener() {
            @Override
            public void onSelect( int position ) {
                mSelectParamName = contents[position];
                // Converts the chosen display name into the parameter key from the current type
                // and wd type; this key is what toQuery passes on.
                mSelectParam = DeviceParamPresenter.getInstance().getContentParam( mSelectType ,mSelectParamName,getWdType());
                mContentView.setValue( mSelectParamName );
            }

        } );
    }

    @Override
    public void onEventTypes( List<EventTypeInfo> eventTypes ) {
        // Loads the event types into the shared DeviceParamPresenter for this device's wd type,
        // and the pickers later read from it.
        DeviceParamPresenter.getInstance().setEventMap(eventTypes,getWdType());
    }

    @Override
    public void onProductList( List<ProductInfo> productInfos ) {

    }

    @Override
    public void onErrorResult( String serviceType, String resultMsg ) {
        showToast(resultMsg+serviceType);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Only mProductPresenter is registered; DeviceParamPresenter is reached through
        // getInstance instead.
        return new IMvpPresenter[]{
                mProductPresenter
        };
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
    protected int getContentViewId() {
        return R.layout.activity_device_history;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself is returned as the Rx lifecycle provider for the presenters.
        return this;
    }
}
