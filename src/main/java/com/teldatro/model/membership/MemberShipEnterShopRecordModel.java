package com.teldatro.model.membership;

/**
 * A member's store-visit counts: allDepCount (all shops), nowDepCount (the current shop) and depMean
 * (the average per shop).
 */
public class MemberShipEnterShopRecordModel {

    private Integer allDepCount;
    private Integer nowDepCount;
    private Integer depMean;

    public Integer getAllDepCount() {
        return allDepCount;
    }

    public void setAllDepCount(Integer allDepCount) {
        this.allDepCount = allDepCount;
    }

    public Integer getNowDepCount() {
        return nowDepCount;
    }

    public void setNowDepCount(Integer nowDepCount) {
        this.nowDepCount = nowDepCount;
    }

    public Integer getDepMean() {
        return depMean;
    }

    public void setDepMean(Integer depMean) {
        this.depMean = depMean;
    }
}
