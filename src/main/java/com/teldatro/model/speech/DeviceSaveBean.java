package com.teldatro.model.speech;

import java.io.Serializable;

/**
 * The shop and device the speech screen works with; passed in as the DEVICE_SAVE extra and stored
 * as JSON under SPEECH_DEVICES_KEY when recognition starts.
 */
public class DeviceSaveBean implements Serializable {

    private String shopName;
    private Integer shopId;
    private String deviceId;

    public DeviceSaveBean() {
    }

    public DeviceSaveBean(String shopName, Integer shopId, String deviceId) {
        this.shopName = shopName;
        this.shopId = shopId;
        this.deviceId = deviceId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
