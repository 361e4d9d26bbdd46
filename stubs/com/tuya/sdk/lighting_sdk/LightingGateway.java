package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGateway;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/*
 * Stand-in for LightingGateway of the smart-lighting SDK, which no registry serves: a Zigbee
 * gateway. No device is reachable: its sub-device list fails, as TuyaHomeSdk's does.
 */
public class LightingGateway implements ILightingGateway {
    private final String gwId;

    public LightingGateway(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback) {
        if (callback != null) callback.onError("NETWORK_ERROR", "no device or cloud reachable");
    }
}
