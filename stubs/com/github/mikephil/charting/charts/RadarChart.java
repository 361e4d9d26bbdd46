// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

/** A web of spokes, one per entry index, with each data set drawn as a polygon on it. */
public class RadarChart extends Chart<RadarData> {
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private boolean mRotateEnabled = true;
    private YAxis mYAxis;
    private Paint mWebPaint;
    private Paint mLabelPaint;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            calculateOffsets();
        }
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        mYAxis.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        mXAxis.calculate(0, Math.max(0, count - 1));
    }

    @Override
    protected void calculateOffsets() {
        float pad = Utils.convertDpToPixel(24f);
        mViewPortHandler.restrainViewPort(pad + getExtraLeftOffset(), pad + getExtraTopOffset(),
                pad + getExtraRightOffset(), pad + getExtraBottomOffset() + legendHeight());
    }

    private int spokes() {
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || spokes() == 0) {
            return;
        }
        calcMinMax();
        calculateOffsets();
        int n = spokes();
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        float slice = 360f / n;
        mWebPaint.setColor(mWebColor);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(mWebLineWidth);
        for (int i = 0; i < n; i++) {
            double a = Math.toRadians(270f + slice * i);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), mWebPaint);
        }
        mWebPaint.setColor(mWebColorInner);
        mWebPaint.setAlpha(mWebAlpha);
        mWebPaint.setStrokeWidth(mInnerWebLineWidth);
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        for (int r = 1; r <= rings; r++) {
            Path ring = polygon(n, cx, cy, radius * r / rings, null);
            canvas.drawPath(ring, mWebPaint);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] values = new float[n];
            for (int i = 0; i < set.getEntryCount(); i++) {
                float f = (set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / mYAxis.mAxisRange;
                values[i] = Math.max(0f, f) * mAnimator.getPhaseY();
            }
            Path path = polygon(n, cx, cy, radius, values);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xffffff));
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                double a = Math.toRadians(270f + slice * i);
                float r = radius + mLabelPaint.getTextSize();
                String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
                canvas.drawText(label, cx + (float) (r * Math.cos(a)),
                        cy + (float) (r * Math.sin(a)) + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private static Path polygon(int n, float cx, float cy, float radius, float[] factors) {
        Path path = new Path();
        float slice = 360f / n;
        for (int i = 0; i < n; i++) {
            double a = Math.toRadians(270f + slice * i);
            float r = factors == null ? radius : radius * factors[i];
            float x = cx + (float) (r * Math.cos(a));
            float y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    @Override
    public float getYChartMin() { return mYAxis.mAxisMinimum; }
    @Override
    public float getYChartMax() { return mYAxis.mAxisMaximum; }

    public YAxis getYAxis() { return mYAxis; }
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public float getWebLineWidth() { return mWebLineWidth; }
    /** Width in dp. */
    public void setWebLineWidth(float width) { mWebLineWidth = Utils.convertDpToPixel(width); }
    public float getWebLineWidthInner() { return mInnerWebLineWidth; }
    public void setWebLineWidthInner(float width) { mInnerWebLineWidth = Utils.convertDpToPixel(width); }
    public int getWebColor() { return mWebColor; }
    public void setWebColor(int color) { mWebColor = color; }
    public int getWebColorInner() { return mWebColorInner; }
    public void setWebColorInner(int color) { mWebColorInner = color; }
    public int getWebAlpha() { return mWebAlpha; }
    /** 0..255. */
    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }
}
