/*
 * Status of one service location, with plain getters and setters. It holds timestamps as text,
 * usage figures and counters, and links to an order by orderId. locationUseRatio is a BigDecimal
 * while turnover is a double, so the first keeps exact decimals and the second may round. Unset
 * ints read as 0 and the ratio as null.
 */
package com.teldatro.model.smartworkshop;

import java.math.BigDecimal;

public class ElectronicBean {

    /**
     *  "createTime": "2018-09-25 11: 28: 00.0",
     "locationClassifyId": 1,
     "locationName": "1字位",
     "locationStatus": 2,
     "locationUseRatio": 0.5,
     "modifyTime": "2018-09-26 15: 12: 32.000",
     "serverTimes": 2,
     "serviceStatus": 2,
     "turnover": 0.5
     */
    private String createTime;
    /**
     * The sample above shows this alongside locationStatus; the two are separate fields.
     */
    private int locationClassifyId;
    private String locationName;
    /**
     * May be null when never set, so check before calling BigDecimal methods such as compareTo.
     */
    private BigDecimal locationUseRatio;
    /**
     * Kept as the raw string; the sample format puts spaces after the colons, so a strict time
     * parser would reject it.
     */
    private String modifyTime;
    private int serverTimes;
    private int serviceStatus;
    /**
     * Double, so a value like 0.1 is stored only approximately.
     */
    private double turnover;
    private int id;
    /**
     * signNum and needSignNum are independent counters; nothing here keeps signNum at or below
     * needSignNum.
     */
    private int signNum;
    private int needSignNum;
    private int locationStatus;
    /**
     * Defaults to 0 when the location has no linked order set.
     */
    private int orderId;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getServerTimes() {
        return serverTimes;
    }

    public void setServerTimes(int serverTimes) {
        this.serverTimes = serverTimes;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public int getLocationClassifyId() {
        return locationClassifyId;
    }

    public void setLocationClassifyId(int locationClassifyId) {
        this.locationClassifyId = locationClassifyId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getLocationUseRatio() {
        return locationUseRatio;
    }

    public void setLocationUseRatio(BigDecimal locationUseRatio) {
        this.locationUseRatio = locationUseRatio;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getNeedSignNum() {
        return needSignNum;
    }

    public void setNeedSignNum(int needSignNum) {
        this.needSignNum = needSignNum;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(int locationStatus) {
        this.locationStatus = locationStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
