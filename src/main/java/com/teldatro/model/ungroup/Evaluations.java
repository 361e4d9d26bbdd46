package com.teldatro.model.ungroup;

/**
 * The evaluation of one check item as the check center submits it (one per DbViewShop row, by
 * index): dbViewShopId, count ("1" qualified, "0" not; required), state, score and money (as changed
 * on the row), evaluationScore (the item's own score) and remark.
 */
public class Evaluations {

    private int dbViewShopId;
    private String count;
    private String state;
    private float score;
    private float money;
    private String evaluationScore;
    private String remark;

    public int getDbViewShopId() {
        return dbViewShopId;
    }

    public void setDbViewShopId(int dbViewShopId) {
        this.dbViewShopId = dbViewShopId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(String evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
