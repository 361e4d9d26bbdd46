package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;

/*
 * Stand-in for ITuyaDevicePlugin of the smart-lighting device SDK, which no registry serves:
 * the device plugin (com.tuya.sdk.device.TuyaDevicePlugin stands in for its component).
 */
public interface ITuyaDevicePlugin {
    ITuyaDevice newDeviceInstance(String devId);

    ITuyaDeviceListManager getTuyaSmartDeviceInstance();
}
