/*
 * Holds one user's check-in, gold, ranking and pending-work flags as plain ints. The setters store
 * any int without checking it against the codes noted on the fields, so readers must handle
 * unexpected values themselves.
 */
package com.teldatro.model.ungroup;

public class GoldRankingBean {
    private int checkStatus;//签到状态,1:已签到;0:未签到
    private int gold;//当前金币
    private int ranking;//排名位置
    /**
     * Plain int with no sign rule, so it can hold a negative value as well as a positive one.
     */
    private int rankingDifference;//上次排名差
    private int shopperPaperStatus;//购物人数清点状态,1:已清点;0:未清点
    private int taskStatus;//任务状态,1:有任务,0:无任务
    /**
     * Unlike the other status flags this one has three noted states, so code that treats it as a
     * boolean (non-zero means pending) merges the exam and retake cases.
     */
    private int trainingPaperStatus;//培训考试状态,1:有考试，2:不及格重考,0:无考试

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getRankingDifference() {
        return rankingDifference;
    }

    public void setRankingDifference(int rankingDifference) {
        this.rankingDifference = rankingDifference;
    }

    public int getShopperPaperStatus() {
        return shopperPaperStatus;
    }

    public void setShopperPaperStatus(int shopperPaperStatus) {
        this.shopperPaperStatus = shopperPaperStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTrainingPaperStatus() {
        return trainingPaperStatus;
    }

    public void setTrainingPaperStatus(int trainingPaperStatus) {
        this.trainingPaperStatus = trainingPaperStatus;
    }
}
