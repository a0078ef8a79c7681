/*
 * Supplies ViewPager pages, each showing one CurrentVAData reading of voltage, current, power and
 * temperature, with "-" for any missing value. When there is more than one page, the titles get a
 * phase prefix by position: A, B and C for the first three pages. Pages are built fresh in
 * instantiateItem, keyed by their own view, and removed in destroyItem. getItemPosition makes
 * every page be rebuilt whenever refreshList calls notifyDataSetChanged.
 */
package cn.com.welvaren.expert.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.welvaren.expert.R;
import cn.com.welvaren.expert.app.data.CurrentVAData;

import java.util.ArrayList;
import java.util.List;

public class VAPagerAdapter extends PagerAdapter {

    private List<CurrentVAData> dataList = new ArrayList<>();
    private Context             mContext;
    private LayoutInflater      mInflater;

    public VAPagerAdapter(List<CurrentVAData> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Swaps in the caller's list and notifies the pager; because getItemPosition returns
     * POSITION_NONE, the shown pages are recreated from the new list.
     */
    public void refreshList(List<CurrentVAData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the page is not attached here; addView below attaches it to
        // the container before it is returned.
        View view = mInflater.inflate(R.layout.layout_status_monitor, null);
        TextView tvCurrentV = (TextView) view.findViewById(R.id.tv_current_v);
        TextView tvCurrentA = (TextView) view.findViewById(R.id.tv_current_a);
        TextView tvCurrentW = (TextView) view.findViewById(R.id.tv_current_w);
        TextView tvCurrentTmp = (TextView) view.findViewById(R.id.tv_current_tmp);

        TextView tvTitleV = (TextView) view.findViewById(R.id.tv_title_v);
        TextView tvTitleA = (TextView) view.findViewById(R.id.tv_title_a);
        TextView tvTitleW = (TextView) view.findViewById(R.id.tv_title_w);
        TextView tvTitleTmp = (TextView) view.findViewById(R.id.tv_title_tmp);

        CurrentVAData currentVAData = dataList.get(position);

        // With a single page the layout's own titles stay; phase prefixes are applied only when
        // there are two or more pages.
        if (getCount() > 1) {
            renameTitle(position, tvTitleV, tvTitleA, tvTitleW, tvTitleTmp);
        }

        tvCurrentV.setText(TextUtils.isEmpty(currentVAData.getCurrentV()) ? "-" : currentVAData.getCurrentV());
        tvCurrentA.setText(TextUtils.isEmpty(currentVAData.getCurrentA()) ? "-" : currentVAData.getCurrentA());
        tvCurrentW.setText(TextUtils.isEmpty(currentVAData.getCurrentTotW()) ? "-" : currentVAData.getCurrentTotW());
        tvCurrentTmp.setText(TextUtils.isEmpty(currentVAData.getCurrentTmp()) ? "-" : currentVAData.getCurrentTmp());

        container.addView(view);
        return view;
    }

    /**
     * Puts a phase label chosen by position in front of each title string resource, e.g. position
     * 1 gives "B相" followed by the voltage title. Positions above 2 match no case, so those pages
     * keep the layout's titles.
     */
    private void renameTitle(int pos, TextView tvTitleV, TextView tvTitleA, TextView tvTitleW, TextView tvTitleTmp) {

        switch (pos) {
            case 0:
                tvTitleV.setText(String.format("A相%s", mContext.getString(R.string.device_current_voltage)));
                tvTitleA.setText(String.format("A相%s", mContext.getString(R.string.device_current_ampere)));
                tvTitleW.setText(String.format("A相%s", mContext.getString(R.string.device_current_w)));
                tvTitleTmp.setText(String.format("A相%s", mContext.getString(R.string.device_current_tmp)));
                break;
            case 1:
                tvTitleV.setText(String.format("B相%s", mContext.getString(R.string.device_current_voltage)));
                tvTitleA.setText(String.format("B相%s", mContext.getString(R.string.device_current_ampere)));
                tvTitleW.setText(String.format("B相%s", mContext.getString(R.string.device_current_w)));
                tvTitleTmp.setText(String.format("B相%s", mContext.getString(R.string.device_current_tmp)));
                break;
            case 2:
                tvTitleV.setText(String.format("C相%s", mContext.getString(R.string.device_current_voltage)));
                tvTitleA.setText(String.format("C相%s", mContext.getString(R.string.device_current_ampere)));
                tvTitleW.setText(String.format("C相%s", mContext.getString(R.string.device_current_w)));
                tvTitleTmp.setText(String.format("C相%s", mContext.getString(R.string.device_current_tmp)));
                break;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The object returned from instantiateItem is the page view itself, so an identity comparison
     * is enough to match them.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place, so each
     * notifyDataSetChanged destroys and re-instantiates all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
