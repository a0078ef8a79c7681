/*
 * Shows devices in a two-column grid with pull-to-refresh, but loads nothing itself: a pull calls
 * the HomeFragment's refreshDeviceList, and the new list comes back through refreshList, which
 * refills the held list, updates the adapter and empty text, and ends the spinner. A tap opens
 * DeviceSubControlActivity for that device, and a long press passes it to
 * HomeFragment.toDelDevice. newInstance must run first, because it sets the HomeFragment that
 * pulls and long presses call into.
 */
package cn.com.welvaren.expert.app.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.broadlink.tool.libs.common.app.activity.BLBaseFragment;
import cn.com.broadlink.tool.libs.common.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrDefaultHandler;
import cn.com.broadlink.tool.libs.common.pull.PtrFrameLayout;
import cn.com.broadlink.tool.libs.common.pull.PtrHandler;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.activity.DeviceSubControlActivity;
import cn.com.welvaren.expert.app.adapter.DeviceListAdapter;
import cn.com.welvaren.expert.app.data.DeviceData;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceFragment extends BLBaseFragment {

	@BindView(R.id.rlv_device_list)
	RecyclerView mDeviceListView;
	@BindView(R.id.pull_refresh_device)
	PtrClassicRefreshLayout mDevPullRefreshView;
	@BindView(R.id.tv_empty)
	TextView mEmptyView;

	/**
	 * Static, so all instances share the HomeFragment from the latest newInstance call.
	 */
	private static HomeFragment mHomeFragment;
	/**
	 * The adapter gets this same list object and refreshList refills it in place, so click
	 * positions index what the grid shows.
	 */
	private List<DeviceData> mDeviceInfoList = new ArrayList<>();
	private DeviceListAdapter mDeviceAdapter = null;

	public static SubDeviceFragment newInstance(HomeFragment homeFragment) {
		mHomeFragment = homeFragment;
		return new SubDeviceFragment();
	}

	@Override
	protected View getContentView() {
		return LayoutInflater.from(mContext).inflate(R.layout.fragment_sub_device_list, null);
	}

	@Override
	protected void init() {
		// setListener attaches to the adapter that initDeviceView creates, so it must come after
		// it.
		initDeviceView();
		initPullRefreshView();
		setListener();
	}

	private void initDeviceView() {
		mDeviceAdapter = new DeviceListAdapter(mContext, mDeviceInfoList);
		GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
		mDeviceListView.setLayoutManager(layoutManager);
		mDeviceListView.setAdapter(mDeviceAdapter);
	}

	private void initPullRefreshView() {
		mDevPullRefreshView.getHeader().setStyle(R.drawable.icon_refresh_dropdown, getResources().getColor(R.color.theme_normal),
				getResources().getDrawable(R.drawable.animated_progress_style_blue));
		mDevPullRefreshView.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mDeviceListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The spinner keeps turning after this returns and stops only when refreshList
				// runs and calls refreshComplete.
				mHomeFragment.refreshDeviceList();
			}
		});
	}

	private void refreshComplete() {
		// Skips when the view is unbound or no pull is running, as when a list arrives without a
		// pull.
		if (mDevPullRefreshView != null && mDevPullRefreshView.isRefreshing()) {
			mDevPullRefreshView.refreshComplete();
		}
	}

	private void setListener() {
		mDeviceAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				DeviceData deviceInfo = mDeviceInfoList.get(position);
				toDeviceControl(deviceInfo);
			}

			@Override
			public void onItemLongClick(int position) {
				DeviceData deviceInfo = mDeviceInfoList.get(position);
				mHomeFragment.toDelDevice(deviceInfo);
			}
		});
	}

	private void toDeviceControl(DeviceData deviceInfo) {
		Intent intent = new Intent(mContext, DeviceSubControlActivity.class);
		intent.putExtra("INTENT_DEVICE", deviceInfo);
		startActivity(intent);
	}

	public void refreshList(List<DeviceData> datas) {
		mDeviceInfoList.clear();
		// A null datas throws from addAll after the old entries were already cleared.
		mDeviceInfoList.addAll(datas);

		// A list can arrive before init has run, so the adapter is built here if it is missing
		// and the view is bound; otherwise init builds it from the held list.
		if (mDeviceAdapter == null) {
			if (mDeviceListView == null) {
				return;
			}
			initDeviceView();
		}
		mDeviceAdapter.refreshList(mDeviceInfoList);

		if (mEmptyView != null) {
			// An empty list shows the empty text, while a list of three devices hides it.
			mEmptyView.setVisibility(mDeviceInfoList.isEmpty() ? View.VISIBLE : View.GONE);
		}
		refreshComplete();
	}
}
