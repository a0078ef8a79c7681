/*
 * Shows the end screen of adding or configuring a device. During setup it first finishes every
 * activity tracked by BLActivityUtils except HomePageActivity and DeviceAddSuccessActivity
 * instances, then fills in the name and icon from intent extras. The icon starts as a local
 * resource for the model. When the extra holds a pid before a slash, a product picture is loaded
 * from a URL by Glide. In config mode the icon is set to a gateway image. One button returns to
 * the home screen and the other opens DeviceScanGwActivity.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.tools.BLActivityUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceIconView;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * 添加完成页
 */
public class DeviceAddSuccessActivity extends BLBaseActivity {

    @BindView(R.id.iv_dev_icon)
    ImageView mDeviceIcon;

    @BindView(R.id.tv_dev_name)
    TextView  mDeviceName;

    @BindView(R.id.tv_dev_desc)
    TextView  mDeviceDesc;

    @BindView(R.id.btn_add_continue)
    Button    mBtnContinue;

    @Inject
    ProductPresenter mProductPresenter;

    /**
     * Read from the "INTENT_DATE" extra. While it is null or empty the continue button stays
     * hidden.
     */
    private String  mGwUuid    = null;
    /**
     * Set from the "INTENT_INDEX" extra and switches the screen to its config text, icon and
     * button layout.
     */
    private boolean mIsConfig = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_add_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so mProductPresenter is already set when the base
        // class's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Runs before any view work so the other tracked screens close as this one appears,
        // leaving a HomePageActivity beneath it.
        finisAllFrontActivity();

        setStatusBar(getResources().getColor(R.color.white));

        mIsConfig = getIntent().getBooleanExtra("INTENT_INDEX", false);

        initDevIcon();
    }

    private void initDevIcon() {
        String uuid = getIntent().getStringExtra("INTENT_UUID");
        // String.format prints a null extra as "null", so this line does not throw when the extra
        // is absent.
        mDeviceName.setText(String.format("%s %s", uuid, getString(R.string.add_success)));
        mGwUuid = getIntent().getStringExtra("INTENT_DATE");

        String devModel = DeviceModel.getDevModelByPid(uuid);
        int deviceIcon = DeviceIconView.getDeviceIcon(devModel, false);
        // A value of -1 means DeviceIconView has no local icon for this model, so the layout's own
        // image stays.
        if (deviceIcon != -1) {
            mDeviceIcon.setImageResource(deviceIcon);
        }

        // Only an extra with a slash carries a pid. split drops trailing empty parts, so "abc/"
        // yields one part and is skipped, while "abc/123" yields pid "abc".
        if (!TextUtils.isEmpty(uuid) && uuid.contains("/")) {
            String[] uuidArr = uuid.split("/");
            if (uuidArr.length >= 2) {
                String pid = uuidArr[0];
                String iconUrl = mProductPresenter.getProductPic(pid, true);
                if (!TextUtils.isEmpty(iconUrl)) {
                    // Glide loads asynchronously into the same view, replacing the local icon, and
                    // shows dev_sub_image if the load fails.
                    GlideApp.with(this)
                                    .load(iconUrl)
                                    .error(R.mipmap.dev_sub_image)
                                    .into(mDeviceIcon);
                }
            }
        }

        // Config mode overrides the name text and the icon chosen above.
        if(mIsConfig) {
            mDeviceName.setText(String.format("%s %s", uuid, getString(R.string.config_success)));
            mBtnContinue.setVisibility(View.GONE);
            mDeviceIcon.setImageResource(R.mipmap.m_gateway);
        }

        // The button is visible only outside config mode and only when a gateway uuid was passed.
        // This is the only place the non-config path sets it.
        mBtnContinue.setVisibility(mIsConfig || TextUtils.isEmpty(mGwUuid)?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.btn_complete, R.id.btn_add_continue})
    protected void toNext(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                backHomeActivity();
                break;
            case R.id.btn_add_continue:
                toDeviceScan();
                break;
            default:
                break;
        }
    }

    private void toDeviceScan(){
        Intent intent = new Intent(this,DeviceScanGwActivity.class);
        startActivity(intent);
        // Finishes this screen so going back from the scan screen does not return here.
        finish();
    }

    private void backHomeActivity() {
        // Finishes each tracked activity that is not a HomePageActivity, so the home screen ends
        // up on top.
        List<Activity> activityList = BLActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!(activity instanceof HomePageActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Unlike backHomeActivity, this also keeps DeviceAddSuccessActivity instances, so the screen
     * survives its own cleanup.
     */
    private void finisAllFrontActivity(){
        List<Activity> activityList = BLActivityUtils.getActivityList();
        for (Activity activity:activityList){
            if (!(activity instanceof HomePageActivity)
                && !(activity instanceof DeviceAddSuccessActivity)
                    ){
                activity.finish();
            }
        }
    }

}
