/*
 * Serializable bean for a gold-coin appreciation record. It holds the reason, the person admired,
 * the coin reward, a monthly count, an organisation name, an appreciation type and a display-state
 * value, through plain getters and setters that do no checking or conversion.
 */
package com.teldatro.model.handover;

import java.io.Serializable;

public class HandoverBookGoldAppreciationVo implements Serializable{

    private String reason;
    private String admiredperson;
    /**
     * rewardGoldCoin, monthTimes and showAppreciationState are boxed Integers, so an absent value
     * stays null. Unboxing one into an int or doing arithmetic on it without a null check throws
     * NullPointerException.
     */
    private Integer rewardGoldCoin;
    private Integer monthTimes;
    private String organizeName;
    /**
     * The type is kept as free text, and nothing here restricts which values it may hold.
     */
    private String appreciationType;
    private Integer showAppreciationState;


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdmiredperson() {
        return admiredperson;
    }

    public void setAdmiredperson(String admiredperson) {
        this.admiredperson = admiredperson;
    }

    public Integer getRewardGoldCoin() {
        return rewardGoldCoin;
    }

    public void setRewardGoldCoin(Integer rewardGoldCoin) {
        this.rewardGoldCoin = rewardGoldCoin;
    }

    public Integer getMonthTimes() {
        return monthTimes;
    }

    public void setMonthTimes(Integer monthTimes) {
        this.monthTimes = monthTimes;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getAppreciationType() {
        return appreciationType;
    }

    public void setAppreciationType(String appreciationType) {
        this.appreciationType = appreciationType;
    }

    public Integer getShowAppreciationState() {
        return showAppreciationState;
    }

    public void setShowAppreciationState(Integer showAppreciationState) {
        this.showAppreciationState = showAppreciationState;
    }


}
