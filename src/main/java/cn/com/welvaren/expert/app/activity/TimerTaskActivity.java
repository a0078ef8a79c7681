/*
 * Shows a device's timer tasks in a pull-to-refresh list and lets the user add, edit or switch
 * tasks on and off. init reads the device from the intent, builds the list, sets the listeners and
 * asks the injected presenter for the tasks. Results come back through timedTaskList, which
 * replaces both mTimerList and mTaskIdList and then sets whether the empty text or the list is
 * shown. Toggles and edits end in a reload, through onSuccess or onActivityResult, so the screen
 * always shows the device's state. Errors end both the loading dialog and the refresh.
 */
package cn.com.welvaren.expert.app.activity;

import android.app.Activity;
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
import cn.com.broadlink.tool.libs.common.app.titlebar.TitleBarLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.TimerTaskAdapter;
import cn.com.welvaren.expert.app.contract.ITimedTaskMvp;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceModel;
import cn.com.welvaren.expert.app.data.TimerTaskData;
import cn.com.welvaren.expert.app.presenter.TimedTaskPresenter;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TimerTaskActivity extends BLBaseActivity implements ITimedTaskMvp{


    @BindView(R.id.title_layout)
    TitleBarLayout mTitleBarLayout;

    @BindView(R.id.rlv_timer)
    RecyclerView mTimerListView;

    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mPullRefreshView;

    @Inject
    TimedTaskPresenter mTimedTaskPresenter;

    private TimerTaskAdapter mTimerTaskAdapter;

    private DeviceData mDeviceData;

    /**
     * Request code for the edit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private final int RESULT_EDIT_DATA = 10;

    /**
     * The same list object is handed to the adapter, and adapter click positions index into it, so
     * its order must match what is shown.
     */
    private List<TimerTaskData> mTimerList = new ArrayList<>();

    /**
     * Ids from the last load; it is passed to the edit screen, and refreshView checks it for "0".
     */
    private ArrayList<String> mTaskIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so mTimedTaskPresenter is already set when the
        // base activity's setup runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_timer_task;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // Every presenter call reads id, did and gateway did from this object, so the screen
        // depends on this extra being present.
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        initView();
        setListener();
        getTimedTaskList();
    }

    private void getTimedTaskList(){
        // The answer arrives asynchronously, through timedTaskList on success or through
        // onErrorResult.
        mTimedTaskPresenter.getTimedTaskList(mDeviceData.getId(),mDeviceData.getDid(),mDeviceData.getGatewayDid());
    }

    private void initView(){
        mTimerTaskAdapter=new TimerTaskAdapter(mContext,mTimerList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mTimerListView.setLayoutManager(mLayoutManager);
        mTimerListView.setAdapter(mTimerTaskAdapter);

        mPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void refreshView(){
        String rootMod= DeviceModel.getMainDevModelFromPrivate(mDeviceData.getPrivatedata());
        if (!TextUtils.isEmpty(rootMod) && rootMod.contains("PL")){
            // PL devices always show the leak check task first
            if (mTimerList.isEmpty() || !mTaskIdList.contains("0")){
                // The leak check task is added when the list is empty or the ids lack "0". For
                // example, ids ["1","2"] with two tasks become three rows, with the leak check
                // task at index 0.
                TimerTaskData sceneData = mTimedTaskPresenter.getLeakCheckTask(mDeviceData.getDid());
                mTimerList.add(0,sceneData);
            }
        }
        // The empty text and the list container are never shown together; a list with zero rows
        // shows only the empty text.
        mEmptyView.setVisibility(mTimerList.isEmpty() ? View.VISIBLE :View.GONE);
        mPullRefreshView.setVisibility(mTimerList.isEmpty() ? View.GONE :View.VISIBLE);
    }

    private void setListener(){
        mTitleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the edit screen with no task, which is how a new task is
                // added.
                toTimerTaskEdit(null);
            }
        });

        mTimerTaskAdapter.setOnItemClickListener(new TimerTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toTimerTaskEdit(mTimerList.get(position));
            }

            @Override
            public void onEnableClick(int position) {
                TimerTaskData timerData = mTimerList.get(position);
                // A toggle sends the whole task back with its enable flag flipped, instead of
                // opening the edit screen.
                toSaveTask(timerData);
            }
        });

        mPullRefreshView.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler view is already scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mTimerListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getTimedTaskList();
            }
        });
    }

    private void toSaveTask(TimerTaskData timerData){
        HashMap<String, Object> paramsMap= new HashMap<>();
        // The task is resent under action "add" with its own index, so only the enable value
        // differs from what the device already holds.
        paramsMap.put("action","add");
        paramsMap.put("index",timerData.getIndex());
        paramsMap.put("task_action",timerData.getAction());
        paramsMap.put("weekday",timerData.getWeekday());
        paramsMap.put("time",timerData.getTime());
        // "no" becomes "yes"; any other value, null included, becomes "no".
        paramsMap.put("enable", "no".equals(timerData.getEnable())? "yes" : "no");
        BLLogUtils.d("edit paramsMap: "+ JSON.toJSONString(paramsMap));
        // No local change is made here; the list is reloaded from onSuccess when the operation
        // succeeds.
        mTimedTaskPresenter.operateTimedTask(mDeviceData.getId(),mDeviceData.getDid(),mDeviceData.getGatewayDid(),paramsMap,true);
    }

    private void toTimerTaskEdit(TimerTaskData data){
        Intent intent=new Intent(mContext,TimerTaskAddActivity.class);
        // For a new task the "INTENT_DATE" extra is null; the current id list is passed along with
        // the device.
        intent.putExtra("INTENT_DATE",data);
        intent.putExtra("INTENT_DEVICE",mDeviceData);
        intent.putExtra("INTENT_INDEX",mTaskIdList);
        startActivityForResult(intent,RESULT_EDIT_DATA);
    }

    private void refreshComplete() {
        // The null check and the isRefreshing check let this run after every load, including loads
        // that no pull started.
        if (mPullRefreshView != null && mPullRefreshView.isRefreshing()) {
            mPullRefreshView.refreshComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any other request code, leaves the list as it is.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == RESULT_EDIT_DATA){
                getTimedTaskList();
            }
        }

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
        // The activity itself is returned as the lifecycle provider.
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // mTimedTaskPresenter is the one presenter handed to the base activity.
        return new IMvpPresenter[]{mTimedTaskPresenter};
    }

    @Override
    public void timedTaskList(List<TimerTaskData> dataList, List<String> idList) {
        BLLogUtils.d("dataList: "+ JSON.toJSONString(dataList));
        BLLogUtils.d("idList: "+ JSON.toJSONString(idList));
        // Clearing before adding replaces the previous load instead of merging with it, so rows
        // are not duplicated across refreshes.
        mTimerList.clear();
        mTimerList.addAll(dataList);
        mTimerTaskAdapter.refreshList(mTimerList);

        mTaskIdList.clear();
        mTaskIdList.addAll(idList);

        refreshView();
        refreshComplete();
    }

    @Override
    public void onSuccess() {
        // After a toggle succeeds the list is fetched again, so the switch shows the device's new
        // state.
        getTimedTaskList();
    }

    @Override
    public void onErrorResult(String err, String msg) {
        // Shows the message followed by the error code. The loading dialog (left up by a toggle)
        // and any running pull refresh are also ended.
        showToast(msg + err);
        dismissProgressView();
        refreshComplete();
    }
}
