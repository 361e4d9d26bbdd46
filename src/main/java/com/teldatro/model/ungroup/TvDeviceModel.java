package com.teldatro.model.ungroup;

/**
 * A TV box / remote-control device of the TV device list (getTvDevList): its mac and display name macName.
 */
public class TvDeviceModel {

    private String mac;
    private String macName;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMacName() {
        return macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }
}
