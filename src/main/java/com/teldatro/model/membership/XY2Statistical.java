package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * One point of a two-series chart: the x label and the two values y and y2 (as text, like
 * XYStatisticalVo).
 */
public class XY2Statistical implements Serializable {
    private String x;
    private String y;
    private String y2;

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

    public String getY2() {
        return y2;
    }

    public void setY2(String y2) {
        this.y2 = y2;
    }
}
