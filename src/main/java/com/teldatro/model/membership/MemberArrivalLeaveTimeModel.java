package com.teldatro.model.membership;

/** A member's arrival and leave times, pre-filled into the reception record's time fields: arrivalTime and leaveTime. */
public class MemberArrivalLeaveTimeModel {

    private String arrivalTime;
    private String leaveTime;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }
}
