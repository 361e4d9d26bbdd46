package com.teldatro.model.cruise;

import com.teldatro.result.LiveCheckResult;
import java.io.Serializable;
import java.util.List;

/**
 * A live (on-site or remote) patrol task as the start/continue requests return it: the task, its
 * store, the template it follows (isTemplate 1) with its check items (parentViewShopBoList), the
 * score so far, and what the client may do (allowContinue, templateAllowModify, allowCooperate;
 * signOutNecessary 1 when signing out is required).
 */
public class CruiseLiveTaskResult implements Serializable {

    private String taskId;
    private String createTime;
    private Integer deptId;
    private String deptName;
    private Integer isTemplate;
    private String templateId;
    private String templateName;
    private List<SubscribeEntity> parentViewShopBoList;
    private String latitude;
    private String longitude;
    private boolean allowContinue;
    private boolean templateAllowModify;
    private boolean allowCooperate;
    private int signOutNecessary;
    private String score;
    private String totalScore;
    private int revertScoreDisplay;
    private LiveCheckResult.ScoreDetail scoreDetail;
    private String evaluationIds;
    private Long liveSeconds;
    private String scoreType;
    private String signinPics;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Integer getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<SubscribeEntity> getParentViewShopBoList() {
        return parentViewShopBoList;
    }

    public void setParentViewShopBoList(List<SubscribeEntity> parentViewShopBoList) {
        this.parentViewShopBoList = parentViewShopBoList;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isAllowContinue() {
        return allowContinue;
    }

    public void setAllowContinue(boolean allowContinue) {
        this.allowContinue = allowContinue;
    }

    public boolean isTemplateAllowModify() {
        return templateAllowModify;
    }

    public void setTemplateAllowModify(boolean templateAllowModify) {
        this.templateAllowModify = templateAllowModify;
    }

    public boolean isAllowCooperate() {
        return allowCooperate;
    }

    public void setAllowCooperate(boolean allowCooperate) {
        this.allowCooperate = allowCooperate;
    }

    public int getSignOutNecessary() {
        return signOutNecessary;
    }

    public void setSignOutNecessary(int signOutNecessary) {
        this.signOutNecessary = signOutNecessary;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getRevertScoreDisplay() {
        return revertScoreDisplay;
    }

    public void setRevertScoreDisplay(int revertScoreDisplay) {
        this.revertScoreDisplay = revertScoreDisplay;
    }

    public LiveCheckResult.ScoreDetail getScoreDetail() {
        return scoreDetail;
    }

    public void setScoreDetail(LiveCheckResult.ScoreDetail scoreDetail) {
        this.scoreDetail = scoreDetail;
    }

    public String getEvaluationIds() {
        return evaluationIds;
    }

    public void setEvaluationIds(String evaluationIds) {
        this.evaluationIds = evaluationIds;
    }

    public Long getLiveSeconds() {
        return liveSeconds;
    }

    public void setLiveSeconds(Long liveSeconds) {
        this.liveSeconds = liveSeconds;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getSigninPics() {
        return signinPics;
    }

    public void setSigninPics(String signinPics) {
        this.signinPics = signinPics;
    }
}
