package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/*
 * Stand-in for ITuyaDeviceListManager of the smart-lighting device SDK, which no registry serves:
 * the members the project calls.
 */
public interface ITuyaDeviceListManager {
    void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback);
}
