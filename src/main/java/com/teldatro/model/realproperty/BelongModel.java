/*
 * Plain data record for one person. Ids and counts are ints, and the name, department, times,
 * photo URL, enterprise and phone are strings. There is one getter and one setter per field and no
 * other logic.
 */
package com.teldatro.model.realproperty;

/**
 * Has the same fields as RealPropertyAllCustomerModel, except that the fields named arrivalCount
 * and phoneNum there are called arriveCount and phone here. Code that copies between the two by
 * name must handle those pairs. This class does not implement Serializable. RealPropertyModel
 * holds one of these in its belongeres field.
 */
public class BelongModel {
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
    private int arriveCount;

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
    private String phone;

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
     * Returns 0 when the count was never set, which looks the same as a real count of zero.
     */
    public int getArriveCount() {
        return arriveCount;
    }

    public void setArriveCount(int arriveCount) {
        this.arriveCount = arriveCount;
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
     * Times are kept as the given strings and are not parsed here, so any format check belongs to
     * the caller.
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
     * Any int is stored; the field comment gives a meaning only to 0 and 1.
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

    public String getPhone() {
        return phone;
    }

    /**
     * The phone is stored as given, with no format or length check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
