/*
 * Shows one sub-device's live readings and sends remote breaker commands to it. The device arrives
 * as an intent extra, and status is requested from DeviceCtrlPresenter on every resume and 800 ms
 * after each successful command. Results come back through onUpdateStatus into refreshStatusView,
 * which fills the energy and neutral-current texts, the on/off image and a pager of voltage,
 * current, temperature and power pages. The control button opens an action sheet, and the chosen
 * index picks a command from parallel arrays, which a confirmation dialog must approve before it
 * is sent. mDeviceData is shared by all of these paths: callbacks rewrite its name, status map and
 * pid, and it is handed unchanged to every screen opened from here.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.VAPagerAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceCtrlMvpView;
import cn.com.welvaren.expert.app.data.CurrentVAData;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceIconView;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.DeviceStatusData;
import cn.com.welvaren.expert.app.presenter.DeviceCtrlPresenter;
import cn.com.welvaren.expert.app.presenter.ProductPresenter;
import cn.com.welvaren.expert.app.view.BottomActionAlert;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.tool.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class DeviceSubControlActivity extends BLBaseActivity implements IDeviceCtrlMvpView {

    /**
     * Index of the action picked in the bottom sheet, with -1 meaning nothing is chosen yet; it
     * indexes all four parallel lists and arrays below.
     */
    private int mControlPosition = -1;
    /**
     * Parallel to mControlActionValues and to the order in which initData fills mActionTexts and
     * mActionIcons; for example, index 2 sends action "malfunction" with value "reset" and shows
     * the reset-alarm text.
     */
    private String[] mControlActions = {"breaker", "breaker", "malfunction", "leak"};
    private String[] mControlActionValues = {"open", "close", "reset", "test"};
    private List<String> mActionTexts = new ArrayList<>();
    private List<Integer> mActionIcons = new ArrayList<>();

    @BindView(R.id.iv_dev_icon)
    ImageView mDeviceIcon;
    @BindView(R.id.tv_neut_a)
    TextView mSubNeutA;
    @BindView(R.id.tv_electric_count_last)
    TextView mSubElectricLast;
    @BindView(R.id.tv_electric_count)
    TextView mSubElectric;
    @BindView(R.id.tv_offline)
    TextView mDeviceOfflineView;
    @BindView(R.id.rl_neut_a)
    RelativeLayout mNeutALayout;
    @BindView(R.id.va_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.va_indicator)
    CircleIndicator mCircleIndicator;

    @Inject
    DeviceCtrlPresenter mDeviceCtrlPresenter;

    @Inject
    ProductPresenter mProductPresenter;

    private TitleBarLayout mTitleBarLayout;

    private Timer mRefreshTimer;
    private DeviceData mDeviceData;
    private List<CurrentVAData> currentVAList = new ArrayList<>();
    private VAPagerAdapter mVAPagerAdapter = null;
    /**
     * Created lazily by the first successful command and drained in onDestroy.
     */
    private Handler mDelayHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Read under the same "INTENT_DEVICE" key that toActivity writes, and read first because
        // every init step dereferences it.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        BLLogUtils.d("sub: " + JSON.toJSONString(mDeviceData));
        // initData runs before initView, and both touch bound views such as mNeutALayout, so they
        // need view binding to be done already.
        initData();
        initTitleView();
        initView();
    }

    private void initData() {
        mActionTexts.add(getString(R.string.device_open));
        mActionTexts.add(getString(R.string.device_close));
        mActionTexts.add(getString(R.string.device_reset_alarm));
        mActionIcons.add(R.mipmap.icon_act_off);
        mActionIcons.add(R.mipmap.icon_act_on);
        mActionIcons.add(R.mipmap.icon_act_alarm);
        // Only models whose name contains "PL" get the fourth action (test) and the
        // neutral-current row; otherwise index 3 of the command arrays is unreachable from the
        // sheet.
        String modelName = DeviceModel.getMainDevModelFromPrivate(mDeviceData.getPrivatedata());
        if (!TextUtils.isEmpty(modelName) && modelName.contains("PL")) {
            mActionTexts.add(getString(R.string.device_check_e));
            mActionIcons.add(R.mipmap.icon_act_check);
            mNeutALayout.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleView() {
        mTitleBarLayout = findViewById(R.id.title_layout);
        mTitleBarLayout.setTitle(mDeviceData != null ? mDeviceData.getName(): "");
    }

    private void initAdapterView() {
        // The adapter and indicator are attached once; later refreshes only hand the refilled
        // currentVAList to the existing adapter.
        if(mVAPagerAdapter == null) {
            mVAPagerAdapter = new VAPagerAdapter(currentVAList, mContext);
            mViewPager.setAdapter(mVAPagerAdapter);
            mCircleIndicator.setViewPager(mViewPager);
        } else {
            mVAPagerAdapter.refreshList(currentVAList);
        }
    }

    private void initView() {
        showIcon(false);
        // Draws the state carried in the intent right away, before any status query has answered.
        refreshStatusView(mDeviceData.getOnline(), mDeviceData.getStatusMap());
    }

    private void refreshStatusView(String onlineStr, HashMap<String, DeviceStatusData> stateMap) {
        //离线
        mDeviceOfflineView.setVisibility("0".equals(onlineStr) ? View.VISIBLE : View.GONE);
        //是否开关机
        if(stateMap!=null) {
            DeviceStatusData a_neut = stateMap.get("A_neut");
            DeviceStatusData wh_l = stateMap.get("Wh_l");
            DeviceStatusData wh_c = stateMap.get("Wh_c");
            DeviceStatusData sw_close = stateMap.get("Sw_close");
            DeviceStatusData sw_open = stateMap.get("Sw_open");
            DeviceStatusData imcb_model = stateMap.get("imcb_model");

            DeviceStatusData v_phsA = stateMap.get("V_phsA");
            DeviceStatusData v_phsB = stateMap.get("V_phsB");
            DeviceStatusData v_phsC = stateMap.get("V_phsC");

            DeviceStatusData a_phsA = stateMap.get("A_phsA");
            DeviceStatusData a_phsB = stateMap.get("A_phsB");
            DeviceStatusData a_phsC = stateMap.get("A_phsC");

            DeviceStatusData temp_phsA = stateMap.get("Tmp_PhsA");
            DeviceStatusData temp_phsB = stateMap.get("Tmp_PhsB");
            DeviceStatusData temp_phsC = stateMap.get("Tmp_PhsC");

            DeviceStatusData totW = stateMap.get("TotW");
            DeviceStatusData phW_phsA = stateMap.get("PhW_phsA");
            DeviceStatusData phW_phsB = stateMap.get("PhW_phsB");
            DeviceStatusData phW_phsC = stateMap.get("PhW_phsC");

            if(wh_l != null) {
                mSubElectricLast.setText(CommonUtils.isValueNull(wh_l.getValue()) ? "-" : wh_l.getValue());
            }

            if(wh_c != null) {
                mSubElectric.setText(CommonUtils.isValueNull(wh_c.getValue()) ? "-" : wh_c.getValue());
            }

            if(a_neut != null) {
                mSubNeutA.setText(CommonUtils.isValueNull(a_neut.getValue()) ? "-" : a_neut.getValue());
            }

            // Sw_close is checked first, so when both flags are "1" the closed image wins; when
            // neither is "1" the image is left as it was.
            if(sw_close != null && "1".equals(sw_close.getValue())) {
                showIcon(false);
            } else if(sw_open != null && "1".equals(sw_open.getValue())) {
                showIcon(true);
            }

            // Chooses the page layout from the pid as it is before this refresh; the pid update at
            // the end of this method only takes effect on the next call.
            String devModel = DeviceModel.getDevModelByPid(mDeviceData.getPid());
            // The list is cleared and refilled in place on each refresh, so the pager shows one
            // page for single-phase models and three pages otherwise.
            currentVAList.clear();
            if("NZ3-1".equals(devModel) || "NZ3-2".equals(devModel)) {
                // 单相
                currentVAList.add(getCurrentVA(v_phsA, a_phsA, temp_phsA, totW));
                // A single page needs no page dots, so the indicator is hidden.
                mCircleIndicator.setVisibility(View.GONE);
            } else {
                // 三相
                currentVAList.add(getCurrentVA(v_phsA, a_phsA, temp_phsA, phW_phsA));
                currentVAList.add(getCurrentVA(v_phsB, a_phsB, temp_phsB, phW_phsB));
                currentVAList.add(getCurrentVA(v_phsC, a_phsC, temp_phsC, phW_phsC));
                mCircleIndicator.setVisibility(View.VISIBLE);
            }

            initAdapterView();

            if (imcb_model != null && !CommonUtils.isValueNull(imcb_model.getValue())) {
                // The pid is replaced by the imcb_model value reported by the device, so later
                // getDevModelByPid calls classify by what the device reports.
                mDeviceData.setPid(imcb_model.getValue());
            }
        }
    }

    /**
     * Builds one pager page from four readings, each handled the same way: a missing or empty
     * value shows "0.00", and a value longer than 6 characters is cut to its first 5, so
     * "230.4567" becomes "230.4" while a 6-character "230.45" is kept whole. A result flagged by
     * CommonUtils.isValueNull becomes "-".
     */
    private CurrentVAData getCurrentVA(DeviceStatusData v, DeviceStatusData a, DeviceStatusData t, DeviceStatusData w) {
        String v_value = "0.00";
        if (v != null && !TextUtils.isEmpty(v.getValue())) {
            v_value = v.getValue().length() > 6 ? v.getValue().substring(0, 5) : v.getValue();
            if(CommonUtils.isValueNull(v_value)) {
                v_value = "-";
            }
        }

        String a_value = "0.00";
        if (a != null && !TextUtils.isEmpty(a.getValue())) {
            a_value = a.getValue().length() > 6 ? a.getValue().substring(0, 5) : a.getValue();
            if(CommonUtils.isValueNull(a_value)) {
                a_value = "-";
            }
        }

        String temp_value = "0.00";
        if (t != null && !TextUtils.isEmpty(t.getValue())) {
            temp_value = t.getValue().length() > 6 ? t.getValue().substring(0, 5) : t.getValue();
            if(CommonUtils.isValueNull(temp_value)) {
                temp_value = "-";
            }
        }

        String w_value = "0.00";
        if (w != null && !TextUtils.isEmpty(w.getValue())) {
            w_value = w.getValue().length() > 6 ? w.getValue().substring(0, 5) : w.getValue();
            if(CommonUtils.isValueNull(w_value)) {
                w_value = "-";
            }
        }
        CurrentVAData currentVAData = new CurrentVAData(v_value, a_value, temp_value, w_value);
        return currentVAData;
    }

    private void showIcon(boolean isOn) {
        // Prefers the product picture URL for this model and state, and falls back to
        // R.mipmap.dev_sub_image if loading it fails.
        String picUrl = mProductPresenter.getProductPic(mDeviceData.getModel(), isOn);
        if(!TextUtils.isEmpty(picUrl)) {
            GlideApp.with(this).load(picUrl).error(R.mipmap.dev_sub_image).into(mDeviceIcon);
        } else {
            String modelName = DeviceModel.getMainDevModelFromPrivate(mDeviceData.getPrivatedata());
            // Without a URL, a local icon is chosen from the model in the private data; -1 means
            // there is no icon, and the current image is kept.
            int select = DeviceIconView.getDeviceIcon(modelName, isOn);
            if (select != -1) {
                mDeviceIcon.setImageResource(select);
            }
        }
    }

    @OnClick(R.id.rl_dev_control)
    protected void toDeviceControl() {
        if ("0".equals(mDeviceData.getOnline())) {
            showToast(R.string.device_offline);
            return;
        }
        // Clears any earlier choice so that pressing execute without picking an item shows the
        // select-action toast instead of repeating the last command.
        mControlPosition = -1;
        BottomActionAlert.showAlert(mContext, getString(R.string.control_remote), getString(R.string.execute), mActionTexts, mActionIcons, new BottomActionAlert.OnItemClickLister() {
            @Override
            public void onClick(int position) {
                // Only records the picked index; nothing is sent until onExecute.
                mControlPosition = position;
            }

            @Override
            public void onExecute() {
                toControlDevice();
            }
        }, null);
    }

    //事件监听
    @OnClick({R.id.tv_dev_monitor, R.id.rl_dev_timer})
    protected void btnClick(View view) {
        // Monitor and timer are blocked while offline, whereas toSetting opens its screens
        // regardless of the online state.
        if ("0".equals(mDeviceData.getOnline())) {
            showToast(R.string.device_offline);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_dev_monitor:
                toActivity(DeviceMonitorAllActivity.class);
                break;
            case R.id.rl_dev_timer:
                toActivity(TimerTaskActivity.class);
                break;
            default:
                break;
        }
    }

    //事件监听
    @OnClick({R.id.rl_dev_set, R.id.tv_dev_electric, R.id.tv_dev_history, R.id.tv_dev_alarm})
    protected void toSetting(View view) {
        switch (view.getId()) {
            case R.id.rl_dev_set:
                toActivity(DeviceSettingActivity.class);
                break;
            case R.id.tv_dev_electric:
                toActivity(DeviceElectricActivity.class);
                break;
            case R.id.tv_dev_history:
                toActivity(DeviceHistoryActivity.class);
                break;
            case R.id.tv_dev_alarm:
                toActivity(DeviceAlarmAllActivity.class);
                break;
            default:
                break;
        }
    }

    private void toControlDevice() {
        if (mControlPosition == -1) {
            showToast(getString(R.string.control_select_action));
            return;
        }

        // The same index selects both the action and its value; for example, position 1 gives
        // "breaker" with "close".
        final String actionVal = mControlActionValues[mControlPosition];
        final String action = mControlActions[mControlPosition];

        BLAlertDialog.Builder(mContext).setMessage(
                String.format(getString(R.string.control_action_confirm), mActionTexts.get(mControlPosition)))
                .setConfirmButton(getString(R.string.execute),
                        getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // The command is sent only when the user confirms, and the result
                                // comes back through onCtrlSuccess or onErrorResult.
                                mDeviceCtrlPresenter.controlDevice(mDeviceData.getId(),
                                        action, actionVal);
                            }
                        }).setCancelButton(getString(R.string.cancel)).show();
    }

    private <T> void toActivity(Class<T> clazz) {
        Intent intent = new Intent();
        // Passes the whole DeviceData, including any name, status map or pid changed by callbacks,
        // to the next screen.
        intent.putExtra("INTENT_DEVICE", mDeviceData);
        intent.setClass(mContext, clazz);
        startActivity(intent);
    }

    @Override
    public void onCtrlSuccess() {
        showToast(getString(R.string.control_set_success));
        if(mDelayHandler == null) {
            mDelayHandler = new Handler();
        }
        // Waits 800 ms after a successful command before asking for status again; onDestroy
        // removes this pending query so it cannot run after the screen is gone.
        mDelayHandler.postDelayed(new Runnable() {
            @Override  //执行定时操作
            public void run() {
                queryDeviceStatus();
            }
        }, 800);
    }

    /**
     * A null deviceInfo is ignored, leaving the title and the stored data unchanged.
     */
    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {
        // This stores the new data in mDeviceData. The status views change through
        // onUpdateStatus.
        if (deviceInfo != null) {
            mTitleBarLayout.setTitle(deviceInfo.getDisplayname());
            mDeviceData.setName(deviceInfo.getDisplayname());
            mDeviceData.setLastreport(CommonUtils.formatData(deviceInfo.getLastreport()));
            mDeviceData.setStatusMap(deviceInfo.getStatusmap());
        }
    }

    @Override
    public void onUpdateStatus(String onlineStr, HashMap<String, DeviceStatusData> stateMap) {
        refreshStatusView(onlineStr, stateMap);
    }

    @Override
    public void onErrorResult(String lang, String error) {
        // Shows the error text with lang appended directly after it, with no separator.
        BLToastUtils.show(error + lang);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Lists only mDeviceCtrlPresenter; mProductPresenter is not in this array and is called
        // directly by showIcon.
        return new IMvpPresenter[]{mDeviceCtrlPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.control_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_control_sub;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself serves as the Rx lifecycle provider for the MVP view.
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes status every time the screen returns to the foreground, including the first
        // start after init.
        queryDeviceStatus();
    }

    @Override
    protected void onDestroy() {
        // The handler exists only if a command has succeeded; removing all callbacks drops any
        // pending delayed status query.
        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void queryDeviceStatus() {
        // Guards against a missing device so that no status request is made without an id.
        if(mDeviceData != null) {
            mDeviceCtrlPresenter.getDeviceStatus(mDeviceData.getId());
        }
    }

    private void startRefreshDevTimer() {
        if(mRefreshTimer == null) {
            mRefreshTimer = new Timer();
            mRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    queryDeviceStatus();
                }
            }, 3000, 3000);
        }
    }

    private void stopRefreshDevTimer() {
        if(mRefreshTimer != null ) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }
}
