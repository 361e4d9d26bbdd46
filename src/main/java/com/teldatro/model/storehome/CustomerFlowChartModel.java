package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

/** The chart data of the store-home customer-flow block (nothing reads its members yet): labels and values. */
public class CustomerFlowChartModel implements Serializable {

    private List<String> xData;
    private List<String> yData;

    public List<String> getXData() {
        return xData;
    }

    public void setXData(List<String> xData) {
        this.xData = xData;
    }

    public List<String> getYData() {
        return yData;
    }

    public void setYData(List<String> yData) {
        this.yData = yData;
    }
}
