/*
 * Lets the user add a new timed task for a device, or edit or delete an existing one, and sends
 * the result through the injected TimedTaskPresenter. init reads three intent extras: the device,
 * the task being edited (null when adding) and the indexes already in use. It then fills the views
 * and installs the save listener. A task with index 0 is a device self-check: its repeat switch
 * picks a month option and a day instead of weekdays, and a "0" entry in mSelectWeekdays marks it
 * as one-off. toSaveTask turns the edited state and the hour and minute pickers into a parameter
 * map; onSuccess returns RESULT_OK and closes.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.contract.ITimedTaskMvp;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.TimerTaskData;
import cn.com.welvaren.expert.app.presenter.DeviceParamPresenter;
import cn.com.welvaren.expert.app.presenter.TimedTaskPresenter;
import cn.com.welvaren.expert.app.view.BLSingleItemView;
import cn.com.welvaren.expert.app.view.BottomSelectDateAlert;
import cn.com.welvaren.expert.app.view.BottomSelectItemAlert;
import cn.com.welvaren.expert.tool.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加&编辑定时任务界面
 *
 */
public class TimerTaskAddActivity extends BLBaseActivity implements ITimedTaskMvp {

    @BindView(R.id.title_layout)
    TitleBarLayout          mTitleBarLayout;
    @BindView(R.id.iv_repeat_enable)
    ImageView               mBtnRepeatEnable;
    @BindView(R.id.l_week_select)
    LinearLayout            mWeekSelectView;
    @BindView(R.id.sv_time_exe_date)
    BLSingleItemView        mTimerExeDate;
    @BindView(R.id.sv_time_action)
    BLSingleItemView        mTimerExeAction;
    @BindView(R.id.tv_delete)
    TextView                mBtnDeleteTimer;

    /**
     * Seven weekday buttons; each view's tag string is the key stored in mSelectWeekdays, matched
     * in initRepeatWeekday and selectWeekdays.
     */
    @BindViews({R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6, R.id.tv_week_7})
    List<TextView>          mSelectWeekViews;

    @BindView(R.id.wheel_hour)
    NumberPicker            mTimeHourPicker;
    @BindView(R.id.wheel_min)
    NumberPicker            mTimeMinPicker;

    @Inject
    TimedTaskPresenter      mTimedTaskPresenter;

    /**
     * Null when adding a task. When editing it holds the task, and index 0 marks the self-check
     * type (see isSelfCheckType).
     */
    private TimerTaskData   mTimerTaskData;
    /**
     * Mirrors the repeat switch; for self-check tasks it chooses between the month/day picker and
     * a calendar date.
     */
    private boolean         mRepeatEnable  = false;
    /**
     * Selected weekday tag strings. For a self-check task it holds a single entry: "0" for a
     * one-off date, otherwise the 1-based month option.
     */
    private List<String>    mSelectWeekdays = new ArrayList<String>();
    /**
     * Date part of the saved time, built as year-month-day from ints; null or empty means no date.
     */
    private String          mExeTime       = null;
    /**
     * "close" or "open" from the action picker, or the edited task's stored action; saving is
     * refused while it is empty.
     */
    private String          mExeAction     = null;
    /**
     * Taken only from the edited task; stays null for a new task, which toSaveTask then sends as
     * enabled.
     */
    private String          mExeEnable     = null;
    private DeviceData      mDeviceData;
    /**
     * Indexes already used by other tasks, handed to the presenter's getIndex to find a free index
     * for a new task.
     */
    private ArrayList<String> mAddedIndexList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_timer_task_add;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the base onCreate so mTimedTaskPresenter is non-null for anything
        // the base setup invokes.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mTimedTaskPresenter};
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        // If this extra is absent the field stays null and the screen works in add mode.
        mTimerTaskData = (TimerTaskData) getIntent().getSerializableExtra("INTENT_DATE");
        mAddedIndexList = getIntent().getStringArrayListExtra("INTENT_INDEX");
        initView();
        setListener();
    }

    private void initView() {
        // The self-check task gets its own labels and hides the action row, so its mExeAction must
        // come from the stored task.
        if(mTimerTaskData != null && mTimerTaskData.getIndex() == 0){
            mTimerExeDate.setText(R.string.self_check_date);
            mTitleBarLayout.setTitle(getString(R.string.device_check_e));
            mTimerExeAction.setVisibility(View.GONE);
        }else{
            mTimerExeDate.setText(R.string.execute_date);
            mTitleBarLayout.setTitle(getString(mTimerTaskData == null ? R.string.timer_common_add : R.string.timer_common));
            mTimerExeAction.setVisibility(View.VISIBLE);
        }
        // Delete is offered only when editing, which is why deleteAlert can read mTimerTaskData
        // without a null check.
        mBtnDeleteTimer.setVisibility(mTimerTaskData == null ? View.GONE : View.VISIBLE);
        initTaskView();
    }

    private void initTaskView() {
        // Pickers default to the current time; an edited task's "HH:mm" overrides them only when
        // it splits into exactly two parts, e.g. "08:30" gives hour 8, minute 30.
        int hour = BLDateUtils.getCurrrentHour();
        int min = BLDateUtils.getCurrrentMin();
        if(mTimerTaskData != null){
            String timeMin = mTimerTaskData.getTimeHourMin();
            if(!TextUtils.isEmpty(timeMin)){
                String[] timeArray = timeMin.split(":");
                if(timeArray.length == 2){
                    hour = Integer.parseInt(timeArray[0]);
                    min = Integer.parseInt(timeArray[1]);
                }
            }
            // initExeDateView sets mExeTime and initRepeatWeekday fills mSelectWeekdays; both
            // later feed getTimeStr.
            initExeDateView();
            initRepeatWeekday();
            mExeAction = mTimerTaskData.getAction();
            mExeEnable = mTimerTaskData.getEnable();
            if(!TextUtils.isEmpty(mTimerTaskData.getActionName())){
                mTimerExeAction.setValue(mTimerTaskData.getActionName());
            }
        }
        initTimePicker(hour, min);
    }

    private void initTimePicker(final int hour, final int min) {
        // The range is set before setValue so the task's hour lands inside 0–23.
        mTimeHourPicker.setMaxValue(23);
        mTimeHourPicker.setMinValue(0);
        // 各种属性
        mTimeHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mTimeHourPicker.setValue(hour);
        CommonUtils.setNumberPickerDividerColor(mTimeHourPicker, getResources().getColor(R.color.line_gray));
        CommonUtils.setNumberPickerDividerHeight(mTimeHourPicker, BLConvertUtils.dip2px(mContext, 1));

        mTimeMinPicker.setMaxValue(59);
        mTimeMinPicker.setMinValue(0);
        // 各种属性
        mTimeMinPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mTimeMinPicker.setValue(min);
        CommonUtils.setNumberPickerDividerColor(mTimeMinPicker, getResources().getColor(R.color.line_gray));
        CommonUtils.setNumberPickerDividerHeight(mTimeMinPicker, BLConvertUtils.dip2px(mContext, 1));
    }

    /**
     * Self-check tasks: an empty weekday counts as 1, 0 shows the raw date, and otherwise the
     * presenter builds a label from zero-based indexes. For example, weekday "2" with day 15 calls
     * getSelfCheckRepeatStr(1, 14), matching the pickers in showSelectSelfCheckDate.
     */
    private void initExeDateView() {
        mExeTime = mTimerTaskData.getTimeDate();
        if(isSelfCheckType()){
            String weekdayStr = mTimerTaskData.getWeekday();
            int weekdayInt = TextUtils.isEmpty(weekdayStr) ? 1 : Integer.parseInt(weekdayStr);
            if(weekdayInt == 0){
                mTimerExeDate.setValue(mTimerTaskData.getTimeDate());
            }else{
                int day = mTimedTaskPresenter.getSelfCheckDay(mTimerTaskData.getTimeDate());
                mTimerExeDate.setValue(mTimedTaskPresenter.getSelfCheckRepeatStr(weekdayInt - 1, day - 1));
            }
        }else{
            mTimerExeDate.setValue(mTimerTaskData.getTimeDate());
        }
    }

    private void initRepeatWeekday() {

        if(mTimerTaskData.getWeekList() != null){
            mSelectWeekdays.addAll(mTimerTaskData.getWeekList());
        }

        // Repeat is on for a normal task with a non-empty weekday string, or for a self-check task
        // lacking the "0" one-off marker.
        if((!isSelfCheckType() && !TextUtils.isEmpty(mTimerTaskData.getWeekday())) || (isSelfCheckType() && !mSelectWeekdays.contains("0"))){
            mRepeatEnable = true;
        }else{
            mRepeatEnable = false;
        }
        initRepeatEnableView(mRepeatEnable);
        //处理选中重复周
        if(!mSelectWeekdays.isEmpty()){
            for (TextView tvWeek : mSelectWeekViews){
                String idxStr = tvWeek.getTag().toString();
                selectWeekView(tvWeek, mSelectWeekdays.contains(idxStr));
            }
        }else{
            for (TextView tvWeek : mSelectWeekViews){
                selectWeekView(tvWeek, false);
            }
        }
    }

    /**
     * When repeat is on, a self-check task keeps the date row and never shows the weekday row.
     * Turning repeat off greys the buttons but leaves mSelectWeekdays for the caller to clear.
     */
    private void initRepeatEnableView(final boolean isRepeat) {
        if(isRepeat){
            mBtnRepeatEnable.setImageResource(R.mipmap.icon_switch_on);
            if(!isSelfCheckType()){
                mWeekSelectView.setVisibility(View.VISIBLE);
                mTimerExeDate.setVisibility(View.GONE);
            }
        }else{
            mBtnRepeatEnable.setImageResource(R.mipmap.icon_switch_off);
            mWeekSelectView.setVisibility(View.GONE);
            mTimerExeDate.setVisibility(View.VISIBLE);
            for (TextView tvWeek : mSelectWeekViews){
                selectWeekView(tvWeek, false);
            }
        }
    }

    private void setListener() {
        // Save validates date, action and (for new tasks) a free index in that order. It then
        // sends "add" for both new and edited tasks; only the index source differs.
        mTitleBarLayout.setRightTextClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                String timeStr = getTimeStr();
                // getTimeStr returns null when neither a date nor a weekday is selected.
                if(TextUtils.isEmpty(timeStr)){
                    showToast("请选择执行日期");
                    return;
                }
                if(TextUtils.isEmpty(mExeAction)){
                    showToast("请选择执行动作");
                    return;
                }
                // -1 means no free index is left; only a new task needs one.
                if(mTimerTaskData == null && mTimedTaskPresenter.getIndex(mAddedIndexList) == -1){
                    showToast("目前只支持设置16组定时任务");
                    return;
                }
                toSaveTask("add", mTimerTaskData == null ? mTimedTaskPresenter.getIndex(mAddedIndexList) : mTimerTaskData.getIndex());
            }
        });
    }

    @OnClick(R.id.tv_delete)
    protected void toDeleteTimer() {
        deleteAlert();
    }

    @OnClick(R.id.iv_repeat_enable)
    protected void toRepeatEnable() {
        // Every toggle starts from an empty selection, so weekdays picked before turning repeat
        // off are discarded.
        mSelectWeekdays.clear();
        if(mRepeatEnable){
            mRepeatEnable = false;
            initRepeatEnableView(mRepeatEnable);
            // A self-check task turned one-off gets the "0" marker and today's date.
            if(isSelfCheckType()){
                mSelectWeekdays.add("0");
                mExeTime = BLDateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
                mTimerExeDate.setValue(mExeTime);
            }
        }else{
            mRepeatEnable = true;
            initRepeatEnableView(mRepeatEnable);
            // A self-check task turned repeating defaults to month option 1 and day 1 of the
            // current month, the same choice as getSelfCheckRepeatStr(0, 0).
            if(isSelfCheckType()){
                int year = BLDateUtils.getCurrrentYear();
                int month = BLDateUtils.getCurrrentMonth();
                mSelectWeekdays.add(String.valueOf(1));
                mExeTime = year + "-" + month + "-" + 1;
                mTimerExeDate.setValue(mTimedTaskPresenter.getSelfCheckRepeatStr(0, 0));
            }
        }
    }

    @OnClick({R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6, R.id.tv_week_7})
    protected void selectWeekdays(View view) {
        TextView weekView = (TextView) view;
        String idxStr = view.getTag().toString();
        // Each tap toggles the button's tag in or out of the selection.
        if(mSelectWeekdays.contains(idxStr)){
            mSelectWeekdays.remove(idxStr);
            selectWeekView(weekView, false);
        }else{
            mSelectWeekdays.add(idxStr);
            selectWeekView(weekView, true);
        }
    }

    private void selectWeekView(TextView tvWeek, boolean isSelect) {
        if(isSelect){
            tvWeek.setBackground(getDrawable(R.drawable.text_bg_item_theme));
            tvWeek.setTextColor(getResources().getColor(R.color.common_white));
        }else{
            tvWeek.setBackground(getDrawable(R.drawable.text_bg_item_gray));
            tvWeek.setTextColor(getResources().getColor(R.color.text_disable));
        }
    }

    @OnClick(R.id.sv_time_action)
    protected void toExecuteAction() {
        final String[] types = DeviceParamPresenter.getInstance().getTimerAction();
        BottomSelectItemAlert.showAlert(mContext, getString(R.string.execute_action), types,
                new BottomSelectItemAlert.OnValueSelectListener() {
                    @Override
                    public void onSelect(int idx) {
                        mTimerExeAction.setValue(types[idx]);
                        // Only index 0 maps to "close"; any other index maps to "open", so the
                        // order returned by getTimerAction matters.
                        mExeAction = idx == 0 ? "close" : "open";
                    }
                });
    }

    @OnClick(R.id.sv_time_exe_date)
    protected void toExecuteDate() {
        // A repeating self-check task picks a month option and day; every other case picks a
        // calendar date.
        if(isSelfCheckType() && mRepeatEnable){
            showSelectSelfCheckDate();
        }else{
            showSelectExecuteDate();
        }
    }

    private void deleteAlert() {
        BLAlertDialog.Builder(mContext)
                .setMessage(getString(R.string.device_timer_delete_desc))
                .setConfirmButton(getString(R.string.delete), getResources().getColor(R.color.theme_normal), new BLAlertDialog.OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // Delete reuses the save path with action "delete" and the task's own
                        // index.
                        toSaveTask("delete", mTimerTaskData.getIndex());
                    }
                })
                .setCancelButton(getString(R.string.cancel))
                .show();
    }

    private void showSelectExecuteDate(){
        BottomSelectDateAlert.showAlert(mContext, true, getString(R.string.execute_date), new BottomSelectDateAlert.OnValueSelectListener() {
            @Override
            public void onSelect(int year, int month, int day) {
                // Only the date changes here; the weekday selection is left as is.
                mExeTime = year + "-" + month + "-" + day;
                mTimerExeDate.setValue(mExeTime);
            }
        });
    }

    private void showSelectSelfCheckDate(){
        final String[] monthArray = DeviceParamPresenter.getInstance().getSelfCheckMonth();
        final String[] dayArray = DeviceParamPresenter.getInstance().getSelfCheckDay();
        BottomSelectItemAlert.showAlert(mContext, getString(R.string.execute_action), monthArray, dayArray,
                new BottomSelectItemAlert.OnValueMoreSelectListener() {
                    @Override
                    public void onSelect(int sel1, int sel2) {
                        //自检时间
                        int year = BLDateUtils.getCurrrentYear();
                        int month = BLDateUtils.getCurrrentMonth();
                        // The day is the zero-based pick plus one; the month option, also plus
                        // one, replaces the whole weekday selection.
                        mExeTime = year + "-" + month + "-" + (sel2 + 1);
                        //处理自检repeat
                        String weekdayStr = String.valueOf(sel1 + 1);
                        mSelectWeekdays.clear();
                        mSelectWeekdays.add(weekdayStr);

                        // The label joins the two picker texts directly.
                        String str = monthArray[sel1] + dayArray[sel2];
                        mTimerExeDate.setValue(str);
                    }
                });
    }

    private void toSaveTask(String action, int index) {
        // Keys sent: action, index, enable, task_action, weekday and time; weekday is an empty
        // string when nothing is selected.
        HashMap paramsMap = new HashMap();
        paramsMap.put("action", action);
        paramsMap.put("index", index);
        // A new task is enabled; an edited one keeps its enable value.
        paramsMap.put("enable", "no".equals(mExeEnable) ? "no" : "yes");
        paramsMap.put("task_action", mExeAction);
        paramsMap.put("weekday", getWeekDaysStr());
        paramsMap.put("time", getTimeStr());
        BLLogUtils.d(action + " paramsMap: " + JSON.toJSONString(paramsMap));
        // Results return through onSuccess or onErrorResult.
        mTimedTaskPresenter.operateTimedTask(mDeviceData.getId(), mDeviceData.getDid(), mDeviceData.getGatewayDid(), paramsMap, false);
    }

    private boolean isSelfCheckType(){
        return mTimerTaskData != null && mTimerTaskData.getIndex() == 0;
    }

    private String getWeekDaysStr() {
        // Sorts the list in place by string order before joining, e.g. ["5","1","3"] becomes
        // "135".
        Collections.sort(mSelectWeekdays);
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : mSelectWeekdays){
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * With no date and weekdays ["1"], a 7:05 picker gives "07:05:00"; with a date the result is
     * that date, a space, then "07:05:00".
     */
    private String getTimeStr() {
        if(mSelectWeekdays.isEmpty() && TextUtils.isEmpty(mExeTime)){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(mExeTime)){
            sb.append(mExeTime).append(" ");
        }
        int hour = mTimeHourPicker.getValue();
        int min = mTimeMinPicker.getValue();
        // Hours and minutes below 10 get a leading zero, and seconds are always ":00".
        sb.append(hour < 10 ? "0" + hour : hour).append(":").append(min < 10 ? "0" + min : min).append(":00");
        return sb.toString();
    }

    @Override
    public void onSuccess() {
        // Reports RESULT_OK to the launching screen and closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onErrorResult(String errCode, String msg) {
        // The error code is appended directly after the message text.
        showToast(msg + errCode);
    }

    @Override
    public void timedTaskList(List<TimerTaskData> timerTaskDataList, List<String> typeArray) {

    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }
}
