/*
 * One dated point in a seven-day series, pairing an in-count and a sale value with its record time
 * string; FlowModel holds a list of these.
 */
package com.teldatro.model.ungroup;

public class LastSevenDataFlowModel {
    private int inCount1;//流量
    private String recordTime;//数据日期
    /**
     * Defaults to 0.0, so a point with no sale set reads the same as a day with zero sales.
     */
    private double sale;

    public int getInCount1() {
        return inCount1;
    }

    public void setInCount1(int inCount1) {
        this.inCount1 = inCount1;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

}
