/*
 * Serializable container for a handover report: a user count, a handover book count, a pie chart
 * and an XY chart. It offers plain accessors with no derived values, so nothing here checks that
 * the counts agree with the charts.
 */
package com.teldatro.model.handover;

import com.teldatro.model.membership.PieChartVo;
import com.teldatro.model.membership.XYStatisticalChartVo;

import java.io.Serializable;

public class HandoverBookReportModel implements Serializable{

    /**
     * Both counts are boxed and stay null when the report lacks them, so unbox only after a null
     * check.
     */
    private Integer userNum;

    private Integer handoverBookNum;


    private PieChartVo pieChart;

    private XYStatisticalChartVo xyChart;



    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public Integer getHandoverBookNum() {
        return handoverBookNum;
    }

    public void setHandoverBookNum(Integer handoverBookNum) {
        this.handoverBookNum = handoverBookNum;
    }

    public PieChartVo getPieChart() {
        return pieChart;
    }

    public void setPieChart(PieChartVo pieChart) {
        this.pieChart = pieChart;
    }

    public XYStatisticalChartVo getXyChart() {
        return xyChart;
    }

    public void setXyChart(XYStatisticalChartVo xyChart) {
        this.xyChart = xyChart;
    }
}
