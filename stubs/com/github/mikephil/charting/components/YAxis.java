// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mInverted;
    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    private float mMinWidth;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getPosition() { return mPosition; }
    public void setPosition(YAxisLabelPosition pos) { mPosition = pos; }
    public boolean isInverted() { return mInverted; }
    public void setInverted(boolean enabled) { mInverted = enabled; }

    /** Starts the axis at zero (or lets it follow the data again). */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            mCustomAxisMin = false;
        }
    }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setZeroLineColor(int color) { mZeroLineColor = color; }
    public float getSpaceTop() { return mSpacePercentTop; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public float getSpaceBottom() { return mSpacePercentBottom; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
    public float getMinWidth() { return mMinWidth; }
    public void setMinWidth(float minWidth) { mMinWidth = minWidth; }

    /** Adds the top and bottom space (in percent of the data range) around the data's min and max. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) > 0f ? Math.abs(dataMax) : 1f;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - range / 100f * mSpacePercentBottom;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + range / 100f * mSpacePercentTop;
        if (max - min == 0f) {
            max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
