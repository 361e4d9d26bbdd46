package com.teldatro.model.membership;

/** A shop a member visits often: depName and depCount (the number of visits). */
public class MemberDetailsLikeModel {

    private String depName;
    private Integer depCount;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public Integer getDepCount() {
        return depCount;
    }

    public void setDepCount(Integer depCount) {
        this.depCount = depCount;
    }
}
