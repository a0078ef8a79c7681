/*
 * Screen for adding a device, either by scanning a QR code or by typing it in by hand. A two-page
 * ViewPager holds a scan fragment and a manual-entry fragment, and three tab labels choose gateway
 * scanning, sub-device scanning or the manual page. mAddGw and mSelectPosition are the shared
 * state: the tab handler and page listener set them, and the manual-entry launch and the failure
 * dialog read them. A scanned code goes to toAddDevice, which parses it, looks up its product
 * through ProductPresenter and calls DevicePresenter.addDevice. The presenter answers through
 * onDevAddSuccess or onErrorResult, and init also asks ProductPresenter for the product list,
 * which onProductList checks.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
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
import cn.com.welvaren.expert.app.fragment.ManualAddFragment;
import cn.com.welvaren.expert.app.fragment.ScanAddFragment;
import cn.com.welvaren.expert.app.presenter.DevicePresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.EventTypeInfo;
import cn.com.welvaren.expert.platform.service.data.ProductInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeviceScanActivity extends BLBaseActivity implements IDeviceMvpView,IProductMvpView {

    @Inject
    DevicePresenter mDevicePresenter;
    @Inject
    ProductPresenter mProductPresenter;

    @BindView(R.id.add_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tv_scan_gw)
    TextView mScanGwAddView;

    @BindView(R.id.tv_scan_sub)
    TextView mScanSubAddView;

    @BindView(R.id.tv_manual_add)
    TextView mManualAddView;

    @BindView(R.id.ll_tab_view)
    LinearLayout mTabViewLayout;

    private TabPagerAdapter mPagerAdapter;

    /**
     * PAGE_SCAN and PAGE_MANUAL are ViewPager indexes. PAGE_SCAN_GW is only a tab-style code for
     * switchTabView and never a page, since the adapter holds two fragments.
     */
    private final int PAGE_SCAN = 0;
    private final int PAGE_MANUAL = 1;
    private final int PAGE_SCAN_GW = 2;

    /**
     * Last page index recorded by the page listener. It starts at the scan page, so the first move
     * to another page counts as a change.
     */
    private int mSelectPosition = PAGE_SCAN;
    /**
     * 添加网关 true:网关 false：子设备
     */
    private boolean mAddGw = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects mDevicePresenter and mProductPresenter before the base class setup runs, so both
        // are set when init calls getProductInfo.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // The adapter must exist before any tab click, title click or dialog reads fragments from
        // it.
        initFragmentView();
        initTitleView();
        setListener();
        // The result arrives in onProductList.
        mProductPresenter.getProductInfo();
    }

    private void initTitleView() {
        ((TitleBarLayout)findViewById(R.id.title_layout)).setRightTextClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                toManualAddActivity();
            }
        });
    }

    private void initFragmentView() {
        // The add order fixes the indexes: ScanAddFragment is at PAGE_SCAN (0) and
        // ManualAddFragment at PAGE_MANUAL (1). Every cast to ScanAddFragment in this class
        // depends on that order.
        List<BLBaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ScanAddFragment());
        fragmentList.add(new ManualAddFragment());
        mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Repeated selections of the same page are skipped. For example, a move from 0 to
                // 1 calls onHiddenChanged(false) on ManualAddFragment and onHiddenChanged(true) on
                // ScanAddFragment, then stores 1.
                if (mSelectPosition != i) {
                    onHiddenChange(i, mSelectPosition);
                    mSelectPosition = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 前往手动输入页面
     */
    private void toManualAddActivity(){
        Intent intent = new Intent(this, DeviceManualAddActivity.class);
        // In gateway mode only the flag is passed. In sub-device mode the gateway UUID that the
        // scan fragment currently holds is also passed, under the INTENT_DATE key.
        intent.putExtra("INTENT_ADD_GW", mAddGw);
        if (!mAddGw){
            ScanAddFragment fragment = (ScanAddFragment)mPagerAdapter.getItem(PAGE_SCAN);
            intent.putExtra("INTENT_DATE", fragment.getScanGwUUID());
        }
        startActivity(intent);
    }

    @OnClick({R.id.tv_scan_gw, R.id.tv_scan_sub, R.id.tv_manual_add})
    protected void selectTabView(View view){
        switch (view.getId()){
            case R.id.tv_scan_gw:
                mAddGw = true;
                mViewPager.setCurrentItem(PAGE_SCAN);
                switchTabView(PAGE_SCAN_GW);
                break;
            case R.id.tv_scan_sub:
                mAddGw = false;
                mViewPager.setCurrentItem(PAGE_SCAN);
                switchTabView(PAGE_SCAN);
                break;
            case R.id.tv_manual_add:
                mViewPager.setCurrentItem(PAGE_MANUAL);
                switchTabView(PAGE_MANUAL);
                break;
        }
    }

    /**
     * Restyles all three tabs so that one is highlighted with the theme colour, its selected icon
     * and a dot drawable below it. For the two scan styles it also tells the scan fragment which
     * kind to scan: true for a sub-device, false for a gateway.
     */
    private void switchTabView(int index){
        switch (index){
            case PAGE_SCAN:
                mScanGwAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mScanGwAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_gw_normal, 0, 0);
                mScanSubAddView.setTextColor(getResources().getColor(R.color.theme_normal));
                mScanSubAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_sub_selected, 0, R.drawable.item_dot_selected);
                mManualAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mManualAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_manual_normal, 0, 0);
                mTabViewLayout.setBackgroundResource(R.color.white);
                // mSelectPosition is the scan page here. setCurrentItem(PAGE_SCAN) in
                // selectTabView has already run, and the page listener updated the index if the
                // page changed.
                ScanAddFragment scanAddFragment = (ScanAddFragment)mPagerAdapter.getItem(mSelectPosition);
                scanAddFragment.selectScanType(true);
                break;
            case PAGE_MANUAL:
                mScanGwAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mScanGwAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_gw_normal, 0, 0);
                mScanSubAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mScanSubAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_sub_normal, 0, 0);
                mManualAddView.setTextColor(getResources().getColor(R.color.theme_normal));
                mManualAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_manual_selected, 0, R.drawable.item_dot_selected);
                // Only the manual style swaps the tab bar background for the shadow image. Both
                // scan styles reset it to white.
                mTabViewLayout.setBackgroundResource(R.mipmap.shadow_tab_top);
                break;
            case PAGE_SCAN_GW:
                mScanGwAddView.setTextColor(getResources().getColor(R.color.theme_normal));
                mScanGwAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_gw_selected, 0, R.drawable.item_dot_selected);
                mScanSubAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mScanSubAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_sub_normal, 0, 0);
                mManualAddView.setTextColor(getResources().getColor(R.color.text_normal));
                mManualAddView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_add_manual_normal, 0, 0);
                mTabViewLayout.setBackgroundResource(R.color.white);
                ScanAddFragment scanGwAddFragment = (ScanAddFragment)mPagerAdapter.getItem(mSelectPosition);
                scanGwAddFragment.selectScanType(false);
                break;
        }
    }

    /**
     * Confirming the dialog restarts scanning only while the scan page is showing, so the user can
     * scan again after a failed attempt. On the manual page, confirming triggers nothing else.
     */
    public void showFailedAlert(String tip) {
        BLAlertDialog.Builder(this).setMessage(tip)
                .setConfirmButton(getString(R.string.confirm), getResources().getColor(R.color.theme_normal),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                if (mSelectPosition == PAGE_SCAN){
                                    ScanAddFragment scanAddFragment = (ScanAddFragment) mPagerAdapter.getItem(mSelectPosition);
                                    scanAddFragment.reStartScan();
                                }
                            }
                        }).show();
    }

    private void onHiddenChange(int newPage, int lastPage) {
        // The newly shown page is notified first, then the page being left.
        mPagerAdapter.getItem(newPage).onHiddenChanged(false);
        mPagerAdapter.getItem(lastPage).onHiddenChanged(true);
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The adapter keeps the fragment instances it was given, so getItem returns the same
         * object every time. This lets the activity cast that object and call its methods
         * directly.
         */
        private List<BLBaseFragment> mTableList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, List<BLBaseFragment> tables) {
            super(fm);
            this.mTableList = tables;
        }

        @Override
        public BLBaseFragment getItem(int pos) {
            return mTableList.get(pos);
        }

        @Override
        public int getCount() {
            return mTableList.size();
        }
    }


    /**
     * finish() removes the scanner from the back stack once the success screen starts.
     */
    public void toDeviceAddSuccess(String deviceId, String date) {
        Intent intent = new Intent(mContext, DeviceAddSuccessActivity.class);
        intent.putExtra("INTENT_UUID", deviceId);
        intent.putExtra("INTENT_DATE",date);
        startActivity(intent);
        finish();
    }

    public void toAddDevice(String qrCode){
        QRScanDataWrap.getInstance().parseDeviceQRCode(qrCode, new QRScanDataWrap.DeviceQRListener() {
            @Override
            public void onParseData(String prodId, String deviceName, String wifiMac, String mac, String wifiPsw, String uuid) {
                DeviceData deviceData = mDevicePresenter.getDeviceByUUID(uuid);
                // The group id is -1 when no known device matches the scanned UUID. Otherwise the
                // existing device's group id is reused.
                int groupId = -1;
                if (deviceData!=null){
                    groupId = deviceData.getGroupid();
                }
                mDevicePresenter.addDevice(prodId, deviceName, wifiMac, wifiMac,wifiPsw, uuid, groupId);
            }

            @Override
            public void onErrorMsg(int resId) {
                showFailedAlert(getString(resId));
            }

            @Override
            public ProductInfo getProductInfo(String s) {
                // The parser resolves the product through ProductPresenter, using the string it
                // read from the code.
                return mProductPresenter.getProductByType(s);
            }
        });
    }

    @Override
    public void onDevAddSuccess(String deviceId, String deviceName, String wifiMac) {
        // Posts TYPE_UPDATE_DEVICE_LIST on the default EventBus, so any subscriber can refresh its
        // device list before this screen closes.
        EventBus.getDefault().post(MessageWrap.getInstance("TYPE_UPDATE_DEVICE_LIST"));
        toDeviceAddSuccess(deviceName,wifiMac);
    }

    @Override
    public void onErrorResult(String deviceName, String errStr) {
        // Errors whose text contains "Duplicate" show the localised already-added message. Any
        // other error shows the raw error text followed by the device name.
        if (errStr.contains("Duplicate")){
            showFailedAlert(getString(R.string.device_added_error));
        }else{
            showFailedAlert("添加失败:"+errStr+deviceName);
        }
    }

    /**
     * Delete, modify, device-list and event-type results need no handling on this screen.
     */
    @Override
    public void onDevDelSuccess(String deviceId) {

    }

    @Override
    public void onDevModSuccess(String deviceId) {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Hands both injected presenters to the base activity.
        return new IMvpPresenter[]{mDevicePresenter,mProductPresenter};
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
        // The activity itself serves as the Rx lifecycle provider for the presenters.
        return this;
    }

    @Override
    public void onDeviceList(List<DeviceInfo> list) {

    }

    @Override
    public void onProductList(List<ProductInfo> list) {
        // An empty product list gets an alert. If the scan page is showing, confirming that alert
        // restarts scanning.
        if (list.size() == 0) {
            showFailedAlert(getString(R.string.product_un_config));
        }
    }

    @Override
    public void onEventTypes(List<EventTypeInfo> list) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_scan;
    }
}
