/*
 * Shows a device's alarm log one page at a time. Each request asks DeviceAlarmPresenter for up to
 * 100 entries of the current page for the device's did. onAlarmList then adds them to the list
 * shared with the adapter. Pull-to-refresh restarts at page 1, whose reply replaces the rows. The
 * adapter's load-more callback fetches the next page until a short page marks the end. The first
 * page is requested at the end of init.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.view.View;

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
import cn.com.welvaren.expert.app.adapter.DeviceAlarmAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceAlarmMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.presenter.DeviceAlarmPresenter;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmInfo;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 异常日志列表
 */
public class DeviceAlarmAllActivity extends BLBaseActivity implements IDeviceAlarmMvpView {

    @BindView(R.id.rlv_alarm_state)
    RecyclerView mAlarmInfoListView;

    @BindView(R.id.pull_refresh)
    PtrClassicFrameLayout mDevPullRefreshView;

    @Inject
    protected DeviceAlarmPresenter mDeviceAlarmPresenter;

    /**
     * Shared with the adapter, so it is cleared and extended in place.
     */
    private List<DeviceAlarmInfo> mAlarmInfoList   = new ArrayList<>();
    private DeviceAlarmAdapter    mAlarmAdapter;
    private DeviceData            mDeviceData;
    /**
     * A page shorter than this marks the end of the log.
     */
    private final int             LOAD_PAGE_SIZE  = 100;
    /**
     * The page to request next. It starts at 1 and becomes the last received page plus one.
     */
    private int                   mLoadPageNo     = 1;
    /**
     * Set once a page comes back empty or short. It blocks load-more until a pull resets it.
     */
    private boolean               mLoadFinish     = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));

        mDeviceData = (DeviceData) getIntent()
                .getSerializableExtra("INTENT_DEVICE");

        // The adapter must exist before setListener attaches its load-more callback and before the
        // first page arrives.
        initSubListView();

        setListener();

        // Requests the first page, whose result lands in onAlarmList.
        refreshAlarmData();
    }

    private void initSubListView() {
        mAlarmAdapter = new DeviceAlarmAdapter(mContext, mAlarmInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAlarmInfoListView.setLayoutManager(layoutManager);
        mAlarmInfoListView.setAdapter(mAlarmAdapter);

        mDevPullRefreshView.getHeader()
                .setStyle(R.drawable.icon_refresh_dropdown, getResources()
                                .getColor(R.color.theme_normal),
                        getResources()
                                .getDrawable(R.drawable.animated_progress_style_blue));
    }

    private void setListener() {
        // 设置下拉刷新
        mDevPullRefreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mAlarmInfoListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging before the request so the reply is treated as page 1 and replaces
                // the old rows.
                mLoadPageNo = 1;
                mLoadFinish = false;
                refreshAlarmData();
            }
        });

        mAlarmAdapter.setOnItemClickListener(new DeviceAlarmAdapter.OnItemListener() {
            @Override
            public void onItemLoadMore() {
                // Ignores load-more once the last page has been received.
                if (!mLoadFinish) {
                    refreshAlarmData();
                }
            }
        });
    }

    private void refreshComplete() {
        if (null != mDevPullRefreshView && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    private void refreshAlarmData() {
        // Uses the device's did, not its id. This relies on the "INTENT_DEVICE" extra having been
        // read in init.
        mDeviceAlarmPresenter.getAlarmLog(mDeviceData.getDid(), LOAD_PAGE_SIZE, mLoadPageNo);
    }

    @Override
    public void onAlarmList(int pageNo, List<DeviceAlarmInfo> deviceAlarmInfoList) {
        // Example: page 1 returns 100 entries, so loading continues with page 2. Page 2 returns
        // 37, so loading stops, the next page becomes 3 and the list holds 137 entries.
        mLoadFinish = deviceAlarmInfoList.isEmpty() || deviceAlarmInfoList.size() < LOAD_PAGE_SIZE;
        mLoadPageNo = pageNo + 1;
        // Only page 1 clears the list, so a refresh replaces the rows while later pages append to
        // them.
        if (pageNo == 1) {
            mAlarmInfoList.clear();
        }
        mAlarmInfoList.addAll(deviceAlarmInfoList);
        if (mAlarmAdapter != null) {
            // Passes the end-of-log flag along with the redraw of the new rows.
            mAlarmAdapter.refreshList(mLoadFinish);
        }
        refreshComplete();
    }

    @Override
    public void onErrorResult(String errCode, String msg) {
        showToast(msg + errCode);
        // Ends the pull animation on failure too. Paging state is left unchanged, so the next
        // load-more asks for the same page again.
        refreshComplete();
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Hands the injected presenter to the base class.
        return new IMvpPresenter[]{mDeviceAlarmPresenter};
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
    protected int getContentViewId() {
        return R.layout.activity_device_alarm_all;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }
}
