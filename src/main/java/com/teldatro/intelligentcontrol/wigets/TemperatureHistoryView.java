/*
 * Draws a temperature history as a single line chart, or an empty state when the history has no
 * entries. update chooses between the two. For data, initChart builds one point for each of at
 * most the first 24 entries, taking the entry index as x and its temperature as y, on a left axis
 * fixed from -10 to 40. The constructor calls initialize, so the chart field is set before update
 * can use it.
 */
package com.teldatro.intelligentcontrol.wigets;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.teldatro.intelligentcontrol.R;
import com.teldatro.model.intelligent.TemperatureHistoryModel;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.BaseMemberReportNetTitleView;

import java.util.ArrayList;
import java.util.List;

public class TemperatureHistoryView extends BaseMemberReportNetTitleView<TemperatureHistoryModel> {
    LineChart temperatureLineChart;

    public TemperatureHistoryView(Context context) {
        super(context);
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_temperature;
    }

    @Override
    protected void initialize() {
        temperatureLineChart = ((LineChart) getRoot().findViewById(R.id.temperature_line_chart));
        showTitle(false);
    }

    private void initChart(TemperatureHistoryModel body){
        temperatureLineChart.getDescription().setEnabled(false);
        temperatureLineChart.getLegend().setEnabled(false);//不显示标题
        //数据显示
        List<Entry> entryList = new ArrayList<>();
        // Reads at most indices 0 to 23 of content, using the index as the x value. A list shorter
        // than 24 draws only the entries it has, and entries after 23 are ignored.
        for (int i = 0 ; i < Math.min(24, body.getData().getContent().size()) ; i ++){
                // Example: 30 entries give 24 points with x from 0 to 23, and 5 entries give 5
                // points with x from 0 to 4.
                entryList.add(new Entry(i, (float) body.getData().getContent().get(i).getTemperature()));
        }
        LineDataSet set = new LineDataSet(entryList,"");
        set.setDrawValues(false);//隐藏数字
        set.setColor(Color.parseColor("#FFDC4A46"));//折线颜色
        set.setCircleColor(Color.parseColor("#FFDC4A46"));//点颜色
        set.setLineWidth(1f);

        temperatureLineChart.getAxisRight().setEnabled(false);//禁用右边y轴
        YAxis leftAxi = temperatureLineChart.getAxisLeft();
        leftAxi.setEnabled(true);
        // Temperatures outside -10 to 40 do not widen the axis, because both bounds are set
        // explicitly here.
        leftAxi.setAxisMaximum(40f);//最大值
        leftAxi.setAxisMinimum(-10f);
        leftAxi.setDrawAxisLine(false);//左边轴线不显示

        //X轴
        XAxis xAxis = temperatureLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#FFDC4A46"));//字体颜色
        xAxis.setTextSize(11f);
        // Starting x at 0 matches the first entry's index, so the first point sits on the left
        // edge.
        xAxis.setAxisMinimum(0f);//坐标最小值
        xAxis.setDrawAxisLine(true);//显示x轴线
        xAxis.setDrawGridLines(false);//不显示坐标网格数据
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        float granularity = 1f; // 1 = 最小值为 1 的间隔
        xAxis.setGranularity(granularity);

        LineData lineData = new LineData(set);
        // Replaces any earlier data set, so calling update again draws only the new history.
        temperatureLineChart.setData(lineData);
        temperatureLineChart.invalidate();//控件刷新

    }

    @Override
    public void loadNetData() {
        super.loadNetData();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void update(TemperatureHistoryModel data) {
        // An empty or null content list shows the empty state and leaves the chart untouched; any
        // other list rebuilds it.
        if (ListUtils.isEmpty(data.getData().getContent()) || data.getData().getContent() == null){
            showEmpty();
        } else {
            showContent();
            initChart(data);
        }
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }
}
