package com.teldatro.model.cruise;

import java.io.Serializable;

/**
 * A shop plan (store plan) as its push message and the plan web page hand it over: storePlanId,
 * storePlanDetailId, storePlanExpandId, roundId (>0 opens the plan page itself), type, objectType,
 * executeType, taskId, checkTaskId, the shop (deptId, deptName, longitude, latitude as text), the
 * template (templateId, templateName), signinPics (the sign-in pictures, as text), auditDetailId (a
 * check audit's detail) and checkType (1 a display plan checked on the plan page).
 */
public class CruiseStorePlanBean implements Serializable {

    private int storePlanId;
    private Integer storePlanDetailId;
    private int storePlanExpandId;
    private int roundId;
    private int type;
    private String objectType;
    private int executeType;
    private Integer taskId;
    private Integer checkTaskId;
    private int deptId;
    private String deptName;
    private String longitude;
    private String latitude;
    private int templateId;
    private String templateName;
    private String signinPics;
    private int auditDetailId;
    private Integer checkType;
    /** 1: the plan is audited on web page type 47, else 53. */
    private Integer auditType;
    /** The kind of object the plan is about in the newer message format, e.g. "CHECK_AUDIT", "DISPLAY_PLAN". */
    private String newObjectType;

    public int getStorePlanId() {
        return storePlanId;
    }

    public void setStorePlanId(int storePlanId) {
        this.storePlanId = storePlanId;
    }

    public Integer getStorePlanDetailId() {
        return storePlanDetailId;
    }

    public void setStorePlanDetailId(Integer storePlanDetailId) {
        this.storePlanDetailId = storePlanDetailId;
    }

    public int getStorePlanExpandId() {
        return storePlanExpandId;
    }

    public void setStorePlanExpandId(int storePlanExpandId) {
        this.storePlanExpandId = storePlanExpandId;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public int getExecuteType() {
        return executeType;
    }

    public void setExecuteType(int executeType) {
        this.executeType = executeType;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getCheckTaskId() {
        return checkTaskId;
    }

    public void setCheckTaskId(Integer checkTaskId) {
        this.checkTaskId = checkTaskId;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSigninPics() {
        return signinPics;
    }

    public void setSigninPics(String signinPics) {
        this.signinPics = signinPics;
    }
    public int getAuditDetailId() {
        return auditDetailId;
    }

    public void setAuditDetailId(int auditDetailId) {
        this.auditDetailId = auditDetailId;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public String getNewObjectType() {
        return newObjectType;
    }

    public void setNewObjectType(String newObjectType) {
        this.newObjectType = newObjectType;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }
}
