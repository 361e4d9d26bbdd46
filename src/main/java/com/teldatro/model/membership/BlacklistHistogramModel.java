/*
 * One histogram bar for blacklist statistics: a list label, a total people count and two figures
 * held as text.
 */
package com.teldatro.model.membership;

public class BlacklistHistogramModel {
    private String typeLabel;//        名单标签
    /**
     * An int, so it reads 0 when not supplied.
     */
    private int totalPeopleNumber;//        总人数
    /**
     * The rate and the average visits are strings, so no arithmetic happens here; any sum or sort
     * needs them parsed first.
     */
    private String totalPeopleNumberRate;//        总人数占比
    private String pvcNumber;//        平均每人到店次数

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getTotalPeopleNumber() {
        return totalPeopleNumber;
    }

    public void setTotalPeopleNumber(int totalPeopleNumber) {
        this.totalPeopleNumber = totalPeopleNumber;
    }

    public String getTotalPeopleNumberRate() {
        return totalPeopleNumberRate;
    }

    public void setTotalPeopleNumberRate(String totalPeopleNumberRate) {
        this.totalPeopleNumberRate = totalPeopleNumberRate;
    }

    public String getPvcNumber() {
        return pvcNumber;
    }

    public void setPvcNumber(String pvcNumber) {
        this.pvcNumber = pvcNumber;
    }
}
