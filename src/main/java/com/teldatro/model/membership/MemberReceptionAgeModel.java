package com.teldatro.model.membership;

/** An age band offered as a reception filter: id, firstAge, endAge and whether it is ticked (check, read as isCheck). */
public class MemberReceptionAgeModel {

    private Integer id;
    private Double firstAge;
    private Integer endAge;
    private boolean check;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getFirstAge() {
        return firstAge;
    }

    public void setFirstAge(Double firstAge) {
        this.firstAge = firstAge;
    }

    public Integer getEndAge() {
        return endAge;
    }

    public void setEndAge(Integer endAge) {
        this.endAge = endAge;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
