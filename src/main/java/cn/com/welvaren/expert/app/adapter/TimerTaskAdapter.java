/*
 * Lists TimerTaskData entries as timer rows, each with a title, a time, a subtitle and an on/off
 * switch image. Each bind builds the subtitle from the index, week name, action name and date,
 * putting "-" in place of missing parts. Taps on the title view and on the switch image reach the
 * listener as separate callbacks carrying the row position, and the caller decides what editing or
 * toggling means.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.TimerTaskData;
import cn.com.welvaren.expert.app.view.BLSingleItemView;

import java.util.ArrayList;
import java.util.List;

public class TimerTaskAdapter extends RecyclerView.Adapter<TimerTaskAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;
    /**
     * Timer rows to show; the constructor's list replaces the empty default, so it must be
     * non-null for getItemCount.
     */
    private List<TimerTaskData> mTimerList = new ArrayList<TimerTaskData>();

    public TimerTaskAdapter(Context context, List<TimerTaskData> mTimerList) {
        this.mContext = context;
        this.mTimerList = mTimerList;
    }


    public void refreshList(List<TimerTaskData> mTimerList) {
        this.mTimerList = mTimerList;
        notifyDataSetChanged();
    }

    @Override
    public TimerTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timer_task_list, parent, false);
        return new TimerTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimerTaskAdapter.ViewHolder holder, final int position) {

        TimerTaskData timerTaskData = mTimerList.get(position);

        int index = timerTaskData.getIndex();
        String taskName = timerTaskData.getTaskName();
        String weekName = timerTaskData.getWeekName();
        String timeDate = timerTaskData.getTimeDate();
        String timeHourMin = timerTaskData.getTimeHourMin();
        String actionName = timerTaskData.getActionName();

        holder.mTimerType.setText(taskName);
        // Missing hour-minute text is shown as "-" rather than left blank.
        holder.mTimerTime.setText(TextUtils.isEmpty(timeHourMin) ? "-" : timeHourMin);

        // Index 0 shows only the week name. Any other index shows the action and the schedule
        // joined by "、", using the week name when present and the date otherwise. E.g. action
        // "Open" with week "Mon" gives "Open、Mon"; with an empty week and an empty date it gives
        // "Open、-".
        if(index==0){
            holder.mTimerSub.setText(TextUtils.isEmpty(weekName) ? "-" : weekName);
        } else {

            if(TextUtils.isEmpty(weekName)){
                holder.mTimerSub.setText(String.format("%s、%s",TextUtils.isEmpty(actionName) ? "-" : actionName,TextUtils.isEmpty(timeDate) ? "-" : timeDate));
            } else {
                holder.mTimerSub.setText(String.format("%s、%s",TextUtils.isEmpty(actionName) ? "-" : actionName,TextUtils.isEmpty(weekName) ? "-" : weekName));
            }
        }

        String enable = timerTaskData.getEnable();

        // Only the exact string "yes" turns the switch image on; empty, null or any other value,
        // such as "Yes", shows it off.
        if (!TextUtils.isEmpty(enable) && enable.equals("yes")) {
            holder.mTimerEnable.setImageResource(R.mipmap.icon_switch_on);
        } else {
            holder.mTimerEnable.setImageResource(R.mipmap.icon_switch_off);
        }

        // Both handlers are attached only if a listener exists at bind time, so the listener
        // should be set before rows are bound.
        if (mOnItemClickListener != null) {
            holder.mTimerType.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });

            holder.mTimerEnable.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onEnableClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTimerList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        BLSingleItemView    mTimerType;
        TextView            mTimerTime;
        TextView            mTimerSub;
        ImageView           mTimerEnable;

        public ViewHolder(View view) {
            super(view);
            mTimerType = (BLSingleItemView) view.findViewById(R.id.sv_timer);
            mTimerTime = (TextView) view.findViewById(R.id.tv_timer_time);
            mTimerSub = (TextView) view.findViewById(R.id.tv_timer_sub);
            mTimerEnable = (ImageView) view.findViewById(R.id.iv_timer_enable);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onEnableClick(int position);
    }

}
