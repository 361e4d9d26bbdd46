/*
 * Draws a humidity history as a single line chart, or an empty state when the history has no
 * entries. update decides between the two. For data, it rebuilds the chart from scratch with one
 * point per entry, taking the entry index as x and its humidity as y, on a left axis fixed from 0
 * to 100. The constructor calls initialize, which looks up the chart, so the chart exists before
 * any update.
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
import com.teldatro.model.intelligent.HumidityHistoryModel;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.BaseMemberReportNetTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Card that draws the humidity history as one line with one point per entry, or an empty state when there is
 * no data.
 */
public class HumidityHistoryView extends BaseMemberReportNetTitleView<HumidityHistoryModel> {
    LineChart humidityLineChart;

    public HumidityHistoryView(Context context) {
        super(context);
        // Runs after super so the root view exists; update relies on the chart field that this
        // sets.
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_humidity;
    }

    @Override
    protected void initialize() {
        humidityLineChart = ((LineChart) getRoot().findViewById(R.id.humidity_line_chart));
        showTitle(false);
    }

    private void initChart(HumidityHistoryModel body){
        humidityLineChart.getDescription().setEnabled(false);
        humidityLineChart.getLegend().setEnabled(false);//不显示标题
        //数据显示
        List<Entry> entryList = new ArrayList<>();
        // Reads every entry of content, using the index as the x value.
        for (int i = 0 ; i < body.getData().getContent().size() ; i ++){
            // Example: humidities 40, 55 and 60 become points (0,40), (1,55) and (2,60); only the
            // list order sets the x position.
            entryList.add(new Entry(i, (float) body.getData().getContent().get(i).getHumidity()));
        }
        LineDataSet set = new LineDataSet(entryList,"");
        set.setDrawValues(false);//隐藏数字
        set.setColor(Color.parseColor("#FFDC4A46"));//折线颜色
        set.setCircleColor(Color.parseColor("#FFDC4A46"));//点颜色
        set.setLineWidth(1f);

        humidityLineChart.getAxisRight().setEnabled(false);//禁用右边y轴
        YAxis leftAxi = humidityLineChart.getAxisLeft();
        leftAxi.setEnabled(true);
        // The range stays fixed at 0 to 100 whatever the data holds, so the scale does not change
        // between updates.
        leftAxi.setAxisMaximum(100f);//最大值
        leftAxi.setAxisMinimum(0f);
        leftAxi.setDrawAxisLine(false);//左边轴线不显示

        //X轴
        XAxis xAxis = humidityLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#FFDC4A46"));//字体颜色
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0f);//坐标最小值
        xAxis.setDrawAxisLine(true);//显示x轴线
        xAxis.setDrawGridLines(false);//不显示坐标网格数据
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        float granularity = 1f; // 1 = 最小值为 1 的间隔
        // With a step of 1, the x labels fall only on whole entry indices and never between two
        // points.
        xAxis.setGranularity(granularity);

        LineData lineData = new LineData(set);
        // Each call replaces the previous data set instead of adding to it.
        humidityLineChart.setData(lineData);
        humidityLineChart.invalidate();//控件刷新

    }

    @Override
    public void loadNetData() {
        super.loadNetData();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void update(HumidityHistoryModel data) {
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
