package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One executor (or, in store mode, one department) of a task and where they stand: taskStatus
 * 0 not started, 1 executing, 2 submitted, 3 passed; regressesCount how often it was sent back;
 * isExpired/isRead 1 when overdue/read; forwarded 2 for a person the task was forwarded to. list
 * holds the executor's comment history, executionDetails the execution steps to fill in.
 */
public class TaskUsersVo implements Serializable {

    private Integer id;
    private Integer taskId;
    private Integer userId;
    private Integer depId;
    private String userName;
    private String shortName;
    private String userPicture;
    private Integer taskStatus;
    private Integer regressesCount;
    private Integer isExpired;
    private Integer isRead;
    private Integer forwarded;
    private Date createTime;
    private Date endTime;
    private Date finishTime;
    private List<TaskUserCommentVo> list;
    private List<TaskExecuteInfo> executionDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getRegressesCount() {
        return regressesCount;
    }

    public void setRegressesCount(Integer regressesCount) {
        this.regressesCount = regressesCount;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getForwarded() {
        return forwarded;
    }

    public void setForwarded(Integer forwarded) {
        this.forwarded = forwarded;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public List<TaskUserCommentVo> getList() {
        return list;
    }

    public void setList(List<TaskUserCommentVo> list) {
        this.list = list;
    }

    public List<TaskExecuteInfo> getExecutionDetails() {
        return executionDetails;
    }

    public void setExecutionDetails(List<TaskExecuteInfo> executionDetails) {
        this.executionDetails = executionDetails;
    }

    /* inspectorType -1: an inspector not shown in the lists; isChild: a row of a sub-task;
     * isForbidJump: the row does not open the executor's detail. */
    private Integer inspectorType;
    private boolean isChild;
    private boolean isForbidJump;

    public Integer getInspectorType() {
        return inspectorType;
    }

    public void setInspectorType(Integer inspectorType) {
        this.inspectorType = inspectorType;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public boolean isForbidJump() {
        return isForbidJump;
    }

    public void setForbidJump(boolean forbidJump) {
        isForbidJump = forbidJump;
    }

    /* The agent acting for this user (agentUserId above 0), shown in the user's place. */
    private Integer agentUserId;
    private String agentUserName;

    public Integer getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(Integer agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }
    // Last submitted executor record of a store (store mode 2); cancelling a check goes back to it.
    private Integer lastSubmitTaskUserId;
    // When the executor finished, in milliseconds.
    private Long executionTime;
    private String thumbUrl;
    private String shopLeader;
    // 2 when the executor has submitted the task's questionnaire.
    private Integer submitQuestionnaireStatus;
    private Boolean submitOnTime;
    private Boolean finishOnTime;

    public Integer getLastSubmitTaskUserId() { return lastSubmitTaskUserId; }
    public void setLastSubmitTaskUserId(Integer lastSubmitTaskUserId) { this.lastSubmitTaskUserId = lastSubmitTaskUserId; }
    public Long getExecutionTime() { return executionTime; }
    public void setExecutionTime(Long executionTime) { this.executionTime = executionTime; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getShopLeader() { return shopLeader; }
    public void setShopLeader(String shopLeader) { this.shopLeader = shopLeader; }
    public Integer getSubmitQuestionnaireStatus() { return submitQuestionnaireStatus; }
    public void setSubmitQuestionnaireStatus(Integer submitQuestionnaireStatus) { this.submitQuestionnaireStatus = submitQuestionnaireStatus; }
    public Boolean getSubmitOnTime() { return submitOnTime; }
    public void setSubmitOnTime(Boolean submitOnTime) { this.submitOnTime = submitOnTime; }
    public Boolean getFinishOnTime() { return finishOnTime; }
    public void setFinishOnTime(Boolean finishOnTime) { this.finishOnTime = finishOnTime; }
}
