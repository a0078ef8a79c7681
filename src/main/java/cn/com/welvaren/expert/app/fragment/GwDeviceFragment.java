/*
 * Shows devices in a two-column grid with pull-to-refresh, and hands refreshing and long-press
 * deletion to the HomeFragment passed to newInstance. The owner pushes data in through
 * refreshList, which refills the list the adapter shares and stops the spinner. A pull only asks
 * HomeFragment to reload, so the spinner keeps turning until refreshList is next called. Tapping a
 * cell opens DeviceGwControlActivity for that DeviceData.
 */
package cn.com.welvaren.expert.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.DeviceGwControlActivity;
import cn.com.welvaren.expert.app.adapter.DeviceListAdapter;
import cn.com.welvaren.expert.app.data.DeviceData;

import java.util.ArrayList;
import java.util.List;

public class GwDeviceFragment extends BLBaseFragment {

    @BindView(R.id.rlv_device_list)
    RecyclerView      mDeviceListView;
    @BindView(R.id.tv_empty)
    TextView          mEmptyView;
    @BindView(R.id.pull_refresh_device)
    PtrClassicRefreshLayout mDevPullRefreshView;

    /**
     * The adapter and the click handlers index this same instance, so it is changed in place and
     * never reassigned.
     */
    private List<DeviceData>  mDeviceInfoList          = new ArrayList<>();
    private DeviceListAdapter mDeviceAdapter           = null;

    /**
     * Static, so each newInstance call replaces the HomeFragment that every instance's pull and
     * long-click handlers call into.
     */
    private static HomeFragment mHomeFragment;
    public static GwDeviceFragment newInstance(HomeFragment homeFragment){
        mHomeFragment = homeFragment;
        return new GwDeviceFragment();
    }


    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_gw_device_list, null);
    }

    @Override
    protected void init() {
        // setListener uses mDeviceAdapter, which initDeviceView creates, so this order is
        // required.
        initDeviceView();
        initPullRefreshView();
        setListener();
    }

    private void initDeviceView() {
        mDeviceAdapter = new DeviceListAdapter(mContext, mDeviceInfoList);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mDeviceListView.setLayoutManager(manager);
        mDeviceListView.setAdapter(mDeviceAdapter);
    }

    private void initPullRefreshView() {
        mDevPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal), getResources().getDrawable(R.drawable.animated_progress_style_blue));
        mDevPullRefreshView.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mHomeFragment.refreshDeviceList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the grid itself rather than the content argument, so a pull starts only
                // once the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDeviceListView, header);
            }

        });
    }

    private void refreshComplete() {
        // The checks let refreshList call this after the views are unbound, or when no pull is
        // running, without effect.
        if (mDevPullRefreshView != null && mDevPullRefreshView.isRefreshing()) {
            mDevPullRefreshView.refreshComplete();
        }
    }

    private void setListener() {
        mDeviceAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The position indexes mDeviceInfoList directly, which works because the adapter
                // was built over this same list.
                toDeviceControl(mDeviceInfoList.get(position));
            }

            @Override
            public void onItemLongClick(int position) {
                mHomeFragment.toDelDevice(mDeviceInfoList.get(position));
            }
        });
    }

    private void toDeviceControl(DeviceData deviceInfo) {
        Intent intent = new Intent();
        intent.setClass(mContext, DeviceGwControlActivity.class);
        // putExtra needs DeviceData to be Parcelable or Serializable for this call to compile.
        intent.putExtra("INTENT_DEVICE", deviceInfo);
        startActivity(intent);
    }

    /**
     * Can run before init or after the views are unbound; then only the list is kept, otherwise
     * the adapter is built on demand if missing. The list is cleared and refilled
     * in place so the adapter's reference stays valid. An empty input shows the empty view and
     * still ends the spinner.
     */
    public void refreshList(List<DeviceData> datas){
        // A null datas makes addAll throw after the old entries are already cleared.
        mDeviceInfoList.clear();
        mDeviceInfoList.addAll(datas);
        if(mDeviceListView == null || mEmptyView == null){
            return;
        }
        if(mDeviceAdapter == null){
            initDeviceView();
        }
        mDeviceAdapter.refreshList(mDeviceInfoList);
        // For example, three devices hide the text view and zero devices show it.
        mEmptyView.setVisibility(mDeviceInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshComplete();
    }
}
