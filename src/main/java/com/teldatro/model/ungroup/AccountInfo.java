/*
 * Carries four integer counters as a HomeBaseModel, each behind a plain getter and setter with no
 * checks. Every counter starts at zero until its setter is called.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * Because the class is Serializable, renaming or retyping a field changes its serialized form.
 */
public class AccountInfo implements HomeBaseModel, Serializable {
    private int avgLoginCount;
    private int total;
    private int yesterdayCount;
    private int yesterdayNoCount;

    public int getAvgLoginCount() {
        return avgLoginCount;
    }

    public void setAvgLoginCount(int avgLoginCount) {
        this.avgLoginCount = avgLoginCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(int yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    public int getYesterdayNoCount() {
        return yesterdayNoCount;
    }

    public void setYesterdayNoCount(int yesterdayNoCount) {
        this.yesterdayNoCount = yesterdayNoCount;
    }
}
