package com.teldatro.model.membership;

import java.util.List;

/**
 * An XY statistics chart from the server (face customer half-year chart, work-circle report):
 * the y axis name and the points in x order.
 *
 * Kotlin callers read {@code xYStatistical} as a property, which no getter name can produce, so the
 * list is a public field (its name is also the JSON key); Java-style callers use getxYStatistical().
 * getYName() gives Kotlin's {@code yName}, getyName() is the spelling other callers use.
 */
public class XYStatisticalChartVo {

    private String yName;
    /** The points, in x order. */
    public List<XYStatisticalVo> xYStatistical;

    public String getYName() {
        return yName;
    }

    public String getyName() {
        return yName;
    }

    public void setYName(String yName) {
        this.yName = yName;
    }

    public List<XYStatisticalVo> getxYStatistical() {
        return xYStatistical;
    }

    public void setxYStatistical(List<XYStatisticalVo> xYStatistical) {
        this.xYStatistical = xYStatistical;
    }
}
