// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

/** A selected value: its x/y, where it was drawn, and which data set (and data object, in combined charts) holds it. */
public class Highlight {
    private final float x;
    private final float y;
    private float xPx;
    private float yPx;
    private int dataIndex = -1;
    private final int dataSetIndex;
    private int stackIndex = -1;
    private YAxis.AxisDependency axis;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        this.xPx = xPx;
        this.yPx = yPx;
        this.axis = axis;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
    public int getDataIndex() { return dataIndex; }
    public void setDataIndex(int dataIndex) { this.dataIndex = dataIndex; }
    public int getDataSetIndex() { return dataSetIndex; }
    public int getStackIndex() { return stackIndex; }
    public YAxis.AxisDependency getAxis() { return axis; }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() { return drawX; }
    public float getDrawY() { return drawY; }

    public boolean equalTo(Highlight h) {
        return h != null && dataSetIndex == h.dataSetIndex && x == h.x && stackIndex == h.stackIndex && dataIndex == h.dataIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
