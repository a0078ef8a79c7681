/*
 * Shows a list of GroupInfo entries, each row with the group name and its device count, plus an
 * edit mode that reveals delete and edit icons on every row. The caller supplies the list and a
 * listener. Taps on a row, its delete icon or its edit icon are reported back by position, and
 * switchEdit turns the mode on or off for all rows at once.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.platform.service.data.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes to it appear
     * only after a notify call.
     */
    private List<GroupInfo> mDataList  = new ArrayList<GroupInfo>();

    /**
     * Shared edit mode read by every bind; it is false until the first switchEdit, so the delete
     * and edit icons start hidden.
     */
    private boolean mIsEdit = false;
    public GroupAdapter(Context context, List<GroupInfo> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }


    public void refreshList(List<GroupInfo> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Flips edit mode and rebinds every row so all icons change together, then returns the new
     * state: true after the first call, false after the second.
     */
    public boolean switchEdit() {
        mIsEdit = !mIsEdit;
        notifyDataSetChanged();
        return mIsEdit;
    }
    @Override
    public GroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false);
        return new GroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupAdapter.ViewHolder holder, final int position) {

        GroupInfo groupInfo = mDataList.get(position);

        String name = groupInfo.getName();
        int deviceNum = groupInfo.getDevicenum();
        holder.tvName.setText(name);
        // Shows the count followed by a fixed suffix, e.g. a device count of 3 gives "3个设备".
        holder.tvCount.setText(String.format("%d个设备",deviceNum));
        holder.ivDel.setVisibility(mIsEdit?View.VISIBLE:View.GONE);
        holder.ivEdit.setVisibility(mIsEdit?View.VISIBLE:View.GONE);

        // Handlers are attached only if a listener is already set at bind time, so
        // setOnItemClickListener should come before rows bind; rows bound earlier get no handlers
        // until they are rebound. Each handler reports the position from the latest bind.
        if (mOnItemClickListener != null) {
            holder.ivDel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onItemDelete(position);
                }
            });

            holder.ivEdit.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onItemEdit(position);
                }
            });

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
        ImageView      ivDel;
        ImageView      ivEdit;
        TextView       tvName;
        TextView       tvCount;
        RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
            ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemDelete(int position);
        void onItemEdit(int position);
    }

}
