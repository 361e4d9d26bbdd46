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
    private String picId;
    private String detailedRuleIds;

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

    /** Id of the snapshot picture the evaluation was made on. */
    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    /** The detailed rules picked for the evaluation, as the rule list's id string. */
    public String getDetailedRuleIds() {
        return detailedRuleIds;
    }

    public void setDetailedRuleIds(String detailedRuleIds) {
        this.detailedRuleIds = detailedRuleIds;
    }
}
