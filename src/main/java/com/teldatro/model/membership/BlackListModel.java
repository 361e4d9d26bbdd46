/*
 * Serializable record for one blacklist warning entry: person, enterprise, department, device,
 * face image, counts, event and team lists, and the names and times of each handling step. Every
 * field is stored and returned as is, with no checks or copying, so lists handed out by getters
 * are the same objects held here. Times stay strings and are never parsed in this class.
 */
package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *黑名单列表 model
 */
public class BlackListModel implements Serializable {

    /**
     * Primitive ints default to 0 when no value is set, so a 0 here cannot be told apart from a
     * missing value.
     */
    private int count;
    private int countToday;
    //	创建时间
    private String createTime;
    private int depId;
    private String depName;
    private String deviceName;
    //	企业 id
    private int enterpriseId;
    /**
     * Lists stay null until set, so callers must check for null before iterating.
     */
    private ArrayList<String> eventTypeList;
    private ArrayList<String> faceCustomerVOList;
    //	人脸 url
    private String faceUrl;
    /**
     * faceUrlId is a separate int next to the faceUrl string; nothing here ties the two together.
     */
    private int faceUrlId;
    private ArrayList<String> facesetDetailList;
    /**
     * These are three name and time string pairs: plain operator, process and finish. None are
     * parsed or ordered here.
     */
    private String operatorFinishName;
    private String operatorFinishTime;
    private String operatorName;
    private String operatorProcessName;
    private String operatorProcessTime;
    private String operatorTime;
    //	个人信息 id
    private int personInfoId;
    //	人员名字
    private String personName;
    /**
     * process, processLabel and processName are set independently, so the label and name are not
     * derived from the code.
     */
    private int process;
    private String processLabel;
    private String processName;
    private String processPeopleName;
    /**
     * Boxed Integer, unlike the other numbers, so it can be null; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer remark;
    private ArrayList<String> teamNatureList;
    /**
     * warnTime is a string like the other times and is not parsed or compared in this class.
     */
    private String warnTime;
    /**
     * The only field with an explicit initializer; false is also the default, so behavior is the
     * same without it.
     */
    private boolean isShowState = false;

    /**
     * Because the setter is named setShowState, bean tools see this property as showState.
     */
    public boolean isShowState() {
        return isShowState;
    }

    public void setShowState(boolean isShowState) {
        this.isShowState = isShowState;
    }

    public int getPersonInfoId() {
        return personInfoId;
    }

    public void setPersonInfoId(int personInfoId) {
        this.personInfoId = personInfoId;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountToday() {
        return countToday;
    }

    public void setCountToday(int countToday) {
        this.countToday = countToday;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public ArrayList<String> getTeamNatureList() {
        return teamNatureList;
    }

    public void setTeamNatureList(ArrayList<String> teamNatureList) {
        this.teamNatureList = teamNatureList;
    }

    public ArrayList<String> getEventTypeList() {
        return eventTypeList;
    }

    public void setEventTypeList(ArrayList<String> eventTypeList) {
        this.eventTypeList = eventTypeList;
    }

    public ArrayList<String> getFacesetDetailList() {
        return facesetDetailList;
    }

    public void setFacesetDetailList(ArrayList<String> facesetDetailList) {
        this.facesetDetailList = facesetDetailList;
    }

    public ArrayList<String> getFaceCustomerVOList() {
        return faceCustomerVOList;
    }

    public void setFaceCustomerVOList(ArrayList<String> faceCustomerVOList) {
        this.faceCustomerVOList = faceCustomerVOList;
    }

    /**
     * May return null, since the field is a boxed Integer.
     */
    public Integer getRemark() {
        return remark;
    }

    public void setRemark(Integer remark) {
        this.remark = remark;
    }

    public int getFaceUrlId() {
        return faceUrlId;
    }

    public void setFaceUrlId(int faceUrlId) {
        this.faceUrlId = faceUrlId;
    }

    /**
     * Holds whatever int was supplied; no codes are checked here.
     */
    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessLabel() {
        return processLabel;
    }

    public void setProcessLabel(String processLabel) {
        this.processLabel = processLabel;
    }

    public String getProcessPeopleName() {
        return processPeopleName;
    }

    public void setProcessPeopleName(String processPeopleName) {
        this.processPeopleName = processPeopleName;
    }

    public String getOperatorProcessName() {
        return operatorProcessName;
    }

    public void setOperatorProcessName(String operatorProcessName) {
        this.operatorProcessName = operatorProcessName;
    }

    public String getOperatorProcessTime() {
        return operatorProcessTime;
    }

    public void setOperatorProcessTime(String operatorProcessTime) {
        this.operatorProcessTime = operatorProcessTime;
    }

    public String getOperatorFinishName() {
        return operatorFinishName;
    }

    public void setOperatorFinishName(String operatorFinishName) {
        this.operatorFinishName = operatorFinishName;
    }

    public String getOperatorFinishTime() {
        return operatorFinishTime;
    }

    public void setOperatorFinishTime(String operatorFinishTime) {
        this.operatorFinishTime = operatorFinishTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    /**
     * equals and hashCode are not defined, so two models with the same values are still distinct
     * in collections.
     */
    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
