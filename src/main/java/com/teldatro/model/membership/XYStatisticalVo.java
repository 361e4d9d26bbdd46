package com.teldatro.model.membership;

/**
 * One point of an XY statistics chart (XYStatisticalChartVo): x is the label (e.g. a date
 * "yyyy-MM-dd" or a month), y the value as text (callers parse it as a number).
 */
public class XYStatisticalVo {

    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
