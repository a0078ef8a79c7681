/*
 * Lists shared devices with their name, model, how many people each is shared with, and the first
 * image URL. A tap on a row reports its position to OnItemClickListener. The listener is checked
 * at tap time, so it may be set after binding. refreshList swaps in a new list and redraws.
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
import cn.com.broadlink.tool.libs.common.gilde.GlideApp;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.platform.service.data.DeviceShareInfo;

import java.util.List;

public class DeviceSharedListAdapter extends RecyclerView.Adapter<DeviceSharedListAdapter.ViewHolder> {

    /**
     * No default value is set, so the constructor must receive a non-null list because
     * getItemCount calls size() on it.
     */
    private List<DeviceShareInfo> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public DeviceSharedListAdapter(Context context, List<DeviceShareInfo> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    public void refreshList(List<DeviceShareInfo> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_share_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        DeviceShareInfo sharedInfo = mDataList.get(position);
        holder.tvName.setText(sharedInfo.getName());
        holder.tvModel.setText(sharedInfo.getModel());
        // A positive count is formatted as a number followed by "人", so 3 gives "3人". Zero or a
        // negative count shows "无".
        if(sharedInfo.getSharedNumber()>0) {
            holder.tvCount.setText(String.format("%d人", sharedInfo.getSharedNumber()));
        }else{
            holder.tvCount.setText("无");
        }

        loadDevicePic(holder,sharedInfo);

        // A listener is set on every row. The null check happens at tap time, unlike
        // DeviceListAdapter, which checks at bind time.
        holder.rlItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Only the first URL is loaded, and m_gateway is shown if loading fails. When the URL is empty
     * nothing is loaded, so a recycled row keeps its old image.
     */
    private void loadDevicePic(final ViewHolder holder, DeviceShareInfo sharedInfo){
        String devPicUrl = sharedInfo.getDevPicUrl();
        if(!TextUtils.isEmpty(devPicUrl)) {
            String[] split = devPicUrl.split(",");
            // split drops trailing empty strings, so "," gives a zero-length array. The whole
            // string is then used as the URL. "a,b" gives "a".
            String image = split.length>0?split[0]:devPicUrl;
            GlideApp.with(mContext).load(image).error(R.mipmap.m_gateway).into(holder.ivIcon);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row layout, its three text views and the icon, looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlItem;
        TextView tvName;
        TextView tvModel;
        TextView tvCount;
        ImageView ivIcon;

        public ViewHolder(View view) {
            super(view);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvModel = (TextView) view.findViewById(R.id.tv_model);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
