/*
 * Turns per-record device readings into bar-chart series and totals. getBarChartValue collapses
 * the records to one entry per day key, sums each SupWh reading with its matching RtlWh reading,
 * builds axis labels and pads short series to seven points, then hands off to getChartValue.
 * getChartValue turns the change between consecutive entries into bars and running totals, and
 * reports both through the ValueListener that the latest getBarChartValue call stored in
 * mListener. getInstance returns a new object on each call, so callers share no state.
 */
package cn.com.welvaren.expert.app.data;

import android.text.TextUtils;

import cn.com.welvaren.expert.tool.CommonUtils;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ElectricDataWrap {
    /**
     * Item names read from each record; any DeviceSubItemData whose name is not listed here is
     * skipped.
     */
    private final List<String> PARAM_LIST;
    /**
     * Set at the start of each getBarChartValue call and read at the end of getChartValue; when it
     * is null the results are computed and then dropped.
     */
    private ValueListener mListener;

    public ElectricDataWrap() {
        PARAM_LIST = new ArrayList<>(Arrays.asList("SupWh", "SupWh1", "SupWh2", "SupWh3", "SupWh4", "RtlWh", "RtlWh1",
                "RtlWh2", "RtlWh3", "RtlWh4"));

        mListener = null;
    }

    public static ElectricDataWrap getInstance() {
        return new ElectricDataWrap();
    }

    /**
     * Records are walked in recordTimeList order. dataMap is looked up by the full record string,
     * while duplicates are detected by the text before its first space, so the first record of a
     * day that has data wins. allList and dataList grow together, one key per PeakValleyWhData,
     * which keeps labels and data aligned by index.
     */
    public void getBarChartValue(String type, List<String> recordTimeList, HashMap<String, List<DeviceSubItemData>> dataMap, ValueListener listener) {
        mListener = listener;

        float supWh, rtlWh;
        float supWh1, rtlWh1, supWh2, rtlWh2, supWh3, rtlWh3, supWh4, rtlWh4;
        String key, itemName, itemValue, dateTime;
        List<String> allList = new ArrayList<>();
        List<PeakValleyWhData> dataList = new ArrayList<>();
        PeakValleyWhData chargeWhData;
        List<DeviceSubItemData> subItemList;
        for (String date : recordTimeList) {
            key = date.split(" ")[0];
            if (allList.contains(key)) {
                continue;
            }

            subItemList = dataMap.get(date);
            // A record without data does not claim its key, so a later record of the same day can
            // still be used.
            if (subItemList == null) {
                continue;
            }
            allList.add(key);

            supWh = rtlWh = 0.0f;
            supWh1 = rtlWh1 = supWh2 = rtlWh2 = supWh3 = rtlWh3 = supWh4 = rtlWh4 = 0.0f;
            for (DeviceSubItemData subItemData : subItemList) {
                itemName = subItemData.getName();
                if (PARAM_LIST.contains(itemName)) {
                    itemValue = subItemData.getStatus();
                    // A missing or empty status counts as zero. A non-numeric status makes
                    // Float.parseFloat throw NumberFormatException, which leaves this method
                    // without calling the listener.
                    itemValue = TextUtils.isEmpty(itemValue) ? "0" : itemValue;

                    // If a name repeats within one record, the last value read wins.
                    switch (itemName) {
                        case "SupWh":
                            supWh = Float.parseFloat(itemValue);
                            break;
                        case "SupWh1":
                            supWh1 = Float.parseFloat(itemValue);
                            break;
                        case "SupWh2":
                            supWh2 = Float.parseFloat(itemValue);
                            break;
                        case "SupWh3":
                            supWh3 = Float.parseFloat(itemValue);
                            break;
                        case "SupWh4":
                            supWh4 = Float.parseFloat(itemValue);
                            break;
                        case "RtlWh":
                            rtlWh = Float.parseFloat(itemValue);
                            break;
                        case "RtlWh1":
                            rtlWh1 = Float.parseFloat(itemValue);
                            break;
                        case "RtlWh2":
                            rtlWh2 = Float.parseFloat(itemValue);
                            break;
                        case "RtlWh3":
                            rtlWh3 = Float.parseFloat(itemValue);
                            break;
                        case "RtlWh4":
                            rtlWh4 = Float.parseFloat(itemValue);
                            break;
                    }
                }
            }

            chargeWhData = new PeakValleyWhData();
            // Each slot holds the sum of a SupWh reading and its RtlWh partner; for example,
            // SupWh2 of 3.5 and RtlWh2 of 1.5 give a wh2 of 5.0.
            chargeWhData.setWh(supWh + rtlWh);
            chargeWhData.setWh1(supWh1 + rtlWh1);
            chargeWhData.setWh2(supWh2 + rtlWh2);
            chargeWhData.setWh3(supWh3 + rtlWh3);
            chargeWhData.setWh4(supWh4 + rtlWh4);
            dataList.add(chargeWhData);
        }

        List<String> dateValueList = new ArrayList<>();
        for (String date : allList) {
            // substring(5) drops the first five characters of the key and throws
            // StringIndexOutOfBoundsException for a shorter key. For type mon, text that contains
            // a dash keeps only the number before the dash, so a leading 07 becomes 7 followed by
            // 月. Other types keep the trimmed text as it is.
            dateTime = date.substring(5);
            if ("mon".equals(type) && dateTime.contains("-")) {
                dateValueList.add(Integer.parseInt(dateTime.split("-")[0]) + "月");
            } else {
                dateValueList.add(dateTime);
            }
        }

        // Pad to at least 7 entries by repeating the last data point
        if (dateValueList.size() > 0) {
            PeakValleyWhData blankData;
            // dataList has exactly one entry per label at this point, so it is non-empty here.
            // With three days, four copies of the last entry are added with blank labels, giving
            // seven points whose padded steps come out as zero.
            PeakValleyWhData lastData = dataList.get(dataList.size() - 1);
            if (dateValueList.size() < 7) {
                int addLen = 7 - dateValueList.size();
                for (int i = 0; i < addLen; i++) {
                    blankData = new PeakValleyWhData();
                    blankData.setWh(lastData.getWh());
                    blankData.setWh1(lastData.getWh1());
                    blankData.setWh2(lastData.getWh2());
                    blankData.setWh3(lastData.getWh3());
                    blankData.setWh4(lastData.getWh4());
                    dateValueList.add(" ");
                    dataList.add(blankData);
                }
            }
        }

        getChartValue(type, dateValueList, dataList);
    }

    /**
     * The bar at x = i-1 is the change from entry i-1 to entry i, passed through
     * CommonUtils.getScaleValue. The sup series stacks one value (wh) and the rtl series stacks
     * wh1 to wh4. The stack totals add up those scaled steps, and with seven entries six change
     * bars land at x 0 to 5.
     */
    private void getChartValue(String type, List<String> dateValueList, List<PeakValleyWhData> dataList) {
        float stepWh, stepWh1, stepWh2, stepWh3, stepWh4;
        float stackWh = 0.0f;
        float stackWh1 = 0.0f;
        float stackWh2 = 0.0f;
        float stackWh3 = 0.0f;
        float stackWh4 = 0.0f;

        PeakValleyWhData startData;
        PeakValleyWhData endData;
        List<BarEntry> supValueList = new ArrayList<>();
        List<BarEntry> rtlValueList = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            if(i > 0) {
                endData = dataList.get(i);
                startData = dataList.get(i - 1);

                stepWh = CommonUtils.getScaleValue(endData.getWh() - startData.getWh());
                stepWh1 = CommonUtils.getScaleValue(endData.getWh1() - startData.getWh1());
                stepWh2 = CommonUtils.getScaleValue(endData.getWh2() - startData.getWh2());
                stepWh3 = CommonUtils.getScaleValue(endData.getWh3() - startData.getWh3());
                stepWh4 = CommonUtils.getScaleValue(endData.getWh4() - startData.getWh4());

                supValueList.add(new BarEntry(i-1, new float[]{stepWh}));
                rtlValueList.add(new BarEntry(i-1, new float[]{stepWh1, stepWh2, stepWh3, stepWh4}));
                stackWh = CommonUtils.getScaleValue(stackWh + stepWh);
                stackWh1 = CommonUtils.getScaleValue(stackWh1 + stepWh1);
                stackWh2 = CommonUtils.getScaleValue(stackWh2 + stepWh2);
                stackWh3 = CommonUtils.getScaleValue(stackWh3 + stepWh3);
                stackWh4 = CommonUtils.getScaleValue(stackWh4 + stepWh4);
            }
        }

        // A zero bar is appended at x equal to the current count, so seven entries give seven
        // bars, one per label. With fewer than two entries both lists stay empty and no zero bar
        // is added.
        if(supValueList.size() > 0) {
            supValueList.add(new BarEntry(supValueList.size(), 0.0f));
            rtlValueList.add(new BarEntry(rtlValueList.size(), new float[]{0.0f, 0.0f, 0.0f, 0.0f}));
        }

        // onChartValue runs before onTotalValue. For an empty record list both still fire, with
        // empty lists and zero totals.
        if (mListener != null) {
            mListener.onChartValue(dateValueList, supValueList, rtlValueList);
            mListener.onTotalValue(type, stackWh, stackWh1, stackWh2, stackWh3, stackWh4);
        }
    }

    public interface ValueListener {
        void onChartValue(List<String> xValue, List<BarEntry> supValue, List<BarEntry> rtlValue);

        void onTotalValue(String type, float wh, float wh1, float wh2, float wh3, float wh4);
    }
}
