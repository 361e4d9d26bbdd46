// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's drawing area: the view size and the content rectangle inside the offsets, plus the
 * horizontal zoom (scaleX) and scroll (transX) applied to the data.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float scaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
        setTransX(transX);
    }

    public float contentTop() { return contentRect.top; }
    public float contentBottom() { return contentRect.bottom; }
    public float contentLeft() { return contentRect.left; }
    public float contentRight() { return contentRect.right; }
    public float contentWidth() { return contentRect.width(); }
    public float contentHeight() { return contentRect.height(); }
    public RectF getContentRect() { return contentRect; }
    public MPPointF getContentCenter() { return MPPointF.getInstance(contentRect.centerX(), contentRect.centerY()); }
    public float getChartWidth() { return chartWidth; }
    public float getChartHeight() { return chartHeight; }
    public float getScaleX() { return scaleX; }
    public float getTransX() { return transX; }

    public void setScaleX(float scaleX) {
        this.scaleX = Math.max(1f, scaleX);
        setTransX(transX);
    }

    /** Scrolls the zoomed content; kept between showing its left end and its right end. */
    public void setTransX(float transX) {
        float min = -(contentRect.width() * scaleX - contentRect.width());
        this.transX = Math.max(min, Math.min(0f, transX));
    }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
    public boolean isInBoundsLeft(float x) { return contentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return contentRect.right >= ((int) (x * 100f)) / 100f - 1; }
    public boolean isInBoundsTop(float y) { return contentRect.top <= y; }
    public boolean isInBoundsBottom(float y) { return contentRect.bottom >= ((int) (y * 100f)) / 100f; }
}
