/*
 * Lists plain strings, one per row, each with a delete icon. Tapping the icon reports the row
 * position to the listener through onItemClick; the row body itself has no tap handler.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.app.listener.OnSingleClickListener;
import cn.com.welvaren.expert.R;

import java.util.List;

public class SharedUserAdapter extends RecyclerView.Adapter<SharedUserAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;
    /**
     * Has no default value, so the constructor and refreshList must be given a non-null list,
     * since getItemCount calls size() on it.
     */
    private List<String> mDataList;

    public SharedUserAdapter(Context context, List<String> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }


    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void refreshList(List<String> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public SharedUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_user_list, parent, false);
        return new SharedUserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SharedUserAdapter.ViewHolder holder, final int position) {

        String showName = mDataList.get(position);
        holder.tvName.setText(showName);

            // Attached on every bind, it checks for a listener only when tapped, so the listener
            // may be set after rows are shown. The position is the one from the latest bind, and
            // refreshList rebinds every row.
            holder.ivDelete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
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
        TextView  tvName;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
