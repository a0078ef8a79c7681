/*
 * Lets the user pick devices to add to one group, which arrives as a GroupInfo under
 * "INTENT_DATE". The injected GroupDevicePresenter is asked through canBeAddGroupDevices for a
 * device list for that group, filtered by the text in mEditName. The result comes back in
 * onDeviceList, which replaces the rows and clears the selection. Taps toggle device ids in
 * mSelectDevice, and Save sends those ids with the group id to addGroupDevices; onSuccess then
 * shows a toast and closes the screen. Searches run at start, from the search icon, on pull-down
 * and when the name field is emptied.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.broadlink.tool.libs.common.tools.BLRegexUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.GroupDeviceAdapter;
import cn.com.welvaren.expert.app.contract.IGroupDeviceMvpView;
import cn.com.welvaren.expert.app.presenter.GroupDevicePresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceGroupAddActivity extends BLBaseActivity implements IGroupDeviceMvpView {

    @Inject GroupDevicePresenter mGroupDevicePresenter;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.et_name)
    EditText mEditName;
    @BindView(R.id.iv_search)
    ImageView mBtnSearch;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mPullRefreshView;
    @BindView(R.id.rlv_device)
    RecyclerView          mDeviceListView;

    private GroupDeviceAdapter    mGroupDeviceAdapter;

    private List<DeviceInfo> mDeviceList = new ArrayList();
    /**
     * Ids of the ticked devices. After each toggle the same list is passed to the adapter so it
     * can redraw the ticks, and it is cleared on every non-null reload so that no id outlives the
     * rows it came from.
     */
    private List<String> mSelectDevice = new ArrayList<>();
    /**
     * Read from the intent in init; toAddDevice and toSearchDevice both pass its id to the
     * presenter.
     */
    private GroupInfo mGroupInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_group_add;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        // When the extra is missing, init stops after the toast, so the list, the listeners and
        // the first search are never set up.
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("INTENT_DATE");
        if (mGroupInfo == null) {
            showToast(R.string.str_data_error);
            return;
        }
        initSubListView();
        setListener();

        // The first load runs with whatever text the name field holds, which is normally empty.
        toSearchDevice();
    }

    private void initSubListView() {
        mGroupDeviceAdapter = new GroupDeviceAdapter(mContext, mDeviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDeviceListView.setLayoutManager(layoutManager);
        mDeviceListView.setAdapter(mGroupDeviceAdapter);
        mPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener() {
        //取消
        mBtnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                finish();
            }
        });
        //保存
        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                toAddDevice();
            }
        });
        //搜索
        mBtnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(final View v) {
                closeInputMethod();
                toSearchDevice();
            }
        });
        mPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the device list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDeviceListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                toSearchDevice();
            }
        });
        //列表点击事件
        mGroupDeviceAdapter.setOnItemClickListener(new GroupDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                String deviceId = mDeviceList.get(position).getId();
                // Toggling by id with a contains check means an id is never stored twice; tapping
                // the same row twice adds its id and then removes it.
                if (mSelectDevice.contains(deviceId)) {
                    mSelectDevice.remove(deviceId);
                } else {
                    mSelectDevice.add(deviceId);
                }
                mGroupDeviceAdapter.selectDevice(mSelectDevice);
            }
        });
        //输入框变化事件
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only a field that becomes empty triggers a search and reloads the unfiltered
                // list; other edits wait for the search icon.
                if (s.length() == 0){
                    toSearchDevice();
                }
            }
        });
    }

    private void toAddDevice() {
        // No check for an empty selection is made here, so the current list is sent as it stands.
        mGroupDevicePresenter.addGroupDevices(mGroupInfo.getId(), mSelectDevice);
    }

    private void toSearchDevice() {
        String name = mEditName.getText().toString();
        // Invalid text shows a toast and sends no request.
        if (BLRegexUtils.isEmoji(name) || BLRegexUtils.isSpecialChar(name)) {
            showToast(R.string.str_input_error);
        } else {
            // The fixed arguments 1 and 1000 are passed together with the group id and the
            // untrimmed name.
            mGroupDevicePresenter.canBeAddGroupDevices(mGroupInfo.getId(), 1, 1000, name);
        }
    }

    @Override
    public void onSuccess() {
        showToast(R.string.add_success);
        // Closes this screen and returns to the one that started it.
        finish();
    }

    @Override
    public void onCtrlSuccess() {

    }

    @Override
    public void onErrorResult(String code, String message) {
        showToast(message + code);
        refreshComplete();
    }

    @Override
    public void onDeviceList(final String code, final List<DeviceInfo> deviceList) {
        if (deviceList != null) {
            // The selection is cleared before the rows change because the stored ids belong to the
            // old list; a null list keeps both the rows and the selection.
            mSelectDevice.clear();
            mDeviceList.clear();
            mDeviceList.addAll(deviceList);
            mGroupDeviceAdapter.refreshList(mDeviceList);
        }
        refreshComplete();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mGroupDevicePresenter};
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading("");
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    private void refreshComplete() {
        // Guards against a cleared field after unbind, and calls refreshComplete only when a pull
        // animation is actually running.
        if (mPullRefreshView != null && mPullRefreshView.isRefreshing()){
            mPullRefreshView.refreshComplete();
        }
    }
}
