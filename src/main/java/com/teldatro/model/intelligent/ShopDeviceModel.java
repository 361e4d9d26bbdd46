package com.teldatro.model.intelligent;

/**
 * A smart device bound to a shop (getShopDevices): deviceId, the device's id on the IoT platform,
 * matched against the platform's device list to show only the shop's devices.
 */
public class ShopDeviceModel {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
