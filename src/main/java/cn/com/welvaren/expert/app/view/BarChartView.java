/*
 * Configures an MPAndroidChart BarChart. initBarChartView first loads the entries through
 * setBarData, then sets zoom, animation, axis and legend options on the given chart. Bars are
 * drawn in one theme colour for single values, or with four fixed colours for stacked entries.
 * getTestValue generates random entries in either shape. The class holds only a Context for
 * resource lookups, so one instance can configure several charts.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.graphics.Color;

import cn.com.welvaren.expert.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 条形图表
 *
 */
public class BarChartView {

	private Context mContext;
	
	/**
	 * Four stack colours, which getColors copies in order.
	 */
	private final int[] MATERIAL_COLORS = { ColorTemplate.rgb("#6AA3F0"), ColorTemplate.rgb("#35C973"), ColorTemplate.rgb("#F2C25C"), ColorTemplate.rgb("#DE4571")};

    public BarChartView(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * 设置柱形图
	 * @param mBarChart
	 */
	public void initBarChartView(BarChart mBarChart,List<String> dates,boolean signle,List<BarEntry> datas){

		// Skips all setup only when there are no date labels and the chart holds no earlier data;
		// with empty dates but existing data the chart is still reconfigured.
		if(dates.isEmpty() && mBarChart.getData() == null)return;
		setBarData(mBarChart,signle,datas);

		mBarChart.setNoDataText("未获取到数据");
		mBarChart.setNoDataTextColor(mContext.getResources().getColor(R.color.theme_normal));

		mBarChart.getDescription().setEnabled(false);

		// scaling can now only be done on x- and y-axis separately
		mBarChart.setPinchZoom(false);

		mBarChart.setDrawGridBackground(false);

		mBarChart.setDrawBarShadow(false);
		mBarChart.setScaleEnabled(false);

		mBarChart.setHighlightFullBarEnabled(false);

		// 设置动画效果
		mBarChart.animateXY(100, 300);
		// Allows at most seven x positions in view at once; with three dates the maximum is 3.
		mBarChart.setVisibleXRange(0, Math.min(dates.size(),7));
		mBarChart.getAxisRight().setEnabled(false);
		mBarChart.setDrawValueAboveBar(true);
		mBarChart.setFitBars(true);
		mBarChart.setMaxVisibleValueCount(60);


		XAxis xAxis = mBarChart.getXAxis();
		xAxis.setTextSize(11f);
		xAxis.setTextColor(Color.GRAY);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		// The x-axis labels come from a formatter built on the dates list.
		xAxis.setValueFormatter(new ChartViewXFormatter(dates));


		YAxis axisLeft = mBarChart.getAxisLeft();
		// Starting the axis at 0 keeps the bars measured from zero.
		axisLeft.setAxisMinimum(0);
		axisLeft.setDrawGridLines(false);
		axisLeft.setDrawZeroLine(true);
		axisLeft.setDrawAxisLine(false);
		axisLeft.setGranularityEnabled(true);
		axisLeft.setZeroLineColor(mContext.getResources().getColor(R.color.gray));
		axisLeft.setZeroLineWidth(1f);
		axisLeft.setXOffset(15);

		Legend mLegend = mBarChart.getLegend();

		//设置图例位于右上方
		mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

		mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		mLegend.setDrawInside(true);
		mLegend.setFormSize(8f); // 图例色块的尺寸
		mLegend.setFormToTextSpace(4f); // 色块与文字间距
		mLegend.setXEntrySpace(6f); //图例之间的空间
		mLegend.setEnabled(false);
	}

	private void setBarData(BarChart mBarChart,boolean isSingle,List<BarEntry> datas) {
		
		// Null data makes the chart show its no-data text instead of keeping old bars.
		if(datas == null || datas.isEmpty()){
			mBarChart.setData(null);
		}else{

			mBarChart.invalidate();

			BarDataSet set1 = new BarDataSet(datas, "A");
			set1.setDrawIcons(false);

			set1.setHighLightAlpha(80);
			if (!isSingle) {
				// Stacked entries take the four MATERIAL_COLORS in stack order; single values all
				// use the theme colour.
				set1.setColors(getColors());
			} else {
				set1.setColors(new int[]{mContext.getResources().getColor(R.color.theme_normal)});
			}

			List<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1);



			BarData data = new BarData(dataSets);
			data.setValueTextColor(mContext.getResources().getColor(R.color.text_disable));

			data.setHighlightEnabled(true);
			data.setBarWidth(0.6f);
			data.setValueFormatter(new ValueFormatter() {
				@Override
				public String getFormattedValue(float value) {

					// Two decimals are always printed, for example 3.456 shows as 3.46 and 12 as
					// 12.00.
					DecimalFormat mFormat = new DecimalFormat("#.00");
					return "" + mFormat.format(value);
				}
			});

			mBarChart.setData(data);
		}
	}

	/**
	 * mult is count + 1, so each value falls between mult/4 and mult*1.25; for count 4 that range
	 * is 1.25 to 6.25. Single entries hold one value, the others a four-value stack that matches
	 * getColors.
	 */
	public List<BarEntry> getTestValue(boolean isSingle,int count){

		List<BarEntry> yVals1 = new ArrayList<>();

		for (int i = 0; i < count; i++) {
			float mult = (count + 1);
			float val1 = (float) (Math.random() * mult) + mult / 4;
			float val2 = (float) (Math.random() * mult) + mult / 4;
			float val3 = (float) (Math.random() * mult) + mult / 4;
			float val4 = (float) (Math.random() * mult) + mult / 4;

			if(isSingle){
				yVals1.add(new BarEntry(
						i,
						new float[]{val1}));
			}else{
				yVals1.add(new BarEntry(i, new float[]{val1, val2, val3, val4}));
			}
		}

		return yVals1;
	}

	private int[] getColors() {

		// Matches the four MATERIAL_COLORS and the four-value stacks built by getTestValue.
		int stacksize = 4;

		// have as many colors as stack-size
		int[] colors = new int[stacksize];

		for (int i = 0; i < colors.length; i++) {
			colors[i] = MATERIAL_COLORS[i];
		}

		return colors;
	}

}
