package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of an executor's task timeline (TaskUsersVo.list), and the body a submission sends:
 * who (userName, thumbUrl), the status change (lastStatus -> newStatus, isStatusChange 1,
 * statusChangeContent), the execution detail it answers (executionDetailId / executionDetail, with
 * inapplicable 1 for "not suitable"), files (taskAttach read, attachments sent), the review (isPass,
 * deadlineTime in ms as text, comment with its author and time), a linked form (businessKey) and
 * submitTime in ms. count / needShowTime are set by the list (runs of detail entries); the
 * needShow* / isCheckButtonRefuse flags drive the row's buttons.
 */
public class TaskUserCommentVo extends TaskComment implements Serializable {

    private Integer taskUserId;
    private Integer executionDetailId;
    private TaskExecutionDetail executionDetail;
    private List<AttachmentVo> attachments;
    private int count;
    private Integer inapplicable;
    private Integer isPass;
    private String deadlineTime;
    private Integer lastStatus;
    private Integer newStatus;
    private Integer isStatusChange;
    private String statusChangeContent;
    private String userName;
    private String thumbUrl;
    private Long submitTime;
    private Integer submitQuestionnaireStatus;
    private String comment;
    private String commentUserName;
    private String commentTime;
    private String businessKey;
    private boolean needShowTime;
    private boolean needShowBack;
    private boolean needShowBackDetail;
    private boolean needShowCheckButton;
    private boolean isNeedShowNormalCheckButton;
    private boolean isNeedShowReplay;
    private boolean isCheckButtonRefuse;

    public Integer getTaskUserId() {
        return taskUserId;
    }

    public void setTaskUserId(Integer taskUserId) {
        this.taskUserId = taskUserId;
    }

    public Integer getExecutionDetailId() {
        return executionDetailId;
    }

    public void setExecutionDetailId(Integer executionDetailId) {
        this.executionDetailId = executionDetailId;
    }

    public TaskExecutionDetail getExecutionDetail() {
        return executionDetail;
    }

    public void setExecutionDetail(TaskExecutionDetail executionDetail) {
        this.executionDetail = executionDetail;
    }

    public List<AttachmentVo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVo> attachments) {
        this.attachments = attachments;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getInapplicable() {
        return inapplicable;
    }

    public void setInapplicable(Integer inapplicable) {
        this.inapplicable = inapplicable;
    }

    public Integer getIsPass() {
        return isPass;
    }

    public void setIsPass(Integer isPass) {
        this.isPass = isPass;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public Integer getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(Integer lastStatus) {
        this.lastStatus = lastStatus;
    }

    public Integer getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(Integer newStatus) {
        this.newStatus = newStatus;
    }

    public Integer getIsStatusChange() {
        return isStatusChange;
    }

    public void setIsStatusChange(Integer isStatusChange) {
        this.isStatusChange = isStatusChange;
    }

    public String getStatusChangeContent() {
        return statusChangeContent;
    }

    public void setStatusChangeContent(String statusChangeContent) {
        this.statusChangeContent = statusChangeContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getSubmitQuestionnaireStatus() {
        return submitQuestionnaireStatus;
    }

    public void setSubmitQuestionnaireStatus(Integer submitQuestionnaireStatus) {
        this.submitQuestionnaireStatus = submitQuestionnaireStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public boolean getNeedShowTime() {
        return needShowTime;
    }

    public void setNeedShowTime(boolean needShowTime) {
        this.needShowTime = needShowTime;
    }

    public boolean getNeedShowBack() {
        return needShowBack;
    }

    public void setNeedShowBack(boolean needShowBack) {
        this.needShowBack = needShowBack;
    }

    public boolean getNeedShowBackDetail() {
        return needShowBackDetail;
    }

    public void setNeedShowBackDetail(boolean needShowBackDetail) {
        this.needShowBackDetail = needShowBackDetail;
    }

    public boolean getNeedShowCheckButton() {
        return needShowCheckButton;
    }

    public void setNeedShowCheckButton(boolean needShowCheckButton) {
        this.needShowCheckButton = needShowCheckButton;
    }

    public boolean isNeedShowNormalCheckButton() {
        return isNeedShowNormalCheckButton;
    }

    public void setNeedShowNormalCheckButton(boolean isNeedShowNormalCheckButton) {
        this.isNeedShowNormalCheckButton = isNeedShowNormalCheckButton;
    }

    public boolean isNeedShowReplay() {
        return isNeedShowReplay;
    }

    public void setNeedShowReplay(boolean isNeedShowReplay) {
        this.isNeedShowReplay = isNeedShowReplay;
    }

    public boolean isCheckButtonRefuse() {
        return isCheckButtonRefuse;
    }

    public void setCheckButtonRefuse(boolean isCheckButtonRefuse) {
        this.isCheckButtonRefuse = isCheckButtonRefuse;
    }
}
