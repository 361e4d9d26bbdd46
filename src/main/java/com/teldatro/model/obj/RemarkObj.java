/*
 * Serializable record of one operation: a description, an int type and an int status, and the id
 * and name of the user it targets. It has getters, setters and a toString that prints every field.
 */
package com.teldatro.model.obj;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * shape, and adding or renaming fields changes it.
 */
public class RemarkObj implements Serializable {
    /**
     * 操作描述
     */
    private String operateDesc;
    /**
     * 操作类型
     */
    private int operateType;
    /**
     * 操作状态
     */
    private int operateSatus = 0;
    /**
     * 被操作的id
     */
    private String targetUserId;
    /**
     * 被操作的名称
     */
    private String targetUserName;

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getOperateSatus() {
        return operateSatus;
    }

    /**
     * The status starts at 0 until this setter is called.
     */
    public void setOperateSatus(int operateSatus) {
        this.operateSatus = operateSatus;
    }

    @Override
    public String toString() {
        return "RemarkObj{" +
                "operateDesc='" + operateDesc + '\'' +
                ", operateType=" + operateType +
                ", operateSatus=" + operateSatus +
                ", targetUserId='" + targetUserId + '\'' +
                ", targetUserName='" + targetUserName + '\'' +
                '}';
    }
}
