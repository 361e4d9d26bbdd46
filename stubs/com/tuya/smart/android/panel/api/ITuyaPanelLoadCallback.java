package com.tuya.smart.android.panel.api;

/*
 * Stand-in for ITuyaPanelLoadCallback of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaPanelLoadCallback {
    void onStart(String devId);
    void onProgress(String devId, int progress);
    void onSuccess(String devId);
    void onError(String devId, int errorCode, String errorMsg);
}
