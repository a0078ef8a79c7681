/*
 * Turns a list of electricity records into bar-chart input for the charting library.
 * getBarChartValue copies each record's total and four part values into PeakValleyWhData, builds
 * an x-axis label per record from the period type, pads short series to seven bars, then
 * getChartValue builds a plain bar series and a four-segment stacked series and hands both, with
 * the labels, to the listener. Work is synchronous: the listener is called before getBarChartValue
 * returns.
 */
package cn.com.welvaren.expert.app.data;

import cn.com.welvaren.expert.platform.service.data.DevElectricInfo;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class DeviceElectricWrap {

    /**
     * Set on each getBarChartValue call and read by getChartValue; a later call on the same
     * instance replaces the earlier listener.
     */
    private ValueListener mListener = null;

    /**
     * Returns a fresh object on every call, so listeners are never shared between callers.
     */
    public static DeviceElectricWrap getInstance() {
        return new DeviceElectricWrap();
    }

    /**
     * mList must be non-null. Labels follow mType: "day" uses the time string, "mon" the day plus
     * "日", "year" the month plus "月"; any other type adds no labels but still adds values, so
     * labels and bars then differ in count.
     */
    public void getBarChartValue(String mType, List<DevElectricInfo> mList, ValueListener listener) {
        this.mListener = listener;


        List<String> xLabels = new ArrayList<>();
        List<PeakValleyWhData> mWhList = new ArrayList<>();

        for (DevElectricInfo it : mList) {
            PeakValleyWhData mPeakInfo = new PeakValleyWhData();
            mPeakInfo.setWh(it.getPower());
            mPeakInfo.setWh1(it.getPowerWh1());
            mPeakInfo.setWh2(it.getPowerWh2());
            mPeakInfo.setWh3(it.getPowerWh3());
            mPeakInfo.setWh4(it.getPowerWh4());
            mWhList.add(mPeakInfo);

            if ("day".equals(mType)) {
                xLabels.add(it.getTimeStr());

            } else if ("mon".equals(mType)) {
                xLabels.add(it.getDay() + "日");

            } else if ("year".equals(mType)) {
                xLabels.add(it.getMonth() + "月");
            }
        }

        // Pads a series of one to six bars up to seven with blank labels and zero values; e.g. 3
        // records gain 4 padding entries. An empty label list, including an unknown mType, gets no
        // padding, and seven or more bars are left as is.
        if (xLabels.size() > 0 && xLabels.size() < 7) {
            int addSize = 7 - xLabels.size();
            for (int i = 0; i < addSize; i++) {
                xLabels.add(" ");

                PeakValleyWhData mPeakInfo = new PeakValleyWhData();
                mPeakInfo.setWh(0f);
                mPeakInfo.setWh1(0f);
                mPeakInfo.setWh2(0f);
                mPeakInfo.setWh3(0f);
                mPeakInfo.setWh4(0f);
                mWhList.add(mPeakInfo);
            }
        }

        getChartValue(mType, xLabels, mWhList);
    }

    /**
     * Bar index i is the x position, matching xLabels by position. The first series holds the
     * total per bar; the second holds the four parts as one stacked bar in order wh1 to wh4.
     */
    private void getChartValue(String mType, List<String> xLabels, List<PeakValleyWhData> mList) {
        List<BarEntry> mBarEntries = new ArrayList<>();
        List<BarEntry> mBarEntriesS = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            PeakValleyWhData mWhData = mList.get(i);
            float wh1 = mWhData.getWh1();
            float wh2 = mWhData.getWh2();
            float wh3 = mWhData.getWh3();
            float wh4 = mWhData.getWh4();
            float wh = mWhData.getWh();
            mBarEntries.add(new BarEntry(i, wh));
            mBarEntriesS.add(new BarEntry(i, new float[]{wh1, wh2, wh3, wh4}));
        }
        // With no listener the built entries are dropped silently.
        if (mListener != null) {
            mListener.onChartValue(mType, xLabels, mBarEntries, mBarEntriesS);
        }
    }


    public interface ValueListener {
        void onChartValue(String mType, List<String> xLabels, List<BarEntry> mBarEntries, List<BarEntry> mBarEntriesS);
    }


}
