package com.tuya.smart.interior.api;

/*
 * Stand-in for ITuyaDeviceActivatorPlugin of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaDeviceActivatorPlugin {
    com.tuya.smart.home.sdk.api.ITuyaDeviceActivator getActivatorInstance();
}
