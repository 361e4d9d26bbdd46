package com.tuya.smart.sdk.api;

/*
 * Stand-in for ITuyaSmartActivatorListener of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);
    void onActiveSuccess(com.tuya.smart.sdk.bean.DeviceBean devResp);
    void onStep(String step, Object data);
}
