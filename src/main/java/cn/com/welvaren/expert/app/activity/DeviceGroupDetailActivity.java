/*
 * Shows the devices of one group and lets the user select several of them, then send a batch
 * control command to them or remove them from the group. The group arrives as a serialized intent
 * extra under "INTENT_DATE", and its id drives the load and delete calls. Reloads come from
 * onResume, pull-to-refresh and onSuccess, all through refreshDeviceData. The presenter answers
 * through the IGroupDeviceMvpView callbacks, where onDeviceList replaces the shown list and clears
 * the selection. mDeviceList and mSelectDevice are shared between the click handlers, the adapter
 * and those callbacks.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.app.customview.BLAlertDialog;
import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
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

public class DeviceGroupDetailActivity extends BLBaseActivity implements IGroupDeviceMvpView {

    @BindView(R.id.btn_open)
    Button                     mBtnOpen;
    @BindView(R.id.btn_close)
    Button                  mBtnClose;
    @BindView(R.id.tv_add_device)
    TextView                mBtnAddDevice;
    @BindView(R.id.btn_del_device)
    TextView                mBtnDelDevice;
    @BindView(R.id.rlv_device)
    RecyclerView               mDeviceListView;
    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mPullRefreshView;
    /**
     * Backing list handed to the adapter; onDeviceList clears and refills it in place, so the
     * adapter and the position lookup in onItemClick see the same contents.
     */
    private List<DeviceInfo> mDeviceList = new ArrayList<DeviceInfo>();
    private GroupDeviceAdapter mGroupDeviceAdapter;
    private GroupInfo mGroupInfo;
    /**
     * Ids of the devices the user has ticked. onItemClick toggles each id, so an id appears at
     * most once; the control and delete dialogs read this list, and it is emptied whenever a fresh
     * device list arrives.
     */
    private List<String>      mSelectDevice = new ArrayList<>();

    @Inject
    GroupDevicePresenter mGroupDevicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mGroupDevicePresenter is already set when the
        // base class's setup runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("INTENT_DATE");
        // Without a group there is nothing to load, so the adapter and listeners are never set up.
        // refreshDeviceData returns early on the same null check, so onResume makes no presenter
        // call.
        if (mGroupInfo == null) {
            showToast(R.string.str_data_error);
            return;
        }
        initSubListView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up devices added in DeviceGroupAddActivity once the user
        // returns.
        refreshDeviceData();
    }

    private void initSubListView() {
        mGroupDeviceAdapter = new GroupDeviceAdapter(mContext, mDeviceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDeviceListView.setLayoutManager(linearLayoutManager);
        mDeviceListView.setAdapter(mGroupDeviceAdapter);
        mPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown,
                getResources().getColor(R.color.theme_normal),
                getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener() {
        mPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses mDeviceListView rather than the content view passed in, so a pull
                // only starts when the list itself can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDeviceListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshDeviceData();
            }
        });
        mGroupDeviceAdapter.setOnItemClickListener(new GroupDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping toggles selection: a device with id "d1" is added to mSelectDevice on
                // the first tap and removed on the next. The whole id list is then pushed to the
                // adapter so it can redraw its marks.
                DeviceInfo info = mDeviceList.get(position);
                String did = info.getId();
                if (mSelectDevice.contains(did)) {
                    mSelectDevice.remove(did);
                } else {
                    mSelectDevice.add(did);
                }
                mGroupDeviceAdapter.selectDevice(mSelectDevice);
            }
        });
        mBtnAddDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(DeviceGroupDetailActivity.this, DeviceGroupAddActivity.class);
                // Forwards the same group object under the same extra key that init reads.
                intent.putExtra("INTENT_DATE", mGroupInfo);
                startActivity(intent);
            }
        });
        mBtnDelDevice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toDeleteDevice();
            }
        });
        mBtnOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Both buttons go through toDevControl and differ only in the boolean passed on to
                // the confirmation text and to batchControl.
                toDevControl(false);
            }
        });
        mBtnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                toDevControl(true);
            }
        });
    }

    private void toDevControl(final boolean status) {
        // With nothing selected there is nothing to control, so a hint is shown and no dialog
        // opens.
        if (mSelectDevice.isEmpty()) {
            showToast(R.string.str_select_control_devices);
            return;
        }
        BLAlertDialog.Builder(mContext).setMessage(String.format(getString(R.string.control_action_confirm),
                status ? getString(R.string.device_open) : getString(R.string.device_close)))
                .setConfirmButton(getString(R.string.execute), getResources().getColor(R.color.theme_normal),
                        new BLAlertDialog.OnBLDialogBtnListener() {
                            @Override
                            public void onClick(Button button) {
                                // The command runs only after confirmation; success comes back
                                // through onCtrlSuccess and failure through onErrorResult.
                                mGroupDevicePresenter.batchControl(mSelectDevice, status);
                            }
                        }).setCancelButton(getString(R.string.cancel)).show();
    }

    private void refreshDeviceData() {
        // Guards the case where init found no group in the intent.
        if (mGroupInfo == null) {
            return;
        }
        mGroupDevicePresenter.getGroupDevices(mGroupInfo.getId());
    }

    private void toDeleteDevice() {
        if (mSelectDevice.isEmpty()) {
            showToast(R.string.str_select_del_devices);
            return;
        }
        BLAlertDialog.Builder(mContext).setMessage(getString(R.string.device_delete_from_group))
                .setConfirmButton(getString(R.string.delete), getResources().getColor(R.color.red), new BLAlertDialog
                        .OnBLDialogBtnListener() {
                    @Override
                    public void onClick(Button button) {
                        // The presenter's onSuccess callback then reloads the list, and the new
                        // list clears the selection.
                        mGroupDevicePresenter.delGroupDevices(mGroupInfo.getId(), mSelectDevice);
                    }
                }).setCancelButton(getString(R.string.cancel)).show();
    }

    @Override
    public void onCtrlSuccess() {
        showToast(getString(R.string.control_set_success));
    }

    @Override
    public void onSuccess() {
        refreshDeviceData();
    }

    @Override
    public void onErrorResult(String errCode, String errMsg) {
        // An error only ends a running pull animation; the current list and selection stay as they
        // are.
        refreshComplete();
    }

    @Override
    public void onDeviceList(String groupId, List<DeviceInfo> list) {
        // A null list leaves the previous contents and selection untouched but still ends the pull
        // animation. Otherwise the selection is dropped, because its ids refer to the list being
        // replaced.
        if (list != null) {
            mSelectDevice.clear();
            mDeviceList.clear();
            mDeviceList.addAll(list);
            mGroupDeviceAdapter.refreshList(mDeviceList);
        }
        refreshComplete();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Hands the injected presenter to the base class as its presenter list.
        return new IMvpPresenter[]{mGroupDevicePresenter};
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
        // Ends the pull animation only when one is running. The null check covers a callback that
        // arrives after unbind has cleared the field.
        if (mPullRefreshView != null && mPullRefreshView.isRefreshing()) {
            mPullRefreshView.refreshComplete();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_group_detail;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself is returned as the lifecycle provider.
        return this;
    }

}
