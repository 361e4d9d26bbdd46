// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws bar data sets as rectangles from zero to each value, with optional shadows, borders and values. */
public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4, barData.getDataSetCount(), false);
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (mBarBuffers[i].buffer.length < set.getEntryCount() * 4) {
                mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4, barData.getDataSetCount(), false);
            }
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0f;
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            for (int j = 0; j < buffer.size(); j += 4) {
                rect(buffer, j);
                if (trans.isHorizontal()) {
                    mBarRect.left = mViewPortHandler.contentLeft();
                    mBarRect.right = mViewPortHandler.contentRight();
                } else {
                    mBarRect.top = mViewPortHandler.contentTop();
                    mBarRect.bottom = mViewPortHandler.contentBottom();
                }
                c.drawRect(mBarRect, mShadowPaint);
            }
        }
        for (int j = 0; j < buffer.size(); j += 4) {
            rect(buffer, j);
            if (!trans.isHorizontal()) {
                if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                    continue;
                }
                if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                    break;
                }
            }
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(mBarRect, mRenderPaint);
            if (drawBorder) {
                c.drawRect(mBarRect, mBarBorderPaint);
            }
        }
    }

    private void rect(BarBuffer buffer, int j) {
        float[] b = buffer.buffer;
        mBarRect.set(Math.min(b[j], b[j + 2]), Math.min(b[j + 1], b[j + 3]), Math.max(b[j], b[j + 2]),
                Math.max(b[j + 1], b[j + 3]));
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        BarData barData = mChart.getBarData();
        boolean above = mChart.isDrawValueAboveBarEnabled();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (!shouldDrawValues(dataSet) || mBarBuffers == null || i >= mBarBuffers.length) {
                continue;
            }
            applyValueTextStyle(dataSet);
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            BarBuffer buffer = mBarBuffers[i];
            boolean horizontal = mChart.getTransformer(dataSet.getAxisDependency()).isHorizontal();
            for (int j = 0; j < buffer.size(); j += 4) {
                rect(buffer, j);
                BarEntry entry = dataSet.getEntryForIndex(j / 4);
                if (!dataSet.isDrawValuesEnabled()) {
                    continue;
                }
                String text = dataSet.getValueFormatter().getBarLabel(entry);
                int color = dataSet.getValueTextColor(j / 4);
                if (horizontal) {
                    float width = Utils.calcTextWidth(mValuePaint, text);
                    float x = above ? mBarRect.right + offset + width / 2 : mBarRect.right - offset - width / 2;
                    drawValue(c, text, x, mBarRect.centerY() + textHeight / 2, color);
                } else {
                    float x = mBarRect.centerX();
                    if (!mViewPortHandler.isInBoundsRight(x)) {
                        break;
                    }
                    if (!mViewPortHandler.isInBoundsLeft(x)) {
                        continue;
                    }
                    boolean negative = entry.getY() < 0;
                    float y;
                    if (above) {
                        y = negative ? mBarRect.bottom + offset + textHeight : mBarRect.top - offset;
                    } else {
                        y = negative ? mBarRect.bottom - offset : mBarRect.top + offset + textHeight;
                    }
                    drawValue(c, text, x, y, color);
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** Darkens each selected bar. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        if (barData == null || indices == null) {
            return;
        }
        float half = barData.getBarWidth() / 2f;
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = (BarEntry) barData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(120);
            RectF r = new RectF(e.getX() - half, Math.max(e.getY() * mAnimator.getPhaseY(), 0f), e.getX() + half,
                    Math.min(e.getY() * mAnimator.getPhaseY(), 0f));
            trans.rectValueToPixel(r);
            high.setDraw(r.centerX(), trans.isHorizontal() ? r.centerY() : r.top);
            c.drawRect(r, mHighlightPaint);
        }
    }
}
