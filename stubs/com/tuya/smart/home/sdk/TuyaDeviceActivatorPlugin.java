package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.interior.api.ITuyaDeviceActivatorPlugin;

/*
 * Stand-in for the device-activator component of the smart-lighting device SDK, which no registry
 * serves: it hands out the same pairing service as TuyaHomeSdk (no device reachable: a token is
 * refused, a started pairing ends in onError).
 */
public class TuyaDeviceActivatorPlugin implements ITuyaDeviceActivatorPlugin {
    @Override
    public ITuyaDeviceActivator getActivatorInstance() {
        return TuyaHomeSdk.getActivatorInstance();
    }
}
