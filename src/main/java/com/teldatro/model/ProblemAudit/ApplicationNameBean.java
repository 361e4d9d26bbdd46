/*
 * Carries one application record as plain fields with getters and setters, plus a selection flag
 * that is kept apart from the record data. No method validates, converts or derives anything: each
 * setter stores its argument and each getter returns it as stored. Any meaning or format of the
 * codes and text values is set by whatever fills the bean, not by this class.
 */
package com.teldatro.model.ProblemAudit;

public class ApplicationNameBean {

    /**
     * Numeric fields are boxed Integer, so a value the source leaves out stays null rather than
     * becoming 0. Unboxing such a null into an int throws NullPointerException.
     */
    private Integer id;
    private String applicationName;
    /**
     * Kept as a single string; any splitting into separate IDs happens outside this class.
     * sceneIds below is held the same way.
     */
    private String depIds;
    private Integer dbviewshopId;
    private String  sceneIds;
    private Integer type;
    private Integer problemStatus;
    private Integer reviewStatus;
    private Integer reviewer;
    private Integer confirmDays;
    private Integer modelId;
    private Integer exeType;
    /**
     * Start and end times are held as text, with no parsing, ordering or range check applied here.
     */
    private String exeStartime;
    private String exeEndtime;
    /**
     * Stored as a String in this bean, while the detail and result beans declare a field of the
     * same name as Integer.
     */
    private String warningConf;
    private Integer captureTime;
    private Integer aiinterval;
    private Integer times;
    private Integer isProcessing;
    private Integer creater;
    private Integer enterpriseId;
    private Integer isDel;
    /**
     * Creation and update times stay plain strings in whatever format they arrive, so they compare
     * only as text.
     */
    private String createTime;
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getDepIds() {
        return depIds;
    }

    public void setDepIds(String depIds) {
        this.depIds = depIds;
    }

    public Integer getDbviewshopId() {
        return dbviewshopId;
    }

    public void setDbviewshopId(Integer dbviewshopId) {
        this.dbviewshopId = dbviewshopId;
    }

    public String getSceneIds() {
        return sceneIds;
    }

    public void setSceneIds(String sceneIds) {
        this.sceneIds = sceneIds;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getProblemStatus() {
        return problemStatus;
    }

    public void setProblemStatus(Integer problemStatus) {
        this.problemStatus = problemStatus;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Integer getReviewer() {
        return reviewer;
    }

    public void setReviewer(Integer reviewer) {
        this.reviewer = reviewer;
    }

    public Integer getConfirmDays() {
        return confirmDays;
    }

    public void setConfirmDays(Integer confirmDays) {
        this.confirmDays = confirmDays;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public Integer getExeType() {
        return exeType;
    }

    public void setExeType(Integer exeType) {
        this.exeType = exeType;
    }

    public Object getExeStartime() {
        return exeStartime;
    }

    public void setExeStartime(String exeStartime) {
        this.exeStartime = exeStartime;
    }

    public Object getExeEndtime() {
        return exeEndtime;
    }

    public void setExeEndtime(String exeEndtime) {
        this.exeEndtime = exeEndtime;
    }

    public Object getWarningConf() {
        return warningConf;
    }

    public void setWarningConf(String warningConf) {
        this.warningConf = warningConf;
    }

    public Integer getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(Integer captureTime) {
        this.captureTime = captureTime;
    }

    public Integer getAiinterval() {
        return aiinterval;
    }

    public void setAiinterval(Integer aiinterval) {
        this.aiinterval = aiinterval;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Integer getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(Integer isProcessing) {
        this.isProcessing = isProcessing;
    }

    public Integer getCreater() {
        return creater;
    }

    public void setCreater(Integer creater) {
        this.creater = creater;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }






    /**
     * The selection flag is a primitive, so it starts false and can never be null, unlike the
     * boxed record fields above.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter is named setSelect to pair with the isSelect getter, which bean-style tools read
     * as one boolean property called select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
