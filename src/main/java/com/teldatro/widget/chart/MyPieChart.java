package com.teldatro.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * A PieChart drawn by MyPieChartRender, which writes the value and label of one slice only: the
 * one at setHighLightSetIndex.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new MyPieChartRender(this, mAnimator, mViewPortHandler, 0);
    }

    /** Labels the slice at [index] of the data set from the next draw on. */
    public void setHighLightSetIndex(int index) {
        ((MyPieChartRender) mRenderer).setHighLightSetIndex(index);
        invalidate();
    }
}
