package com.teldatro.model.membership;

/** A face-capture device of a shop (getDeviceList): deviceMac and deviceName, offered as a device filter. */
public class MemberShipDeviceBean {

    private String deviceMac;
    private String deviceName;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
