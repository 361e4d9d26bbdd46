/*
 * Serializable record for one customer in the full customer list. Ids and counts are ints, and the
 * names, times, photo URL, enterprise and phone are strings. Each field has a plain getter and
 * setter with no checks or derived values.
 */
package com.teldatro.model.realproperty;

import java.io.Serializable;

/**
 * 全部客户信息
 */
public class RealPropertyAllCustomerModel implements Serializable {

    /**
     * 人员id
     */
    private int personId;

    /**
     * 客户姓名
     */
    private String name;

    /**
     * 到访次数
     */
    private int arrivalCount;

    /**
     * 最后跟进部门
     */
    private String depName;

    /**
     * 最后到访时间
     */
    private String arrivalTime;

    /**
     * 已成交套数
     */
    private int bargainNumber;

    /**
     * 客户拍照注册时所拍照片
     */
    private String imageUrl;

    /**
     * 0员工，1客户
     */
    private int regType;

    /**
     * 归属企业名称
     */
    private String belongerEnterprise;

    /**
     * 可购房源数量
     */
    private int availableRoomsNumber;

    /**
     * 注册时间
     */
    private String registerTime;

    /**
     * 手机号
     */
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * The number is stored as given, with no format or length check.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 if the count was never set.
     */
    public int getArrivalCount() {
        return arrivalCount;
    }

    public void setArrivalCount(int arrivalCount) {
        this.arrivalCount = arrivalCount;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * The time is kept as a raw string; nothing here parses or compares it.
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getBargainNumber() {
        return bargainNumber;
    }

    public void setBargainNumber(int bargainNumber) {
        this.bargainNumber = bargainNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRegType() {
        return regType;
    }

    /**
     * Any int is stored, although the field comment names only 0 and 1.
     */
    public void setRegType(int regType) {
        this.regType = regType;
    }

    public String getBelongerEnterprise() {
        return belongerEnterprise;
    }

    public void setBelongerEnterprise(String belongerEnterprise) {
        this.belongerEnterprise = belongerEnterprise;
    }

    public int getAvailableRoomsNumber() {
        return availableRoomsNumber;
    }

    public void setAvailableRoomsNumber(int availableRoomsNumber) {
        this.availableRoomsNumber = availableRoomsNumber;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
