package com.teldatro.model.membership;

import java.util.List;

/**
 * A two-series chart from the server: the names of the two y series (yName, y2Name) and the
 * points in x order (xY2Statistical).
 *
 * Kotlin callers read {@code xY2Statistical} as a property, which no getter name can produce, so
 * the list is a public field (its name is also the JSON key), as in XYStatisticalChartVo.
 */
public class XY2StatisticalChartVo {

    private String yName;
    private String y2Name;
    /** The points, in x order. */
    public List<XY2Statistical> xY2Statistical;

    public String getYName() {
        return yName;
    }

    public void setYName(String yName) {
        this.yName = yName;
    }

    public String getY2Name() {
        return y2Name;
    }

    public void setY2Name(String y2Name) {
        this.y2Name = y2Name;
    }

    public List<XY2Statistical> getxY2Statistical() {
        return xY2Statistical;
    }

    public void setxY2Statistical(List<XY2Statistical> xY2Statistical) {
        this.xY2Statistical = xY2Statistical;
    }
}
