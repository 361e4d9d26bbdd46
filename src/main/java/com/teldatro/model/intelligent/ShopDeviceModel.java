package com.teldatro.model.intelligent;

import java.io.Serializable;

/**
 * One smart device registered to a shop; deviceId is the device's id in the lighting SDK.
 */
public class ShopDeviceModel implements Serializable {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
