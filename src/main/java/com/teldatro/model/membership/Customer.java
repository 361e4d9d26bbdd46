package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * A person seen at the reception desk (face recognition): personId, the face record
 * (faceCustomerId) and photo, name and remark, the store (depId/depName) and group, regType (0 member,
 * 2 employee, others), arrival times and counts, and the person's tags. isCheck marks a person picked
 * in a list.
 */
public class Customer implements Serializable {

    private Integer personId;
    private Integer faceCustomerId;
    private String faceUrl;
    private String name;
    private String remark;
    private Integer depId;
    private String depName;
    private Integer groupId;
    private Integer regType;
    private String lastArriveTime;
    private String thisArriveDate;
    private String createTime;
    private Integer arrivalTimes;
    private Integer totalArrivalTimes;
    private Integer arrivalDepTimes;
    private List<ReceptionDeskTag> tagList;
    private boolean check;

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public Integer getFaceCustomerId() {
        return faceCustomerId;
    }

    public void setFaceCustomerId(Integer faceCustomerId) {
        this.faceCustomerId = faceCustomerId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getDepId() {
        return depId;
    }

    public void setDepId(Integer depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getRegType() {
        return regType;
    }

    public void setRegType(Integer regType) {
        this.regType = regType;
    }

    public String getLastArriveTime() {
        return lastArriveTime;
    }

    public void setLastArriveTime(String lastArriveTime) {
        this.lastArriveTime = lastArriveTime;
    }

    public String getThisArriveDate() {
        return thisArriveDate;
    }

    public void setThisArriveDate(String thisArriveDate) {
        this.thisArriveDate = thisArriveDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getArrivalTimes() {
        return arrivalTimes;
    }

    public void setArrivalTimes(Integer arrivalTimes) {
        this.arrivalTimes = arrivalTimes;
    }

    public Integer getTotalArrivalTimes() {
        return totalArrivalTimes;
    }

    public void setTotalArrivalTimes(Integer totalArrivalTimes) {
        this.totalArrivalTimes = totalArrivalTimes;
    }

    public Integer getArrivalDepTimes() {
        return arrivalDepTimes;
    }

    public void setArrivalDepTimes(Integer arrivalDepTimes) {
        this.arrivalDepTimes = arrivalDepTimes;
    }

    public List<ReceptionDeskTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReceptionDeskTag> tagList) {
        this.tagList = tagList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
