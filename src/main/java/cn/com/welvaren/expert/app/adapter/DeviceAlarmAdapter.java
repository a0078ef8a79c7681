/*
 * Shows device alarms in a RecyclerView, grouped by date. The date header and its count appear
 * only on the first row of each run of equal dates, so alarms with the same date must be next to
 * one another in the list. The last row also shows a load-more footer whose text follows the flag
 * passed to refreshList(boolean). Tapping that footer calls OnItemListener.onItemLoadMore(). The
 * list is kept by reference, so the caller changes it and then calls refreshList to redraw.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.platform.service.data.DeviceAlarmInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmAdapter extends RecyclerView.Adapter<DeviceAlarmAdapter.ViewHolder> {

    /**
     * Set to true by the caller once no further pages exist. The footer then shows the empty-data
     * text instead of the load-more text.
     */
    private boolean mLoadComplete = false;

    private List<DeviceAlarmInfo> mDataList = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Context mContext;

    public DeviceAlarmAdapter(Context context, List<DeviceAlarmInfo> dataList) {
        // The field holds the caller's list object itself, so later additions to it show up after
        // a redraw.
        this.mDataList = dataList;
        this.mContext = context;
    }

    /**
     * Only the flag changes here. New items must already be in the shared list for them to appear.
     */
    public void refreshList(boolean loadComplete) {
        this.mLoadComplete = loadComplete;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_alarm_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DeviceAlarmInfo alarmInfo = mDataList.get(position);
        // Example: dates A, A, B give headers on rows 0 and 2 only. Every branch sets visibility
        // explicitly because a recycled holder keeps its old state.
        if(position==0){
            holder.tvAlarmDate.setVisibility(View.VISIBLE);
            holder.tvAlarmCount.setVisibility(View.VISIBLE);
        }else {
            DeviceAlarmInfo before = mDataList.get(position-1);
            // Uses string equality on getDate(), so the earlier item's date must not be null.
            if(!before.getDate().equals(alarmInfo.getDate())){
                holder.tvAlarmDate.setVisibility(View.VISIBLE);
                holder.tvAlarmCount.setVisibility(View.VISIBLE);
            }else{
                holder.tvAlarmDate.setVisibility(View.GONE);
                holder.tvAlarmCount.setVisibility(View.GONE);
            }
        }

        holder.tvAlarmDate.setText(alarmInfo.getDate());
        // The count is formatted into a string resource. Hidden rows still get the text.
        holder.tvAlarmCount.setText(String.format(mContext.getString(R.string.device_alarm_count),alarmInfo.getCount()));
        holder.tvEventName.setText(alarmInfo.getAlarmKey());
        holder.tvEventTime.setText(BLDateUtils.getStringByFormat(alarmInfo.getAlarmTime(),"MM月dd日 HH:mm:ss"));

        // Only the last position shows the footer. With 5 items, only position 4 does.
        holder.tvLoadMore.setVisibility(position == getItemCount() - 1?View.VISIBLE:View.GONE);
        holder.tvLoadMore.setText(mLoadComplete?R.string.str_data_load_empty:R.string.str_data_load_more);

        // The footer listener is attached only if one was set before binding. Rows bound earlier
        // get it on their next bind.
        if(mOnItemListener != null){
            holder.tvLoadMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    mOnItemListener.onItemLoadMore();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row's text views, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvAlarmDate;
        TextView tvAlarmCount;
        TextView tvEventName;
        TextView tvEventTime;
        TextView tvLoadMore;

        public ViewHolder(View view) {
            super(view);
            tvAlarmDate = (TextView) view.findViewById(R.id.tv_alarm_date);
            tvAlarmCount = (TextView) view.findViewById(R.id.tv_alarm_count);
            tvEventName = (TextView) view.findViewById(R.id.tv_event_name);
            tvEventTime = (TextView) view.findViewById(R.id.tv_event_time);
            tvLoadMore = (TextView) view.findViewById(R.id.tv_load_more);
        }
    }

    public void setOnItemClickListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemLoadMore();
    }

}
