/*
 * Contract for the lighting device plugin: it hands out the device manager and builds device and
 * gateway objects from string ids.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;

public interface ITuyaLightingDevicePlugin {
    ILightingDeviceManager getDeviceManager();

    ILightingDevice newDeviceInstance(String devId);

    ILightingGateway newGatewayInstance(String gwId);
}
