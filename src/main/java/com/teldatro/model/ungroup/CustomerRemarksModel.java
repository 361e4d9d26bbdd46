/*
 * Holds one customer remark record together with visit details, such as arrival and leave times,
 * intended car and level, and person count, as a Serializable bean with getters and setters. All
 * times are stored as plain Strings and are never parsed or compared here.
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * 描述：客户备注实体类
 */

public class CustomerRemarksModel implements Serializable {
    /**
     * id : 1
     * customerLibraryId : 88
     * remark : 2222
     * createTime : 2017-09-02 13:20:17
     */

    private int customerLibraryId;
    private String remark;
    private String createTime;
    /**
     * id is a boxed Integer and stays null until set, unlike customerLibraryId and personNum,
     * which are ints and read as 0 when never assigned.
     */
    private Integer id;
    private String userName;
    private String registSource;
    private String arriveMotive;
    private String trafficTools;
    private String intentCar;
    private String intentLevel;
    private String receiveCondition;
    private int personNum;
    private String arriveTime;
    private String leaveTime;
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Both setId overloads store into the same Integer field. A literal null matches only this
     * one, while an int argument picks the int version below.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRegistSource() {
        return registSource;
    }

    public void setRegistSource(String registSource) {
        this.registSource = registSource;
    }

    public String getArriveMotive() {
        return arriveMotive;
    }

    public void setArriveMotive(String arriveMotive) {
        this.arriveMotive = arriveMotive;
    }

    public String getTrafficTools() {
        return trafficTools;
    }

    public void setTrafficTools(String trafficTools) {
        this.trafficTools = trafficTools;
    }

    public String getIntentCar() {
        return intentCar;
    }

    public void setIntentCar(String intentCar) {
        this.intentCar = intentCar;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(String receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerLibraryId(int customerLibraryId) {
        this.customerLibraryId = customerLibraryId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Autoboxes the int into the Integer field, so after this call getId no longer returns null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getCreateTime() {

        return createTime;
    }

    public int getCustomerLibraryId() {
        return customerLibraryId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the int field boxed, so the result is never null even though the type is Integer; an
     * unset count comes back as 0.
     */
    public Integer getPersonNum() {
        return personNum;
    }
}
