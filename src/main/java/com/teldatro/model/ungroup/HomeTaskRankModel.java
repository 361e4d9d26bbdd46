/*
 * Carries one task or plan summary under the HomeBaseModel marker: counts and percent strings for
 * several outcome groups, lists of organisation ids, plan identity and status fields, and three
 * lists of HomeTaskRank entries. The existing comments give two meanings for most count fields, so
 * which one applies is decided by whoever fills the model, not by logic here. mainType and
 * executeType are plain ints the class never inspects, and every percent is a String stored as
 * supplied rather than derived from the counts.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class HomeTaskRankModel implements HomeBaseModel {
    private int deptCount;// 未执行门店数、未完成门店数
    private int passCount;// 审核通过数、待审核数
    /**
     * Percent values are never recomputed from the counts, so a count and its percent can disagree
     * if only one of them is updated.
     */
    private String passPercent;// 通过率、完成率
    private int waitExecuteCount;// 待执行数、未通过数
    private String waitExecutePercent;// 待执行率、未通过率
    private int auditCount;// 待审核数、审核通过数
    private String auditPercent;// 待审核率、审核通过率
    private int refuseCount;// 未通过、未执行数
    private String refusePercent;// 未通过率、未执行率
    /**
     * The three id lists are independent; nothing here keeps orgIdTopList or orgIdLastList
     * consistent with orgIdList or with topList and bottomList.
     */
    private List<Integer> orgIdList;//区域Id
    private List<Integer> orgIdTopList;//区域Id
    private List<Integer> orgIdLastList;//区域Id
    private int isExecute;// 是否执行
    private int executeType;// 执行类型
    private String showName;
    /**
     * createTIme (capital I) and createTime below are two separate fields with separate accessors;
     * setting one leaves the other unchanged, so callers must read the one that was filled.
     */
    private String createTIme;// 创建时间
    private int isReview;// 是否审核 0 代表未审核 1 代表已审核
    /**
     * Defaults to 0, which the listed codes read as waiting to execute, so a model whose status
     * was never set looks like a waiting plan; likewise isReview defaults to 0, meaning not
     * reviewed.
     */
    private int storePlanStatus;// 状态 0 等待执行 1 进行中 2 执行结束(未完成) 3 完成 4 审核中 5 审核通过 6 审核未通过
    private String storePlanName;
    /**
     * Primitive int, so a missing id reads as 0 rather than null.
     */
    private int storePlanId;
    private String createName;
    private String createTime;


    /**
     * topList, bottomList and list are separate references, each null until set; the getters
     * return them directly, so changes made through a getter are seen by every holder of this
     * model.
     */
    private List<HomeTaskRank> topList;
    private List<HomeTaskRank> bottomList;
    private List<HomeTaskRank> list;
    private int mainType;

    public int getStorePlanId() {
        return storePlanId;
    }

    public void setStorePlanId(int storePlanId) {
        this.storePlanId = storePlanId;
    }

    public String getStorePlanName() {
        return storePlanName;
    }

    public void setStorePlanName(String storePlanName) {
        this.storePlanName = storePlanName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<HomeTaskRank> getTopList() {
        return topList;
    }

    public void setTopList(List<HomeTaskRank> topList) {
        this.topList = topList;
    }

    public List<HomeTaskRank> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<HomeTaskRank> bottomList) {
        this.bottomList = bottomList;
    }

    public int getDeptCount() {
        return deptCount;
    }

    public void setDeptCount(int deptCount) {
        this.deptCount = deptCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public String getPassPercent() {
        return passPercent;
    }

    public void setPassPercent(String passPercent) {
        this.passPercent = passPercent;
    }

    public int getWaitExecuteCount() {
        return waitExecuteCount;
    }

    public void setWaitExecuteCount(int waitExecuteCount) {
        this.waitExecuteCount = waitExecuteCount;
    }

    public String getWaitExecutePercent() {
        return waitExecutePercent;
    }

    public void setWaitExecutePercent(String waitExecutePercent) {
        this.waitExecutePercent = waitExecutePercent;
    }

    public int getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public String getAuditPercent() {
        return auditPercent;
    }

    public void setAuditPercent(String auditPercent) {
        this.auditPercent = auditPercent;
    }

    public int getRefuseCount() {
        return refuseCount;
    }

    public void setRefuseCount(int refuseCount) {
        this.refuseCount = refuseCount;
    }

    public String getRefusePercent() {
        return refusePercent;
    }

    public void setRefusePercent(String refusePercent) {
        this.refusePercent = refusePercent;
    }

    public List<Integer> getOrgIdList() {
        return orgIdList;
    }

    public void setOrgIdList(List<Integer> orgIdList) {
        this.orgIdList = orgIdList;
    }

    public List<Integer> getOrgIdTopList() {
        return orgIdTopList;
    }

    public void setOrgIdTopList(List<Integer> orgIdTopList) {
        this.orgIdTopList = orgIdTopList;
    }

    public List<Integer> getOrgIdLastList() {
        return orgIdLastList;
    }

    public void setOrgIdLastList(List<Integer> orgIdLastList) {
        this.orgIdLastList = orgIdLastList;
    }

    public int getIsExecute() {
        return isExecute;
    }

    public void setIsExecute(int isExecute) {
        this.isExecute = isExecute;
    }

    public int getExecuteType() {
        return executeType;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Returns createTIme alone; it does not fall back to createTime when this field is null.
     */
    public String getCreateTIme() {
        return createTIme;
    }

    public void setCreateTIme(String createTIme) {
        this.createTIme = createTIme;
    }

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public int getStorePlanStatus() {
        return storePlanStatus;
    }

    public void setStorePlanStatus(int storePlanStatus) {
        this.storePlanStatus = storePlanStatus;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public List<HomeTaskRank> getList() {
        return list;
    }

    public void setList(List<HomeTaskRank> list) {
        this.list = list;
    }
}
