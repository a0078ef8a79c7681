/*
 * Adds a gateway by scanning. The layout hosts a ScanAddFragment for the camera, and any code
 * handed to toAddDevice goes through QRScanDataWrap and DevicePresenter. init asks
 * ProductPresenter for the product list, and an empty list triggers a warning alert. A successful
 * add posts a device-list refresh and opens the success screen. Parse errors and add errors show
 * an alert whose confirm restarts the fragment's scan. Unlike the sub-device screen, codes are not
 * pre-filtered and no gateway UUID is appended.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.IDeviceMvpView;
import cn.com.welvaren.expert.app.contract.IProductMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.MessageWrap;
import cn.com.welvaren.expert.app.data.QRScanDataWrap;
import cn.com.welvaren.expert.app.fragment.ScanAddFragment;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceScanGwActivity extends BLBaseActivity implements IDeviceMvpView, IProductMvpView {

    @Inject
    DevicePresenter mDevicePresenter;

    @Inject
    ProductPresenter mProductPresenter;

    /**
     * Kept so showFailedAlert can restart scanning; it is set in init before any scan can
     * complete.
     */
    private ScanAddFragment mScanAddFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_scan_gw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        initTitleView();
        initFragmentView();
        // The answer arrives through onProductList, which warns if the list is empty.
        mProductPresenter.getProductInfo();
    }

    private void initTitleView() {
        TitleBarLayout mTitleBarLayout = (TitleBarLayout) findViewById(R.id.title_layout);
        mTitleBarLayout.setRightTextClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toManualAddActivity();
            }
        });
    }

    private void initFragmentView() {
        mScanAddFragment = new ScanAddFragment();
        // replace swaps in a new fragment instance each time init runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_add, mScanAddFragment).commit();
    }

    private void toManualAddActivity() {
        Intent intent = new Intent(this, DeviceManualAddActivity.class);
        // true marks a gateway add, so no gateway UUID extra is passed.
        intent.putExtra("INTENT_ADD_GW", true);
        startActivity(intent);
    }

    public void showFailedAlert(String msg) {
        BLAlertDialog.Builder(this)
                .setMessage(msg)
                .setConfirmButton(getString(R.string.confirm), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button btn) {
                        // Restarting goes through the fragment because it owns the scanner view.
                        mScanAddFragment.reStartScan();
                    }
                }).show();
    }

    public void toDeviceAddSuccess(String uuid, String gwUuid) {
        Intent intent = new Intent(mContext, DeviceAddSuccessActivity.class);
        intent.putExtra("INTENT_UUID", uuid);
        intent.putExtra("INTENT_DATE", gwUuid);
        startActivity(intent);
        finish();
    }

    /**
     * The result is handed to the parser unchanged, with no format checks.
     */
    public void toAddDevice(String result) {
        QRScanDataWrap.getInstance().parseDeviceQRCode(result, new QRScanDataWrap.DeviceQRListener() {
            @Override
            public void onParseData(String deviceType, String deviceName, String deviceSn, String ip, String licenseKey, String uuid) {
                // 查找Device数据库 是否已经存在，有 查找 groupid
                DeviceData devdata = mDevicePresenter.getDeviceByUUID(uuid);
                // -1 is used when no local record exists for this UUID; otherwise the stored group
                // id is reused.
                int groupId = -1;
                if (devdata != null) {
                    groupId = devdata.getGroupid();
                }
                mDevicePresenter.addDevice(deviceType, deviceName, deviceSn, deviceSn, licenseKey, uuid, groupId);
            }

            @Override
            public void onErrorMsg(int resId) {
                showFailedAlert(getString(resId));
            }

            @Override
            public ProductInfo getProductInfo(String deviceType) {
                return mProductPresenter.getProductByType(deviceType);
            }
        });
    }

    @Override
    public void onDevAddSuccess(String devId, String uuid, String licenseKey) {
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        toDeviceAddSuccess(uuid, licenseKey);
    }

    @Override
    public void onDevModSuccess(String devId) {
    }

    @Override
    public void onDevDelSuccess(String devId) {
    }

    @Override
    public void onDeviceList(List<DeviceInfo> deviceList) {
    }

    @Override
    public void onErrorResult(String code, String msg) {
        // Message and code are joined with a comma, e.g. msg "fail" and code "-1" show "fail,-1".
        showFailedAlert(msg + "," + code);
    }

    @Override
    public void onProductList(List<ProductInfo> productList) {
        //没有解析到产品，弹框提示
        if (productList.size() == 0) {
            // Only the empty case is acted on here; lookups rely on
            // ProductPresenter.getProductByType instead of this list.
            showFailedAlert(getString(R.string.product_un_config));
        }
    }

    @Override
    public void onEventTypes(List<EventTypeInfo> eventTypeList) {
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // The base activity receives both presenters from this array.
        return new IMvpPresenter[]{mDevicePresenter, mProductPresenter};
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
    public LifecycleProvider getRxLifecycle() {
        return this;
    }
}
