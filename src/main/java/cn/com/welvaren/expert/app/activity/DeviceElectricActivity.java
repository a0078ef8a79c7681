/*
 * Shows a device's electricity use for the last seven days, month or year. init reads the device
 * from the intent and asks the injected presenter for "day" statistics; each tab selection asks
 * again with "day", "mon" or "year". Results come back through onElectricParse, which passes the
 * records to DeviceElectricWrap to build bar labels and entries. The value listener draws the
 * total chart and, for month and year, a second chart; in day mode a list of records is shown
 * instead. Selecting a bar in either chart scrolls the other chart to the same point.
 */
package cn.com.welvaren.expert.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseActivity;
import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.DeviceSubItemAdapter;
import cn.com.welvaren.expert.app.contract.IDeviceElectricMvpView;
import cn.com.welvaren.expert.app.data.DeviceData;
import cn.com.welvaren.expert.app.data.DeviceElectricWrap;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.app.presenter.DeviceElectricPresenter;
import cn.com.welvaren.expert.app.view.BarChartView;
import cn.com.welvaren.expert.platform.service.data.DevElectricInfo;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceElectricActivity extends BLBaseActivity implements IDeviceElectricMvpView {

    @BindView(R.id.date_tabs_layout)
    TabLayout mDeviceTabView;

    @BindView(R.id.tv_total_wh)
    TextView  mTotalWh;

    @BindView(R.id.tv_total_wh_sub)
    TextView  mTotalWhSub;

    @BindView(R.id.tv_total_wh1)
    TextView mTotalWh1;

    @BindView(R.id.tv_total_wh2)
    TextView mTotalWh2;

    @BindView(R.id.tv_total_wh3)
    TextView mTotalWh3;

    @BindView(R.id.tv_total_wh4)
    TextView mTotalWh4;

    @BindView(R.id.chart_bar)
    BarChart  mBarChartTotal;

    @BindView(R.id.chart_bar_part)
    BarChart mBarChartPart;

    @BindView(R.id.rlv_electric_part)
    RecyclerView mElectricPartListView;

    @BindView(R.id.layout_part_chart)
    RelativeLayout mLayoutPartChart;

    @BindView(R.id.layout_part_list)
    RelativeLayout mLayoutPartList;


    /**
     * Injected in onCreate ahead of super.onCreate, so it is available to code run while the base
     * class is created.
     */
    @Inject
    DeviceElectricPresenter   mDeviceElectricPresenter;

    private DeviceData        mDeviceData;

    private BarChartView      mBarChartView;

    private String[]          mTabTitle;

    /**
     * Backing list shared with mItemAdapter; refreshDayElectric refills it in place rather than
     * replacing it.
     */
    private List<DeviceSubItemData> mElectricItemList = new ArrayList<>();

    private DeviceSubItemAdapter mItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to precede super.onCreate so that the presenter field is set before any
        // setup in the base class can reach it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_electric;
    }

    @Override
    protected void init() {
        setStatusBar(getResources().getColor(R.color.white));
        mDeviceData = (DeviceData) getIntent().getSerializableExtra("INTENT_DEVICE");
        mBarChartView = new BarChartView(mContext);
        initView();
        setListener();
        // The tab listener is attached after the tabs are added, so the first load comes from here
        // rather than from a tab selection.
        queryData(0);
    }

    private void initView(){
        mTabTitle = new String[]{getString(R.string.last_seven_days),
                getString(R.string.last_one_month), getString(R.string.last_one_year)
        };
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[0]));
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[1]));
        mDeviceTabView.addTab(mDeviceTabView.newTab().setText(mTabTitle[2]));
        mDeviceTabView.setTabRippleColorResource(R.color.transparent);

        initListView();
    }

    private void initListView(){
        mItemAdapter = new DeviceSubItemAdapter(this, mElectricItemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mElectricPartListView.setLayoutManager(layoutManager);
        mElectricPartListView.setAdapter(mItemAdapter);
    }

    private void setListener(){
        mDeviceTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 map to day, mon and year in queryData; reselecting the
                // current tab does not reload.
                queryData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBarChartTotal.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(mBarChartPart == null || mBarChartPart.getData() == null){
                    return;
                }
                // Centers the part chart on the selected bar's x and y, using that chart's data
                // set at the same index, with a 500 ms animation; the guard skips this until the
                // part chart has data.
                mBarChartPart.centerViewToAnimated(e.getX(), e.getY(),
                        mBarChartPart.getData().getDataSetByIndex(h.getDataSetIndex())
                                .getAxisDependency(), 500);

            }

            @Override
            public void onNothingSelected() {

            }
        });

        mBarChartPart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(mBarChartTotal == null || mBarChartTotal.getData() == null){
                    return;
                }

                // Mirror of the handler above, so selecting a bar in the part chart moves the
                // total chart to the same point.
                mBarChartTotal.centerViewToAnimated(e.getX(), e.getY(),
                        mBarChartTotal.getData().getDataSetByIndex(h.getDataSetIndex())
                                .getAxisDependency(), 500);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void queryData(int position) {
        // Any position outside 0 to 2 falls back to "day".
        String type = "day";
        switch (position){
            case 0:
                type = "day";
                break;
            case 1:
                type = "mon";
                break;
            case 2:
                type = "year";
                break;
        }
        mDeviceElectricPresenter.getElectricStatistics(mDeviceData.getDid(), type);
    }

    private void initBarView(){
        mBarChartView.initBarChartView(mBarChartTotal, new ArrayList<String>(), true, new ArrayList<BarEntry>());
        mBarChartView.initBarChartView(mBarChartPart, new ArrayList<String>(), false, new ArrayList<BarEntry>());
    }

    /**
     * Callback from DeviceElectricWrap with one label per bar. A chart is redrawn only when its
     * entry count matches the label count; otherwise it keeps its earlier contents.
     */
    private DeviceElectricWrap.ValueListener mValueListener = new DeviceElectricWrap.ValueListener() {
        @Override
        public void onChartValue(String type, List<String> labels, List<BarEntry> total, List<BarEntry> totalSub) {
            BLLogUtils.d("final-labels: " + JSON.toJSONString(labels));
            BLLogUtils.d("final-total: " + JSON.toJSONString(total));
            BLLogUtils.d("final-totalSub: " + JSON.toJSONString(totalSub));
            if(labels.size() == total.size()) {
                mBarChartView.initBarChartView(mBarChartTotal, labels, true, total);
            }
            if(mBarChartTotal != null && mBarChartTotal.getData() != null){
                // Uses the entry count as the x position, for example 7 for seven bars, so the
                // view moves to the end where the latest period is.
                mBarChartTotal.moveViewToX(mBarChartTotal.getData().getEntryCount());
            }
            // In day mode the part chart is hidden and the record list is shown in its place;
            // month and year reverse this.
            if("day".equals(type)){
                mLayoutPartChart.setVisibility(View.GONE);
                mLayoutPartList.setVisibility(View.VISIBLE);
            } else {
                mLayoutPartChart.setVisibility(View.VISIBLE);
                mLayoutPartList.setVisibility(View.GONE);
                if(labels.size() == totalSub.size()) {
                    mBarChartView.initBarChartView(mBarChartPart, labels, false, totalSub);
                }
                if(mBarChartPart != null && mBarChartPart.getData() != null){
                    mBarChartPart.moveViewToX(mBarChartPart.getData().getEntryCount());
                }
            }
        }
    };

    private void refreshDayElectric(List<DevElectricInfo> electricInfoList){
        mElectricItemList.clear();
        // Walks backward, so the list shows the records in reverse of the received order: records
        // A, B and C appear as C, B and A.
        for(int i = electricInfoList.size() -1; i >= 0; i--){
            DevElectricInfo electricInfo = electricInfoList.get(i);
            // Power is turned into text by string concatenation, with no unit or rounding.
            DeviceSubItemData itemData = new DeviceSubItemData(electricInfo.getTimeStr(), "" + electricInfo.getPower());
            mElectricItemList.add(itemData);
        }
        mItemAdapter.refreshList(mElectricItemList);
    }

    @Override
    public void onElectricParse(String type, List<DevElectricInfo> electricInfoList) {
        BLLogUtils.i("userName: " + type);
        BLLogUtils.d("electricList: " + electricInfoList.size());

        // Chart data is rebuilt for every range, while the record list is refreshed only for day.
        DeviceElectricWrap.getInstance().getBarChartValue(type, electricInfoList, mValueListener);

        if("day".equals(type)){
            refreshDayElectric(electricInfoList);
        }
    }

    @Override
    public void onErrorResult(String errorCode, String errorMessage) {
        // The message is followed directly by the code, with no separator between them.
        showToast(errorMessage + errorCode);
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
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Hands the injected presenter to the base class.
        return new IMvpPresenter[]{mDeviceElectricPresenter};
    }
}
