package com.tuya.smart.sdk.api;

/*
 * Stand-in for IResultCallback of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface IResultCallback {
    void onError(String code, String error);
    void onSuccess();
}
