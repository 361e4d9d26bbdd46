package com.teldatro.model.membership;

import com.teldatro.result.ShopListObj;

/**
 * The filters of the member history drawer, stored as JSON per user: the shop, time range, device
 * choice, the recognised / invalid / valid / identity selections and the business-hours switch.
 */
public class MemberShipHistorySelectBean {

    private ShopListObj shop;
    private String startTime;
    private String endTime;
    private int deviceType;
    private String deviceId;
    private String deviceName;
    private int canRecognized;
    private String causesOfInvalidity;
    private int screenModel;
    private String identity;
    private boolean isBusiness;

    public ShopListObj getShop() {
        return shop;
    }

    public void setShop(ShopListObj shop) {
        this.shop = shop;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getCanRecognized() {
        return canRecognized;
    }

    public void setCanRecognized(int canRecognized) {
        this.canRecognized = canRecognized;
    }

    public String getCausesOfInvalidity() {
        return causesOfInvalidity;
    }

    public void setCausesOfInvalidity(String causesOfInvalidity) {
        this.causesOfInvalidity = causesOfInvalidity;
    }

    public int getScreenModel() {
        return screenModel;
    }

    public void setScreenModel(int screenModel) {
        this.screenModel = screenModel;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setBusiness(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }
}
