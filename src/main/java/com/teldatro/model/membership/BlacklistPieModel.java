/*
 * One pie slice for blacklist statistics: the type, the people count and its share.
 */
package com.teldatro.model.membership;

public class BlacklistPieModel {
    private String blackListType;//    黑名单类型
    /**
     * Reads 0 when not supplied.
     */
    private int totalPeopleNumber;//    总人数
    /**
     * The share is a string and is not checked against totalPeopleNumber, so slices need not add
     * up to any total.
     */
    private String peopleNumberRate;//    占比

    public String getBlackListType() {
        return blackListType;
    }

    public void setBlackListType(String blackListType) {
        this.blackListType = blackListType;
    }

    public int getTotalPeopleNumber() {
        return totalPeopleNumber;
    }

    public void setTotalPeopleNumber(int totalPeopleNumber) {
        this.totalPeopleNumber = totalPeopleNumber;
    }

    public String getPeopleNumberRate() {
        return peopleNumberRate;
    }

    public void setPeopleNumberRate(String peopleNumberRate) {
        this.peopleNumberRate = peopleNumberRate;
    }
}
