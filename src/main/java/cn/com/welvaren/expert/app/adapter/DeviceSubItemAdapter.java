/*
 * Shows a device's sub-items as rows with a name on the left and a status value on the right. A
 * divider appears under every row except the last. refreshList replaces the list reference and
 * redraws.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.DeviceSubItemData;
import cn.com.welvaren.expert.tool.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceSubItemAdapter extends RecyclerView.Adapter<DeviceSubItemAdapter.ViewHolder> {

    private List<DeviceSubItemData> mDataList = new ArrayList<>();

    private Context mContext;

    public DeviceSubItemAdapter(Context context, List<DeviceSubItemData> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    public void refreshList(List<DeviceSubItemData> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_sub_item_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        DeviceSubItemData data = mDataList.get(position);
        holder.mLeftText.setText(data.getName());
        // In every case one of the branches below overwrites this text.
        holder.mRightText.setText(TextUtils.isEmpty(data.getStatus())?"":data.getStatus());
        // A state of -1 shows an empty value whatever the status holds. Any other state shows the
        // status, or "-" when CommonUtils.isValueNull reports it empty.
        if(data.getState()==-1){
            holder.mRightText.setText("");
        }else{
            holder.mRightText.setText(CommonUtils.isValueNull(data.getStatus())?"-":data.getStatus());
        }

        // With 3 rows, the divider shows under rows 0 and 1 and is hidden under row 2.
        holder.mDividerView.setVisibility(position == mDataList.size() - 1?View.GONE:View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mLeftText;
        private TextView mRightText;
        private View mDividerView;

        public ViewHolder(View view) {
            super(view);
            mLeftText = view.findViewById(R.id.tv_left);
            mRightText = view.findViewById(R.id.tv_right);
            mDividerView = view.findViewById(R.id.v_divider);
        }
    }


}
