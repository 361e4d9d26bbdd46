package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/*
 * Stand-in for ITuyaGateway of the smart-lighting device SDK, which no registry serves.
 * A Zigbee gateway.
 */
public interface ITuyaGateway {
    void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback);
}
