package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A department's task completion on the home ranking: name, finished/unfinished counts and completion percent. */
public class HomeTaskRank implements Serializable {

    private String orgName;
    private int finishCount;
    private int unfinishCount;
    private float deptFinishPercent;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getUnfinishCount() {
        return unfinishCount;
    }

    public void setUnfinishCount(int unfinishCount) {
        this.unfinishCount = unfinishCount;
    }

    public float getDeptFinishPercent() {
        return deptFinishPercent;
    }

    public void setDeptFinishPercent(float deptFinishPercent) {
        this.deptFinishPercent = deptFinishPercent;
    }
}
