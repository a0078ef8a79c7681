/*
 * Configures an MPAndroidChart LineChart to draw stepped lines for one or three series, with
 * string labels on the x axis and a fixed 0..maxValue left axis. initChartView first builds the
 * data through setLineData, then styles touch, legend and axes. The x labels reach the axis
 * through ChartViewXFormatter. getTestValues produces random entries for trying the chart without
 * real data.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import cn.com.welvaren.expert.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class LineChartView {

    private Context mContext;

    public LineChartView(Context context){
        this.mContext = context;
    }

    /**
     * xVals supplies the axis labels and also caps how many x units are visible. maxValue fixes
     * the top of the left axis, so the axis does not rescale to the data.
     */
    public void initChartView(LineChart mChart, List<String> xVals, float maxValue, List<Entry> valuesA, List<Entry> valuesB, List<Entry> valuesC) {
        setLineData(mChart, valuesA, valuesB, valuesC);

        // This text appears when setLineData left the chart without data, which happens for any
        // mix of series other than all three or only A.
        mChart.setNoDataText("未获取到数据");
        mChart.setNoDataTextColor(mContext.getResources().getColor(R.color.theme_normal));
        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable dragging and scaling
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.animateX(800);

        mChart.setScaleEnabled(false);
        // Shows at most six x units at once. With 10 labels, 6 are visible and the rest is reached
        // by dragging; with 4 labels, all 4 fit.
        mChart.setVisibleXRange(0, Math.min(xVals.size(), 6));

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(mContext.getResources().getColor(R.color.theme_normal));
        // 位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // The legend is drawn inside the plot area at the top right, so it overlaps the lines
        // instead of taking space of its own.
        l.setDrawInside(true);
        l.setYOffset(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(new ChartViewXFormatter(xVals));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // Fixed bounds 0..maxValue keep the left axis from following the data range.
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setXOffset(15f);
        leftAxis.setZeroLineColor(mContext.getResources().getColor(R.color.gray));
        leftAxis.setZeroLineWidth(1f);

        mChart.getAxisRight().setEnabled(false);
    }

    private void setLineData(LineChart chart, List<Entry> valuesA, List<Entry> valuesB, List<Entry> valuesC) {
        int colorA = mContext.getResources().getColor(R.color.theme_normal);
        int colorB = Color.rgb(42, 130, 228);
        int colorC = Color.rgb(0, 186, 173);

        LineData data = null;
        // create a dataset and give it a type
        if (!isValueEmpty(valuesA) && !isValueEmpty(valuesB) && !isValueEmpty(valuesC)) {
            LineDataSet lineDataSetA = createLineDataSet("A", valuesA, colorA);
            LineDataSet lineDataSetB = createLineDataSet("B", valuesB, colorB);
            LineDataSet lineDataSetC = createLineDataSet("C", valuesC, colorC);

            data = new LineData(lineDataSetA, lineDataSetB, lineDataSetC);

        } else if (!isValueEmpty(valuesA) && isValueEmpty(valuesB) && isValueEmpty(valuesC)) {
            LineDataSet lineDataSetA = createLineDataSet("", valuesA, colorA);
            data = new LineData(lineDataSetA);

        }

        // set data
        if (data != null) {
            // These chart-wide text settings apply to every dataset and replace the per-set value
            // text colour chosen in createLineDataSet.
            data.setValueTextColor(Color.GRAY);
            data.setValueTextSize(9f);
            chart.setData(data);
        }

    }

    /**
     * Treats null the same as an empty list, so either counts as a missing series.
     */
    private boolean isValueEmpty(List<Entry> values) {
        if (values == null) {
            return true;
        }

        if (values.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * @param labelA  label name
     * @param valuesA  data range
     * @param color   color
     * @return mLineDataSet
     */
    private LineDataSet createLineDataSet(String labelA, List<Entry> valuesA, @ColorInt int color) {

        // create a dataset and give it a type
        LineDataSet mLineDataSet = new LineDataSet(valuesA, labelA);

        // Bound to the left axis, the only one initChartView leaves enabled.
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setColor(color);
        mLineDataSet.setCircleColor(color);
        mLineDataSet.setLineWidth(2f);
        mLineDataSet.setCircleRadius(2f);
        mLineDataSet.setFillAlpha(65);
        mLineDataSet.setFillColor(color);
        mLineDataSet.setHighLightColor(Color.TRANSPARENT);
        // The hole uses the line colour as well, so points render as solid dots.
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setCircleHoleColor(color);

        mLineDataSet.setValueTextColor(ColorTemplate.getHoloBlue());
        // STEPPED draws horizontal runs with vertical jumps between points instead of sloped
        // segments.
        mLineDataSet.setMode(LineDataSet.Mode.STEPPED);

        return mLineDataSet;
    }

    /***
     * @param count count
     * @param range range
     * @param defalt base value
     * @return ArrayList
     */
    public ArrayList<Entry> getTestValues(int count, float range, int defalt) {

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // Each value lies in [defalt, defalt + range/2) at x = i. For example, range 20 and
            // defalt 10 give values from 10 up to, but not including, 20.
            float val = (float) (Math.random() * (range / 2)) + defalt;
            values.add(new Entry(i, val));
        }

        return values;
    }

}
