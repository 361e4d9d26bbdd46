// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Turns chart values into pixels: x runs across the content rectangle (zoomed and scrolled by the
 * ViewPortHandler), y runs up from its bottom (down from its top when inverted). A horizontal
 * transformer swaps the two: x runs up the content, y runs across it.
 */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private final boolean horizontal;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        this(viewPortHandler, false);
    }

    public Transformer(ViewPortHandler viewPortHandler, boolean horizontal) {
        mViewPortHandler = viewPortHandler;
        this.horizontal = horizontal;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Whether x runs up the chart (horizontal bar charts). */
    public boolean isHorizontal() {
        return horizontal;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    private float pxX(float x, float y) {
        ViewPortHandler v = mViewPortHandler;
        if (horizontal) {
            float f = (y - yMin) / yRange;
            return inverted ? v.contentRight() - f * v.contentWidth() : v.contentLeft() + f * v.contentWidth();
        }
        return v.contentLeft() + (x - xMin) / xRange * v.contentWidth() * v.getScaleX() + v.getTransX();
    }

    private float pxY(float x, float y) {
        ViewPortHandler v = mViewPortHandler;
        if (horizontal) {
            return v.contentBottom() - (x - xMin) / xRange * v.contentHeight();
        }
        float f = (y - yMin) / yRange;
        return inverted ? v.contentTop() + f * v.contentHeight() : v.contentBottom() - f * v.contentHeight();
    }

    /** Converts x/y value pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float x = pts[i];
            float y = pts[i + 1];
            pts[i] = pxX(x, y);
            pts[i + 1] = pxY(x, y);
        }
    }

    /** Converts a rectangle given in values (left/right = x, top/bottom = y) in place. */
    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(pxX(x, y), pxY(x, y));
    }

    /** The values under a pixel. */
    public MPPointD getValuesByTouchPoint(float px, float py) {
        ViewPortHandler v = mViewPortHandler;
        if (horizontal) {
            double x = xMin + (v.contentBottom() - py) / v.contentHeight() * xRange;
            double f = (px - v.contentLeft()) / v.contentWidth();
            double y = yMin + (inverted ? 1 - f : f) * yRange;
            return MPPointD.getInstance(x, y);
        }
        double x = xMin + (px - v.getTransX() - v.contentLeft()) / (v.contentWidth() * v.getScaleX()) * xRange;
        double f = (v.contentBottom() - py) / v.contentHeight();
        double y = yMin + (inverted ? 1 - f : f) * yRange;
        return MPPointD.getInstance(x, y);
    }

    /** Pixel x/y pairs of the entries from index from to index to, y scaled by phaseY. */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        float[] values = new float[count * 2];
        for (int i = 0, j = 0; j < count * 2; i++, j += 2) {
            Entry e = data.getEntryForIndex(i + from);
            if (e != null) {
                values[j] = e.getX();
                values[j + 1] = e.getY() * phaseY;
            }
        }
        pointValuesToPixel(values);
        return values;
    }
}
