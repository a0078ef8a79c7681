/*
 * Shows the log records of one device for one date and lets the user step between the date-time
 * entries that come back. init reads the device, date, detail label and parameter from the Intent
 * and fills the header. It then asks the injected presenter for the task log and sets up the list.
 * The presenter answers through onReportLogParse, which stores the date-time keys and a map from
 * each key to its rows. The arrow buttons move mCurrentPosition over those keys, and the adapter
 * is refreshed from the map for the selected key.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.DeviceSubItemAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceReportMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.app.presenter.DeviceReportPresenter;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 历史记录详情
 *
 */
public class HistoryRecordActivity extends BLBaseActivity implements IDeviceReportMvpView {
    @BindView(R.id.tv_query_date)
    TextView mQueryDateView;
    @BindView(R.id.tv_query_detail)
    TextView mQueryDetailView;
    @BindView(R.id.rlv_record)
    RecyclerView mRecordListView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.rl_select)
    RelativeLayout mSelectView;

    private String mQueryDate;
    private String mQueryDetail;
    /**
     * Holds the caller's parameter. For frozen queries it is replaced by the literal "name", and
     * the original value moves into the separate param argument.
     */
    private String mQueryParam;
    private DeviceData mDeviceData;
    private DeviceSubItemAdapter mStateItemAdapter;

    @Inject
    DeviceReportPresenter mDeviceReportPresenter;

    /**
     * Only the first page, 0, is requested, with up to 100 entries; no later page is asked for
     * here.
     */
    private int PAGE = 0;
    private int PAGE_LIMIT = 100;
    /**
     * Maps each date-time string to the rows shown for it. Each parse callback replaces the whole
     * map.
     */
    private HashMap<String, List<DeviceSubItemData>> mLogStateMap = new HashMap<>();
    private List<String> mDateTimeList = new ArrayList<>();
    /**
     * Index into mDateTimeList of the entry now on screen. selectDate keeps it between 0 and
     * size-1.
     */
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter field is already set when the
        // base onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history_record;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mQueryDate = getIntent().getStringExtra("INTENT_DATE");
        mQueryDetail = getIntent().getStringExtra("INTENT_TYPE");
        mQueryParam = getIntent().getStringExtra("INTENT_PARAM");
        mQueryDateView.setText(mQueryDate);
        mQueryDetailView.setText(mQueryDetail);

        queryHistoryLog();
        initSubListView();
    }

    private void initSubListView() {
        mStateItemAdapter = new DeviceSubItemAdapter(mContext, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecordListView.setLayoutManager(layoutManager);
        mRecordListView.setAdapter(mStateItemAdapter);
    }

    private void queryHistoryLog() {
        // With no device or no parameter, no request is sent and onReportLogParse never runs.
        if ((mDeviceData == null) || TextUtils.isEmpty(mQueryParam)) {
            return;
        }
        String startDate = mQueryDate;
        String endDate = mQueryDate;
        String logType;
        String param = "";
        // A detail label that contains this text selects the "frozen" log type; any other label
        // selects "event".
        if (mQueryDetail.contains("冻结信息")) {
            logType = "frozen";
            param = mQueryParam;
            mQueryParam = "name";
            // Monthly frozen data: query the whole month
            if (param.contains("mon") && !TextUtils.isEmpty(mQueryDate)) {
                // For a date of the form A-B-C, lastIndexOf finds the dash before C, so the range
                // becomes A-B-1 to A-B-31. Day 31 is used as the end for every month.
                int i = mQueryDate.lastIndexOf("-");
                startDate = mQueryDate.substring(0, i) + "-1";
                endDate = mQueryDate.substring(0, i) + "-31";
            }
        } else {
            logType = "event";
        }
        // The arguments are device id, gateway id, query name, log type, extra param, null, start,
        // end, page and limit. Results come back through onReportLogParse or onErrorResult.
        mDeviceReportPresenter.getDevTaskLog(mDeviceData.getDid(), mDeviceData.getGatewayDid(),
                mQueryParam, logType, param, null, startDate, endDate, PAGE, PAGE_LIMIT);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    protected void selectDate(View view) {
        // iv_left moves to the next index in the list and iv_right to the previous one.
        switch (view.getId()) {
            case R.id.iv_left:
                if (mCurrentPosition < mDateTimeList.size()) {
                    mCurrentPosition++;
                }
                break;
            case R.id.iv_right:
                if (mCurrentPosition >= 0) {
                    mCurrentPosition--;
                }
                break;
            default:
                break;
        }
        // Example with 3 entries at index 2: left moves the index to 3, which is out of range, so
        // the toast shows and the index steps back to 2. At index 0, right gives -1, which is
        // restored to 0.
        if (mCurrentPosition < mDateTimeList.size() && mCurrentPosition >= 0) {
            selectDateTimeUpdate(mDateTimeList.get(mCurrentPosition));
        } else {
            showToast("没有数据了~");
            if (mCurrentPosition == mDateTimeList.size()) {
                mCurrentPosition--;
            } else if (mCurrentPosition == -1) {
                mCurrentPosition++;
            }
        }
    }

    private void selectDateTimeUpdate(String dateTime) {
        mQueryDateView.setText(dateTime);
        // If a date-time has no entry in the map, the list keeps its old rows while the header
        // shows the new text.
        List<DeviceSubItemData> deviceSubItemDataList = mLogStateMap.get(dateTime);
        if (deviceSubItemDataList != null) {
            mStateItemAdapter.refreshList(deviceSubItemDataList);
        }
    }

    @Override
    public void onReportLogParse(String did, List<String> dateTimes, HashMap<String, List<DeviceSubItemData>> logStateMap) {
        // The date-times are appended to the existing list, while mLogStateMap is replaced
        // outright.
        mDateTimeList.addAll(dateTimes);
        mLogStateMap = logStateMap;
        if (mDateTimeList.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mSelectView.setVisibility(View.VISIBLE);
            // The first display uses the current cursor, which is 0 unless the user has already
            // stepped.
            selectDateTimeUpdate(mDateTimeList.get(mCurrentPosition));
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mSelectView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onErrorResult(String did, String errorCode) {
        // The toast shows the error code followed directly by the device id, with no separator.
        showToast(errorCode + did);
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mDeviceReportPresenter};
    }

    @Override
    public void showProgressView() {
        showLoading(getString(R.string.query_ing));
    }

    @Override
    public void dismissProgressView() {
        hideLoading();
    }

}
