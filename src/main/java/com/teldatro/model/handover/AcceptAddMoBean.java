package com.teldatro.model.handover;

import java.io.Serializable;

/** The gold appreciation added with a new work-circle post: the chosen people (userList, joined ids), the reason and gold per person. */
public class AcceptAddMoBean implements Serializable {

    private String userList;
    private String reason;
    private int eachGoldNum;

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getEachGoldNum() {
        return eachGoldNum;
    }

    public void setEachGoldNum(int eachGoldNum) {
        this.eachGoldNum = eachGoldNum;
    }
}
