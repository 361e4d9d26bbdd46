/*
 * Carries one result record as a Serializable bean with getters and setters only: scores, counts,
 * time strings, department fields and an optional list of shop-id pairs. The fastjson @JSONField
 * annotations fix the JSON key of each annotated field, and every key here equals the field's own
 * name. If a field is renamed, its key stays the same only while the annotation stays. Fields
 * without the annotation are reached through their getter/setter pairs. Values are read back
 * exactly as they were set.
 */
package com.teldatro.model.cruise;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CruiseCommitResult implements Serializable {

    /**
     * Starts at 0, the same as an unset int, so a missing value and an explicit 0 can't be told
     * apart.
     */
    private int revertScoreDisplay = 0;
    /**
     * Held as text, not a number, so any arithmetic on it needs the caller to parse it and to
     * handle null or non-numeric content.
     */
    private String redudenceScore;
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "deptId")
    private String deptId;               //部门id
    @JSONField(name = "deptName")
    private String deptName;             //部门名称
    @JSONField(name = "endTime")
    private String endTime;              //结束时间
    /**
     * This count, passCount, notPassCount and notWorkCount are all Strings, so they may be null or
     * non-numeric and must be parsed before they are summed or compared.
     */
    @JSONField(name = "evaluationCount")
    private String evaluationCount;
    @JSONField(name = "id")
    private String id;

    @JSONField(name = "isApproval")
    private String isApproval;

    private int isComplete;


    /**
     * Kept as text while totalDuration is an int, so the two need different handling: this one
     * must be parsed and may be null.
     */
    @JSONField(name = "liveSeconds")
    private String liveSeconds;

    /**
     * money and moneyStr are separate fields and nothing here keeps them in step; setting one
     * leaves the other unchanged.
     */
    @JSONField(name = "money")
    private String money;

    @JSONField(name = "moneyStr")
    private String moneyStr;

    private String historyId;

    private int samePerson;

    private int multiCommitState;

    private String templateName;
    private int totalDuration;

    private String userName;
    /**
     * realScore and totalScore are float while score is double, so comparing them mixes
     * precisions; for example, 0.1f widened to double reads 0.10000000149011612, not 0.1.
     */
    private float realScore;


    public int getRevertScoreDisplay() {
        return revertScoreDisplay;
    }

    public void setRevertScoreDisplay(int revertScoreDisplay) {
        this.revertScoreDisplay = revertScoreDisplay;
    }

    public String getRedudenceScore() {
        return redudenceScore;
    }

    public void setRedudenceScore(String redudenceScore) {
        this.redudenceScore = redudenceScore;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getMultiCommitState() {
        return multiCommitState;
    }

    public void setMultiCommitState(int multiCommitState) {
        this.multiCommitState = multiCommitState;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getRealScore() {
        return realScore;
    }

    public void setRealScore(float realScore) {
        this.realScore = realScore;
    }

    private float totalScore;

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(String evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveSeconds() {
        return liveSeconds;
    }

    public void setLiveSeconds(String liveSeconds) {
        this.liveSeconds = liveSeconds;
    }

    public String getNotPassCount() {
        return notPassCount;
    }

    public void setNotPassCount(String notPassCount) {
        this.notPassCount = notPassCount;
    }

    public String getPassCount() {
        return passCount;
    }

    public void setPassCount(String passCount) {
        this.passCount = passCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @JSONField(name = "notPassCount")
    private String notPassCount;

    @JSONField(name = "passCount")
    private String passCount;
    /**
     * A primitive double, so it reads 0.0 when unset; scoreStr holds a separate text form, and
     * nothing here derives one from the other.
     */
    @JSONField(name = "score")
    private double score;
    @JSONField(name = "taskId")
    private String taskId;

    public String getNotWorkCount() {
        return notWorkCount;
    }

    public void setNotWorkCount(String notWorkCount) {
        this.notWorkCount = notWorkCount;
    }

    @JSONField(name = "notWorkCount")
    private String notWorkCount;
    @JSONField(name = "scoreStr")
    private String scoreStr;

    public String getScoreStr() {
        return scoreStr;
    }

    public void setScoreStr(String scoreStr) {
        this.scoreStr = scoreStr;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    /**
     * Has no initializer, so it stays null until set; callers that iterate it need a null check.
     */
    @JSONField(name = "parentDbViewShopList")
    private List<ParentDbViewShopListBean> parentDbViewShopList;

    public List<ParentDbViewShopListBean> getParentDbViewShopList() {
        return parentDbViewShopList;
    }

    public void setParentDbViewShopList(List<ParentDbViewShopListBean> parentDbViewShopList) {
        this.parentDbViewShopList = parentDbViewShopList;
    }

    /**
     * Static nested class, so its instances hold no reference to an outer CruiseCommitResult. It
     * implements Serializable because Java serialization of the outer object also writes the list
     * elements, and it would throw NotSerializableException on an element that is not
     * serializable.
     */
    public static class ParentDbViewShopListBean implements Serializable {
        @JSONField(name = "viewshopId")
        private String viewshopId;
        @JSONField(name = "parentId")
        private String parentId;

        public String getViewshopId() {
            return viewshopId;
        }

        public void setViewshopId(String viewshopId) {
            this.viewshopId = viewshopId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }

    public int getSamePerson() {
        return samePerson;
    }

    public void setSamePerson(int samePerson) {
        this.samePerson = samePerson;
    }
}
