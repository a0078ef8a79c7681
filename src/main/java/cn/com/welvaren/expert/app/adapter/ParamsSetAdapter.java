/*
 * Lists ParamSetData entries as rows of parameter name, value and unit, and the act field decides
 * whether a row can be edited. A row whose act is empty, "set" or "all" shows a right arrow next
 * to the unit and passes taps to the listener by position. Any other act hides the arrow and
 * ignores taps.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.ParamSetData;

import java.util.ArrayList;
import java.util.List;

public class ParamsSetAdapter extends RecyclerView.Adapter<ParamsSetAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;
    private List<ParamSetData> mDataList  = new ArrayList<ParamSetData>();

    public ParamsSetAdapter(Context context, List<ParamSetData> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }


    public void refreshList(List<ParamSetData> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public ParamsSetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_param_set_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParamsSetAdapter.ViewHolder holder, final int position) {

        ParamSetData data = mDataList.get(position);

        String paramName = data.getParamName();

        String value = data.getValue();

        // Made final so the tap handler can recheck it when the row is tapped.
        final String act = data.getAct();

        String unit = data.getUnit();

        holder.tvName.setText(paramName);

        // An empty or null value is shown as an empty string, so a recycled row does not keep the
        // previous row's value.
        if (!TextUtils.isEmpty(value)) {
            holder.tvValue.setText(value);
        } else {
            holder.tvValue.setText("");
        }
        holder.tvValueUnit.setText(unit);


            // This is the tap handler's act test, negated. For example, act "get" removes the
            // arrow, while act "set" or a missing act draws the arrow to the right of the unit
            // text.
            if(!TextUtils.isEmpty(act) && !"set".equals(act) && !"all".equals(act)){
                holder.tvValueUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else{
                holder.tvValueUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_gray_right, 0);
            }
            
            // The handler is attached on every bind and checks both the listener and act only when
            // tapped, so setOnItemClickListener may be called after rows are bound.
            holder.itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemClickListener != null && (TextUtils.isEmpty(act) || "set".equals(act) || "all".equals(act))) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView       tvName;
        TextView       tvValue;
        TextView       tvValueUnit;
        RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvValueUnit = (TextView) view.findViewById(R.id.tv_value_unit);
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
