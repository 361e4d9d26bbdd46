package com.teldatro.model.membership;

/**
 * Blacklist report figures, overall or per shop (report/detail): depName, totalPeopleNumber,
 * totalTimesNumber, followUpRate and finishRate (rates as display text).
 */
public class BlacklistReportModel {

    private String depName;
    private int totalPeopleNumber;
    private int totalTimesNumber;
    private String followUpRate;
    private String finishRate;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getTotalPeopleNumber() {
        return totalPeopleNumber;
    }

    public void setTotalPeopleNumber(int totalPeopleNumber) {
        this.totalPeopleNumber = totalPeopleNumber;
    }

    public int getTotalTimesNumber() {
        return totalTimesNumber;
    }

    public void setTotalTimesNumber(int totalTimesNumber) {
        this.totalTimesNumber = totalTimesNumber;
    }

    public String getFollowUpRate() {
        return followUpRate;
    }

    public void setFollowUpRate(String followUpRate) {
        this.followUpRate = followUpRate;
    }

    public String getFinishRate() {
        return finishRate;
    }

    public void setFinishRate(String finishRate) {
        this.finishRate = finishRate;
    }
}
