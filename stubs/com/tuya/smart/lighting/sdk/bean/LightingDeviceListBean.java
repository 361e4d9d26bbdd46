package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for LightingDeviceListBean of the smart-lighting device SDK, which no registry serves.
 * One page of the devices of an area.
 */
public class LightingDeviceListBean {
    private List<DeviceRespBean> devices = new ArrayList<>();

    public List<DeviceRespBean> getDevices() { return devices; }
}
