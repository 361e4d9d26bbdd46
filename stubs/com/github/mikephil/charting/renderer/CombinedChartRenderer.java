// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Draws a combined chart with one renderer per data type present, in the chart's draw order. */
public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>(5);
    protected WeakReference<Chart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
        createRenderers();
    }

    /** Builds the renderer list from the data types the chart holds now. */
    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) {
            return;
        }
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.BAR && chart.getBarData() != null) {
                mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
            } else if (order == CombinedChart.DrawOrder.LINE && chart.getLineData() != null) {
                mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
            }
        }
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawExtras(c);
        }
    }

    /** Hands each renderer the highlights that point into its own data. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        Chart chart = mChart.get();
        if (chart == null || indices == null) {
            return;
        }
        CombinedData data = (CombinedData) chart.getData();
        for (DataRenderer renderer : mRenderers) {
            Object own = renderer instanceof BarChartRenderer ? data.getBarData()
                    : renderer instanceof LineChartRenderer ? data.getLineData() : null;
            int dataIndex = own == null ? -1 : data.getAllData().indexOf(own);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1) {
                    mine.add(h);
                }
            }
            renderer.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }
}
