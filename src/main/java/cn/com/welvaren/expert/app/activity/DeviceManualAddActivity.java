/*
 * Lets the user type a UUID to add either a gateway or a sub-device under a gateway, as set by the
 * INTENT_ADD_GW extra. toAdd checks the text with Constants, builds a code string and hands it to
 * QRScanDataWrap to parse. The parse callback asks DevicePresenter to add the device, and the
 * result comes back through onDevAddSuccess or onErrorResult. On success, a device-list update is
 * posted on EventBus and the screen moves to DeviceAddSuccessActivity; failures are shown in an
 * alert dialog.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.contract.IProductMvpView;
import cn.com.welvaren.expert.app.data.Constants;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.data.QRScanDataWrap;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.app.view.BLInputTextView;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceManualAddActivity extends BLBaseActivity implements IDeviceMvpView , IProductMvpView {
    @Inject
    DevicePresenter mDevicePresenter;
    @Inject
    ProductPresenter mProductPresenter;
    @BindView(R.id.edit_uuid_gw)
    BLInputTextView mEditGwUuid;
    @BindView(R.id.edit_uuid_sub)
    BLInputTextView mEditSubUuid;
    /**
     * Overwritten in init from the intent, where a missing extra means gateway mode.
     */
    private boolean mAddGw = false;
    private String mGwUuid;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        AndroidInjection.inject(this);
        super.onCreate( savedInstanceState );
    }

    @Override
    protected void init(){
        mAddGw = getIntent().getBooleanExtra("INTENT_ADD_GW",true);
        // A gateway UUID arrives under the INTENT_DATE key; when present, the user does not need
        // to enter it.
        mGwUuid = getIntent().getStringExtra("INTENT_DATE");
        initTitleView();
        initView();
    }

    private void initTitleView(){
        TitleBarLayout titlebarLayout = (TitleBarLayout) findViewById( R.id.title_layout );
        String title = getString(R.string.device_add_manual);
        title+=mAddGw?getString(R.string.device_gw):getString(R.string.device_sub);
        titlebarLayout.setTitle( title );
    }

    private void initView(){
        // Gateway mode shows only the gateway field. Sub-device mode shows the sub field, plus the
        // gateway field only when no gateway UUID was passed in.
        mEditSubUuid.setVisibility(mAddGw?View.GONE:View.VISIBLE);
        mEditGwUuid.setHint(getString(mAddGw?R.string.device_add_manual_desc:R.string.device_add_manual_sub_gw_desc));
        if (!mAddGw){
            mEditGwUuid.setVisibility(TextUtils.isEmpty(mGwUuid)?View.VISIBLE:View.GONE);
        }
    }

    @OnClick(R.id.btn_ad)
    protected void toAdd() {
        // Both fields are read even when hidden; only the branch for the current mode uses each
        // value.
        String gwUUID = mEditGwUuid.getText();
        String subUUID = mEditSubUuid.getText();
        if (mAddGw){
            if (Constants.isGwQR(gwUUID)){
                toAddDevice(gwUUID);
            }else {
                showFailedAlert(getString(R.string.device_uuid_gw_error));
            }
        }else {
            if (Constants.isWdQR(subUUID)){
                if (!TextUtils.isEmpty(mGwUuid)){
                    // Sub-device code is the sub UUID, a dash, the gateway UUID and a trailing
                    // comma; for example, "S" and "G" give "S-G,".
                    toAddDevice(subUUID+"-"+mGwUuid+",");
                }else if (Constants.isGwQR(gwUUID)){
                    // The typed gateway text is split on "/", and its second segment is taken as
                    // the gateway UUID, so "x/G" yields "G". Storing it in mGwUuid means a later
                    // tap takes the branch above instead.
                    String[] gwUUIDs = gwUUID.split("/");
                    mGwUuid = gwUUIDs[1];
                    // An empty second segment, as in "x//y", is rejected as an invalid gateway.
                    if (TextUtils.isEmpty(mGwUuid)){
                        showFailedAlert(getString(R.string.device_uuid_gw_error));
                        return;
                    }
                    toAddDevice(subUUID+"-"+mGwUuid+",");
                }else {
                    showFailedAlert(getString(R.string.device_uuid_gw_error));
                }
            }else {
                showFailedAlert(getString(R.string.device_uuid_sub_error));
            }
        }
    }

    private void toAddDevice(String code) {
        QRScanDataWrap.getInstance().parseDeviceQRCode(code, new QRScanDataWrap.DeviceQRListener() {
            @Override
            public void onParseData( String productId, String wdType, String model, String name,String mac ,String uuid) {
                // If a device with this uuid is already known, its group id is kept; otherwise -1
                // is passed.
                DeviceData data = mDevicePresenter.getDeviceByUUID(uuid);
                int groupId = data==null?-1:data.getGroupid();
                mDevicePresenter.addDevice(productId,wdType,model,model,mac,uuid,groupId);
            }

            @Override
            public void onErrorMsg( int errorMsg ) {
                // errorMsg is a string resource id, not text, so it is resolved with getString.
                showFailedAlert(getString(errorMsg));
            }

            @Override
            public ProductInfo getProductInfo( String type ) {
                return mProductPresenter.getProductByType(type);
            }
        } );
    }

    /**
     * finish removes the entry form from the back stack once the success screen opens.
     */
    public void toDeviceAddSuccess(String uuid,String date){
        Intent intent = new Intent(mContext,DeviceAddSuccessActivity.class);
        intent.putExtra("INTENT_UUID",uuid);
        intent.putExtra("INTENT_DATE",date);
        startActivity(intent);
        finish();
    }

    public void showFailedAlert(String msg){
        // The confirm button's listener is empty, so the dialog only shows the message.
        BLAlertDialog.Builder(this).setMessage(msg)
                .setConfirmButton(getString(R.string.confirm), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                    }
                }).show();
    }

    @Override
    public void onDevAddSuccess( String productId ,  String uuid ,  String createTime ) {
        // Broadcasts TYPE_UPDATE_DEVICE_LIST so listening screens refresh their device lists
        // before the success screen opens.
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        toDeviceAddSuccess(uuid,createTime);
    }

    @Override
    public void onDevModSuccess( String uuid ) {

    }

    @Override
    public void onDevDelSuccess( String uuid ) {

    }

    @Override
    public void onDeviceList( List<DeviceInfo> deviceInfos ) {

    }

    @Override
    public void onEventTypes( List<EventTypeInfo> eventTypes ) {

    }

    @Override
    public void onErrorResult( String serviceType , String resultMsg) {
        // A server message containing "Duplicate" is shown as the already-added error. Any other
        // message is shown raw, followed by the service type, after a fixed prefix.
        if(resultMsg.contains("Duplicate")){
            showFailedAlert(getString(R.string.device_added_error));
        }else {
            showFailedAlert("添加失败" + ":" + resultMsg + serviceType);
        }
    }

    @Override
    public void onProductList( List<ProductInfo> productInfos ) {
        // An empty product list means no product is configured, so the user is told instead of
        // proceeding.
        if (productInfos.size() == 0){
            showFailedAlert(getString(R.string.product_un_config));
        }
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Both presenters are registered, since this screen uses device and product calls.
        return new IMvpPresenter[]{
                mDevicePresenter ,mProductPresenter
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
        return R.layout.activity_device_add_manual;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }
}
