/*
 * Component service behind ITuyaLightingDevicePlugin: it returns the shared LightingDeviceManager
 * and creates a new device or gateway object per call from the given id, with no setup work of its
 * own.
 */
package com.tuya.smart.lighting.sdk;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.LightingDeviceManager;
import com.tuya.sdk.lighting_sdk.LightingGateway;
import com.tuya.sdk.lighting_sdk.TuyaLightingDevice;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingDevicePlugin;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;

@TuyaComponentsService(ITuyaLightingDevicePlugin.class)
public class TuyaLightingDevicePlugin extends AbstractComponentService implements ITuyaLightingDevicePlugin {
    /**
     * No dependencies are declared and init does nothing, so the plugin holds no state between
     * calls.
     */
    @Override
    public void dependencies() {

    }

    @Override
    public void init(Application application) {

    }

    @Override
    public ILightingDeviceManager getDeviceManager() {
        return LightingDeviceManager.getInstance();
    }

    /**
     * A fresh TuyaLightingDevice is built on every call, so callers get no shared instance per
     * devId.
     */
    @Override
    public ILightingDevice newDeviceInstance(String devId) {
        return new TuyaLightingDevice(devId);
    }

    @Override
    public ILightingGateway newGatewayInstance(String gwId) {
        return new LightingGateway(gwId);
    }


}
