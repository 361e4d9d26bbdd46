package com.tuya.smart.interior.device.bean;

/*
 * Stand-in for DeviceRespBean of the smart-lighting device SDK, which no registry serves.
 * A device entry of a cloud device list.
 */
public class DeviceRespBean {
    private String devId;

    public String getDevId() { return devId; }
}
