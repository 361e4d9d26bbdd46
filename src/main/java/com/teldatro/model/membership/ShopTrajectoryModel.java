/*
 * Groups trajectory entries under one dateTime string, with the matching ShopTrajectoryDetailModel
 * records kept in faceCustomerHistoryVo.
 */
package com.teldatro.model.membership;

import java.util.List;

public class ShopTrajectoryModel {

    private String dateTime;
    /**
     * The property name is faceCustomerHistoryVo, but it holds ShopTrajectoryDetailModel items; it
     * starts null until set.
     */
    private List<ShopTrajectoryDetailModel> faceCustomerHistoryVo;


    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<ShopTrajectoryDetailModel> getFaceCustomerHistoryVo() {
        return faceCustomerHistoryVo;
    }

    public void setFaceCustomerHistoryVo(List<ShopTrajectoryDetailModel> faceCustomerHistoryVo) {
        this.faceCustomerHistoryVo = faceCustomerHistoryVo;
    }
}
