/*
 * Shows a list of group names as filters, with at most one item highlighted, matched by id.
 * select() sets that id and chooses between the sub-type highlight and the normal highlight.
 * refreshList replaces the data and clears the selection. A tap only reports its position; the
 * adapter never changes the selection by itself.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.GroupItemData;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupAdapter extends RecyclerView.Adapter<FilterGroupAdapter.ViewHolder> {

    private List<GroupItemData> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    /**
     * A null or empty value means no row is highlighted.
     */
    private String mSelectId = null;
    /**
     * Chooses the sub-type selected drawable over the normal one for the highlighted row.
     */
    private boolean mIsSubType = false;

    public FilterGroupAdapter(Context context, List<GroupItemData> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    public void refreshList(List<GroupItemData> list) {
        this.mDataList = list;
        // After this, no row of the new list is highlighted until select() is called again.
        mSelectId = null;
        notifyDataSetChanged();
    }

    /**
     * The selection is kept by id, not position, so it follows the item if the list order changes.
     */
    public void select(boolean isSubType,String id) {
        this.mIsSubType = isSubType;
        this.mSelectId = id;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_filter_view, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupItemData menuData = mDataList.get(position);
        holder.tvName.setText(menuData.getName());

        // Example: with mSelectId "5" and rows with ids "3" and "5", only the second row is
        // highlighted.
        if(!TextUtils.isEmpty(mSelectId) && mSelectId.equals(menuData.getId())){
            holder.tvName.setBackground(mIsSubType ?
                    mContext.getDrawable(R.drawable.item_filter_sub_selected) :
                    mContext.getDrawable(R.drawable.item_filter_selected)
            );
        }else{
            // A null background clears any highlight left on a recycled holder.
            holder.tvName.setBackground(null);
        }

        // The listener is looked up when the tap happens, so it can be set after the rows are
        // bound.
        holder.tvName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                if (mOnItemClickListener != null) {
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

        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
