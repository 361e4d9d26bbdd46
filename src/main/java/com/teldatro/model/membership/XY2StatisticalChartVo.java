package com.teldatro.model.membership;

import java.util.List;

/**
 * A two-line / two-bar chart (e.g. getInShopChartByDepId): the names of the two series (yName,
 * y2Name) and the points (xY2Statistical). As in XYStatisticalChartVo, Kotlin reads the list as
 * `.xY2Statistical`, which no getter name yields, so the list is a public field (also the JSON key)
 * beside getxY2Statistical(); yName has getYName() (Kotlin `.yName`) and getyName().
 */
public class XY2StatisticalChartVo {

    private String yName;
    private String y2Name;
    public List<XY2Statistical> xY2Statistical;

    public String getYName() {
        return yName;
    }

    public String getyName() {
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
