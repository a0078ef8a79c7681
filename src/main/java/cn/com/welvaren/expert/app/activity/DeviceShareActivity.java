/*
 * Lists the devices the user can share, reloading from the presenter on every resume and on
 * pull-to-refresh. onShareDeviceList refills mDeviceList in place and switches between the list
 * and the empty view. It then ends any running refresh and asks for share counts for devices whose
 * shared value is non-empty. onDeviceSharedNumber writes those counts back into the same
 * DeviceShareInfo objects by uuid and redraws the list. Tapping a row opens
 * DeviceShareDetailActivity with that row's uuid under INTENT_DATE.
 */
package cn.com.welvaren.expert.app.activity;

import android.content.Context;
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
import cn.com.broadlink.tool.libs.common.pull.PtrClassicFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.DeviceSharedListAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceShareMvpView;
import cn.com.welvaren.expert.app.presenter.DeviceSharePresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;
import cn.com.welvaren.expert.platform.service.data.DeviceShareNumber;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 设备共享列表页
 */
public class DeviceShareActivity extends BLBaseActivity implements IDeviceShareMvpView {

    /**
     * Refers to this activity; used as the Context for the adapter, the layout manager and the
     * detail intent.
     */
    private Context mContext = this;
    @Inject
    DeviceSharePresenter mDeviceSharePresenter;

    @BindView(R.id.rlv_device_list)
    RecyclerView mDeviceListView;
    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mDevPullRefreshView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    /**
     * The one list handed to the adapter and filled by the callbacks; the click listener looks up
     * row positions in it, so it is cleared and refilled rather than replaced.
     */
    private List<DeviceShareInfo> mDeviceList = new ArrayList<DeviceShareInfo>();
    private DeviceSharedListAdapter mDeviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        initListView();
        setListener();
    }

    private void initListView() {
        mDeviceAdapter = new DeviceSharedListAdapter(mContext, mDeviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mDeviceListView.setLayoutManager(layoutManager);
        mDeviceListView.setAdapter(mDeviceAdapter);
        mDevPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init means that coming back from the detail screen also
        // reloads the list.
        mDeviceSharePresenter.getShareDeviceList();
    }

    private void setListener() {
        mDevPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the RecyclerView itself, not the passed content
                // view, is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDeviceListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mDeviceSharePresenter.getShareDeviceList();
            }
        });

        mDeviceAdapter.setOnItemClickListener(new DeviceSharedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(mContext, DeviceShareDetailActivity.class);
                intent.putExtra("INTENT_DATE", mDeviceList.get(pos).getUuid());
                startActivity(intent);
            }
        });
    }

    /**
     * Ends a refresh only if one is running, so both the list and error callbacks can call it
     * whether the load came from a pull-down or from onResume.
     */
    private void refreshComplete() {
        if (mDevPullRefreshView != null && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    /**
     * Asks for counts only for devices whose shared value is non-empty. For example, if just one
     * of three devices qualifies, a one-uuid list is sent. If none qualify, no request is made.
     */
    private void getSharedNumber() {
        List<String> uuidList = new ArrayList<>();
        for (DeviceShareInfo info : mDeviceList) {
            if (!TextUtils.isEmpty(info.getShared())) {
                uuidList.add(info.getUuid());
            }
        }
        if (!uuidList.isEmpty()) {
            mDeviceSharePresenter.getDeviceSharedNumber(uuidList);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_share;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.query_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

    @Override
    public void onErrorResult(String url, String error_msg) {
        showToast(error_msg + url);
        // The pull-down spinner is stopped on failure too, or it would keep spinning after the
        // error toast.
        refreshComplete();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceSharePresenter};
    }

    /**
     * Part of IDeviceShareMvpView; this screen takes no action on it or on onDeviceSharedUsers.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onShareDeviceList(List<DeviceShareInfo> list) {
        // Clearing and refilling keeps the adapter and click listener working on the same list
        // object; a null list would throw at addAll.
        mDeviceList.clear();
        mDeviceList.addAll(list);
        if (mDeviceList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mDevPullRefreshView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mDevPullRefreshView.setVisibility(View.VISIBLE);
        }
        mDeviceAdapter.refreshList(mDeviceList);
        refreshComplete();
        // Counts are requested only after the list is in place, because the reply is matched
        // against mDeviceList.
        getSharedNumber();
    }

    @Override
    public void onDeviceSharedUsers(List<String> users) {

    }

    @Override
    public void onDeviceSharedNumber(HashMap<String, DeviceShareNumber> map) {
        for (DeviceShareInfo info : mDeviceList) {
            // Devices with no entry in the reply keep whatever count they already had.
            DeviceShareNumber shareNumber = map.get(info.getUuid());
            if (shareNumber != null) {
                info.setSharedNumber(shareNumber.getNumber());
            }
        }
        mDeviceAdapter.refreshList(mDeviceList);
    }
}
