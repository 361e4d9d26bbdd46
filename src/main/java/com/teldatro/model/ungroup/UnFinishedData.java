package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

public class UnFinishedData implements Serializable {
    private int taskUnDoCount;///未完成的任务数量
    private int unFinishCheckRecodeNum;///未完成的巡店记录数量
    private int unFinishProblemsNum;///未处理完成的
    private int handoverBookCount;
    private int customerFeedbackCount;
    private int collegeCount;
    private int scoreCount;
    private int alertCount;
	private int unfinishStorePlanCount;//未完成的店铺计划数
    private int shopDetectCount;//店务体检数量
    private int waitAcceptOrCommentCount;//待接收/点评的业务数量
    private int approvalCount;//待审核数量
    private int waitingForAuthorize;//重新授权信息
	/**
	 * Stays null until setFormTodoCounts is called, because the getter creates no default list.
	 */
	private List<UnFinishedCloudFormInfo> formTodoCounts;//多个云表单信息

    public int getTaskUnDoCount() {
        return taskUnDoCount;
    }

    public void setTaskUnDoCount(int taskUnDoCount) {
        this.taskUnDoCount = taskUnDoCount;
    }

    public int getUnFinishCheckRecodeNum() {
        return unFinishCheckRecodeNum;
    }

    public void setUnFinishCheckRecodeNum(int unFinishCheckRecodeNum) {
        this.unFinishCheckRecodeNum = unFinishCheckRecodeNum;
    }

    public int getUnFinishProblemsNum() {
        return unFinishProblemsNum;
    }

    public void setUnFinishProblemsNum(int unFinishProblemsNum) {
        this.unFinishProblemsNum = unFinishProblemsNum;
    }

    public int getHandoverBookCount() {
        return handoverBookCount;
    }

    public void setHandoverBookCount(int handoverBookCount) {
        this.handoverBookCount = handoverBookCount;
    }

    public int getCustomerFeedbackCount() {
        return customerFeedbackCount;
    }

    public void setCustomerFeedbackCount(int customerFeedbackCount) {
        this.customerFeedbackCount = customerFeedbackCount;
    }

    public int getCollegeCount() {
        return collegeCount;
    }

    public void setCollegeCount(int collegeCount) {
        this.collegeCount = collegeCount;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public int getUnfinishStorePlanCount() {
        return unfinishStorePlanCount;
    }

    public void setUnfinishStorePlanCount(int unfinishStorePlanCount) {
        this.unfinishStorePlanCount = unfinishStorePlanCount;
    }

    public int getShopDetectCount() {
        return shopDetectCount;
    }

    public void setShopDetectCount(int shopDetectCount) {
        this.shopDetectCount = shopDetectCount;
    }

    public int getWaitAcceptOrCommentCount() {
        return waitAcceptOrCommentCount;
    }

    public void setWaitAcceptOrCommentCount(int waitAcceptOrCommentCount) {
        this.waitAcceptOrCommentCount = waitAcceptOrCommentCount;
    }

    public int getApprovalCount() {
        return approvalCount;
    }

    public void setApprovalCount(int approvalCount) {
        this.approvalCount = approvalCount;
    }

	public List<UnFinishedCloudFormInfo> getFormTodoCounts() {
		return formTodoCounts;
	}

	public void setFormTodoCounts(List<UnFinishedCloudFormInfo> formTodoCounts) {
		this.formTodoCounts = formTodoCounts;
	}

	public int getWaitingForAuthorize() {
		return waitingForAuthorize;
	}

	public void setWaitingForAuthorize(int waitingForAuthorize) {
		this.waitingForAuthorize = waitingForAuthorize;
	}

	/**
     * 清除数值
     */
    public void clearAllCount(){
        // Resets ten counters but leaves unfinishStorePlanCount, waitAcceptOrCommentCount,
        // waitingForAuthorize and formTodoCounts unchanged, so they keep whatever was last set.
        unFinishCheckRecodeNum = 0;
        unFinishProblemsNum  = 0;
        handoverBookCount=0;
        customerFeedbackCount=0;
        collegeCount=0;
        scoreCount=0;
        alertCount=0;
        taskUnDoCount=0;
        shopDetectCount=0;
        approvalCount=0;
    }

    /**
     * 全部相加
     */
    public int sumAllCount(){
        // The sum covers only check records, problems, handover books, customer feedback, college,
        // score and alert counts, and taskUnDoCount, shopDetectCount and approvalCount are not in
        // it. For example, 3 check records, -1 problems and 2 alerts give 3 + 0 + 2 = 5.
        return getCount(unFinishCheckRecodeNum)+getCount(unFinishProblemsNum)+getCount(handoverBookCount)+getCount(customerFeedbackCount)+getCount(collegeCount)+getCount(scoreCount)+getCount(alertCount);
    }

    /**
     * 如果大于0直接返回，否则返回0
     */
    private int getCount(int num) {
        // Zero and negative values both return 0, so a counter of -4 adds nothing to sumAllCount
        // instead of lowering the total.
        if (num > 0) {
            return num;
        } else {
            return 0;
        }
    }
}
