/*
 * Drop-down filter panel with three linked group lists and four toggleable type buttons, reporting
 * choices to a ViewListener. The constructor inflates the layout, binds views with ButterKnife,
 * then sets up the adapters, each backed by a list this class owns and refills through
 * refreshListView. Picking a parent group empties the sub and device lists, and picking a sub
 * group empties the device list; each of these picks reports its id through onSelectGroup. A
 * device pick stays local until the confirm action sends it, with the selected types, through
 * onSure. The PopupWindow is built on first show and then reused.
 */
package cn.com.welvaren.expert.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.adapter.FilterGroupAdapter;
import cn.com.welvaren.expert.app.data.GroupItemData;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupView {
    /**
     * Tags of the type views currently toggled on, in the order they were chosen; toSure hands
     * this same list to the listener, not a copy.
     */
    private List<String> mSelectType;
    /**
     * Backing lists handed to the adapters once in initListView; refreshListView replaces their
     * contents in place and never swaps the list objects.
     */
    private List<GroupItemData> mParGroupList;
    private List<GroupItemData> mSubGroupList;
    private List<GroupItemData> mDevGroupList;

    /**
     * Last device item clicked; it is cleared whenever the device list ends up empty, so any
     * parent or sub group pick also drops it.
     */
    private GroupItemData mSelectGwDev;

    private Activity mContext;
    private View mFilterPopView;
    private PopupWindow mFilterPopupWindow;

    private FilterGroupAdapter mParGroupAdapter;
    private FilterGroupAdapter mSubGroupAdapter;
    private FilterGroupAdapter mDevGroupAdapter;

    private ViewListener mViewListener;

    @BindView(R.id.rlv_group_par)
    RecyclerView mParGroupListView;
    @BindView(R.id.rlv_group_sub)
    RecyclerView mSubGroupListView;
    @BindView(R.id.rlv_group_dev)
    RecyclerView mDevGroupListView;
    @BindViews({R.id.tv_type_1p, R.id.tv_type_2p, R.id.tv_type_3p, R.id.tv_type_4p})
    List<TextView> mTypeListView;

    public FilterPopupView(Activity context, ViewListener listener) {
        mSelectType = new ArrayList<>();
        mParGroupList = new ArrayList<>();
        mSubGroupList = new ArrayList<>();
        mDevGroupList = new ArrayList<>();

        mContext = context;
        mViewListener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout_ attributes are ignored and showPopup
        // supplies the size.
        mFilterPopView = inflater.inflate(R.layout.view_device_filter_pop, null);
        // Binding must come before initListView, which uses the bound RecyclerViews.
        ButterKnife.bind(this, mFilterPopView);

        initListView();
    }

    public void showPopupView(View view) {
        // The window that showPopup returns is kept so later calls reuse it.
        mFilterPopupWindow = showPopup(mFilterPopupWindow, mFilterPopView, view);
    }

    public void hidePopupView() {
        // Dismissing fires the dismiss listener set in showPopup, which reports onShow(false).
        if (mFilterPopupWindow != null && mFilterPopupWindow.isShowing()) {
            mFilterPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return (mFilterPopupWindow != null) && mFilterPopupWindow.isShowing();
    }

    /**
     * A null argument leaves that list unchanged, while an empty list clears it. Items are copied
     * into the owned lists, so later changes to the caller's lists are not seen.
     */
    public void refreshListView(List<GroupItemData> parList, List<GroupItemData> subList, List<GroupItemData> devList) {
        if (mParGroupAdapter != null && parList != null) {
            mParGroupList.clear();
            mParGroupList.addAll(parList);
            mParGroupAdapter.refreshList(mParGroupList);
        }

        if (mSubGroupAdapter != null && subList != null) {
            mSubGroupList.clear();
            mSubGroupList.addAll(subList);
            mSubGroupAdapter.refreshList(mSubGroupList);
        }

        if (mDevGroupAdapter != null && devList != null) {
            mDevGroupList.clear();
            mDevGroupList.addAll(devList);
            mDevGroupAdapter.refreshList(mDevGroupList);
        }

        // This is checked after the refresh, so emptying the device list by any path drops the
        // pending device choice.
        if (mDevGroupList.isEmpty()) {
            mSelectGwDev = null;
        }
    }

    private void initListView() {
        mParGroupAdapter = new FilterGroupAdapter(mContext, mParGroupList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mParGroupListView.setLayoutManager(mLayoutManager);
        mParGroupListView.setAdapter(mParGroupAdapter);

        mSubGroupAdapter = new FilterGroupAdapter(mContext, mSubGroupList);
        mLayoutManager = new LinearLayoutManager(mContext);
        mSubGroupListView.setLayoutManager(mLayoutManager);
        mSubGroupListView.setAdapter(mSubGroupAdapter);

        mDevGroupAdapter = new FilterGroupAdapter(mContext, mDevGroupList);
        mLayoutManager = new LinearLayoutManager(mContext);
        mDevGroupListView.setLayoutManager(mLayoutManager);
        mDevGroupListView.setAdapter(mDevGroupAdapter);

        setListener();
    }

    private void setListener() {
        mParGroupAdapter.setOnItemClickListener(new FilterGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GroupItemData item = mParGroupList.get(position);
                mParGroupAdapter.select(false, item.getId());
                // The parent list is left as it is (null) while the sub and device lists are
                // emptied, which also clears mSelectGwDev.
                refreshListView(null, new ArrayList<>(), new ArrayList<>());

                if (mViewListener != null) {
                    // Only the parent id is set; the other two arguments are null.
                    mViewListener.onSelectGroup(item.getId(), null, null);
                }
            }
        });

        mSubGroupAdapter.setOnItemClickListener(new FilterGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GroupItemData item = mSubGroupList.get(position);
                mSubGroupAdapter.select(true, item.getId());
                // Only the device list is emptied, so the parent and sub lists keep their
                // contents.
                refreshListView(null, null, new ArrayList<>());

                if (mViewListener != null) {
                    mViewListener.onSelectGroup(null, item.getId(), null);
                }
            }
        });

        mDevGroupAdapter.setOnItemClickListener(new FilterGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GroupItemData item = mDevGroupList.get(position);
                // No callback here; the device choice is sent only when toSure runs.
                mDevGroupAdapter.select(true, item.getId());

                mSelectGwDev = mDevGroupList.get(position);
            }
        });
    }

    private void clearTypeSelect() {
        TextView itemView;
        // Restores every type view to the unselected style before emptying the selection.
        for (int i = 0; i < mTypeListView.size(); i++) {
            itemView = mTypeListView.get(i);
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.item_round_white));
            itemView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
        }

        mSelectType.clear();
    }

    private void clearGroupSelect() {
        mSelectGwDev = null;
        refreshListView(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    private PopupWindow showPopup(PopupWindow popupWindow, View popView, View anchorView) {
        if (popupWindow == null) {
            // Full width and content height. The window is not focusable and ignores outside
            // touches, so neither those touches nor the back key close it; this class closes it
            // through hidePopupView.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            // Registered once, when the window is created, and kept for every later show.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mViewListener != null) {
                        mViewListener.onShow(false);
                    }
                }
            });
        }

        // Shown directly below the anchor with no offset.
        popupWindow.showAsDropDown(anchorView, 0, 0);

        if (mViewListener != null) {
            mViewListener.onShow(true);
        }

        return popupWindow;
    }

    @OnClick(R.id.btn_clear)
    protected void toClear() {
        // The window closes first, then the type and group state are reset, and only then does the
        // listener get onClear; clearGroupSelect empties all three lists.
        hidePopupView();
        clearTypeSelect();
        clearGroupSelect();

        if (mViewListener != null) {
            mViewListener.onClear();
        }
    }

    @OnClick({R.id.btn_sure, R.id.v_btn_cover})
    protected void toSure() {
        // Bound to both the confirm button and the cover view; it sends the selected tags and the
        // picked device id, or null when none is picked.
        hidePopupView();

        if (mViewListener != null) {
            mViewListener.onSure(mSelectType, mSelectGwDev != null ? mSelectGwDev.getId() : null);
        }
    }

    @OnClick({R.id.tv_type_1p, R.id.tv_type_2p, R.id.tv_type_3p, R.id.tv_type_4p})
    protected void toSelectType(View view) {
        TextView itemView = (TextView) view;
        // The view's tag is the type value, and a non-String tag throws ClassCastException. A
        // second tap on the same view removes it and restores the plain style.
        String selectType = (String) view.getTag();
        if (mSelectType.contains(selectType)) {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.item_round_white));
            itemView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            mSelectType.remove(selectType);
        } else {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.item_round_gray));
            itemView.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
            mSelectType.add(selectType);
        }
    }

    public interface ViewListener {
        void onShow(boolean isShow);

        void onSelectGroup(String parId, String subId, String devId);

        void onSure(List<String> types, String deviceId);

        void onClear();
    }
}
