package com.teldatro.model.handover;

import com.teldatro.model.ungroup.User;

import java.io.Serializable;
import java.util.List;

/**
 * The gold-appreciation part of a handover book (its acceptVo): the reason, gold per person, the
 * people who may approve (acceptUserList), those who already rewarded (rewardList) and whether
 * the current user has rewarded (rewardStatus 1) or not (0).
 */
public class AcceptMoBean implements Serializable {

    private String reason;
    private int eachGoldNum;
    private int rewardStatus;
    private List<User> acceptUserList;
    private List<User> rewardList;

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

    public int getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(int rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public List<User> getAcceptUserList() {
        return acceptUserList;
    }

    public void setAcceptUserList(List<User> acceptUserList) {
        this.acceptUserList = acceptUserList;
    }

    public List<User> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<User> rewardList) {
        this.rewardList = rewardList;
    }
}
