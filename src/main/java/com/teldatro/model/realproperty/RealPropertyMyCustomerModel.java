/*
 * Serializable record of one customer for a personal customer list. It holds boxed Integer ids and
 * counts, a nested BelongToModel, the phone, the last receiver, and two plain int fields. Each
 * field sits behind a getter and setter.
 */
package com.teldatro.model.realproperty;

import java.io.Serializable;

/**
 * Uses count for visits and phone for the number, and its belongers field holds a BelongToModel.
 * No serialVersionUID is declared.
 */
public class RealPropertyMyCustomerModel implements Serializable {
    /**
     * 客户id
     */
    private Integer personId;

    /**
     * 客户名称
     */
    private String name;

    /**
     * 到访次数
     */
    private Integer count;

    /**
     * 已成交套数
     */
    private Integer bargainNumber;

    /**
     * 客户照片
     */
    private String imageUrl;

    /**
     * 归属信息
     */
    private BelongToModel belongers;

    /**
     * 客户手机号
     */
    private String phone;

    /**
     *  最后接待人
     */
    private String lastReceiver;

    /**
     * 停留时长
     */
    private int timeLag;

    /**
     * 所在流程
     */
    private int progressId;

    /**
     * progressId and timeLag are ints, so they read 0 when unset.
     */
    public int getProgressId() {
        return progressId;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    public int getTimeLag() {
        return timeLag;
    }

    public void setTimeLag(int timeLag) {
        this.timeLag = timeLag;
    }

    public String getLastReceiver() {
        return lastReceiver;
    }

    public void setLastReceiver(String lastReceiver) {
        this.lastReceiver = lastReceiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public BelongToModel getBelongers() {
        return belongers;
    }

    /**
     * Stores the reference as given, without copying it.
     */
    public void setBelongers(BelongToModel belongers) {
        this.belongers = belongers;
    }

    /**
     * personId, count and bargainNumber are Integer fields, so they return null when unset.
     * Unboxing that null into an int throws a NullPointerException.
     */
    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getBargainNumber() {
        return bargainNumber;
    }

    public void setBargainNumber(Integer bargainNumber) {
        this.bargainNumber = bargainNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }



}
