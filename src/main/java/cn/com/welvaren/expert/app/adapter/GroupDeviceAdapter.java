/*
 * Lists DeviceInfo entries for picking devices: each row shows a name chosen by fallback, and a
 * check mark when the device's id is in the selected-id list. The caller sets the selection
 * through selectDevice and receives row taps by position. The adapter itself never changes the
 * selection.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.platform.service.data.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceAdapter extends RecyclerView.Adapter<GroupDeviceAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;
    private List<DeviceInfo> mDataList  = new ArrayList<DeviceInfo>();
    /**
     * Ids of the devices to mark as selected, matched against DeviceInfo.getId() with contains; an
     * empty list marks no row.
     */
    private List<String> mSelectId = new ArrayList<>();
    public GroupDeviceAdapter(Context context, List<DeviceInfo> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }


    public void refreshList(List<DeviceInfo> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the caller's list and rebinds all rows so the check marks follow
     * it.
     */
    public void selectDevice(List<String> id) {
        mSelectId = id;
        notifyDataSetChanged();
    }
    @Override
    public GroupDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_device_list, parent, false);
        return new GroupDeviceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupDeviceAdapter.ViewHolder holder, final int position) {

        DeviceInfo info = mDataList.get(position);

        String showName = info.getDisplayname();
        String name = info.getName();

        // Name fallback order is display name, then name, then UUID. For example, an empty display
        // name with a name of "Lamp" shows "Lamp"; the UUID is used only when both are empty.
        if (TextUtils.isEmpty(showName)) {
            showName = name;
        }
        // 没有名称时显示UUID
        if(TextUtils.isEmpty(showName)) {
            if (!TextUtils.isEmpty(info.getUuid())) {
                showName = info.getUuid();
            }
        }

        holder.tvName.setText(showName);
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (mSelectId.contains(info.getId())) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelect.setVisibility(View.GONE);
        }

        // The tap handler is attached only if a listener exists at bind time, so the listener
        // should be set before rows are bound.
        if (mOnItemClickListener != null) {
            holder.itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView      ivIcon;
        private ImageView      ivSelect;
        private TextView       tvName;
        private RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
