/*
 * Serializable summary table. userList holds the per-user rows, title holds the SumDataItem column
 * headers, and three integer totals sit alongside them. Lists are returned as stored, possibly
 * null.
 */
package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.List;

public class HandoverBookSummarizeDataModel implements Serializable {
    private List<SumDataUser> userList;
    /**
     * The totals are primitive ints, so a never-set total reads 0 and cannot be told apart from a
     * real zero. They are declared in the order 1, 2, 0, but each has its own accessor, so the
     * order has no effect.
     */
    private int totalCount1, totalCount2, totalCount0;
    private List<SumDataItem> title;

    public int getTotalCount0() {
        return totalCount0;
    }

    public void setTotalCount0(int totalCount0) {
        this.totalCount0 = totalCount0;
    }

    public int getTotalCount1() {
        return totalCount1;
    }

    public void setTotalCount1(int totalCount1) {
        this.totalCount1 = totalCount1;
    }

    public int getTotalCount2() {
        return totalCount2;
    }

    public void setTotalCount2(int totalCount2) {
        this.totalCount2 = totalCount2;
    }

    public List<SumDataUser> getUserList() {
        return userList;
    }

    public void setUserList(List<SumDataUser> userList) {
        this.userList = userList;
    }

    public List<SumDataItem> getTitle() {
        return title;
    }

    public void setTitle(List<SumDataItem> title) {
        this.title = title;
    }
}
