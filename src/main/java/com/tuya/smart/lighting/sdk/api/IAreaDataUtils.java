/*
 * Declares three boolean checks classifying a DeviceBean as an electrician device, lighting device
 * or switch.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 里面涉及到的设备判断，原则上全部放到工具类里去，建议使用以下方法去判断设备
 */
public interface IAreaDataUtils {
    boolean isElectricianDevice(DeviceBean devResp);

    boolean isLightingDevice(DeviceBean devResp);

    boolean isSwitch(DeviceBean devResp);
}
