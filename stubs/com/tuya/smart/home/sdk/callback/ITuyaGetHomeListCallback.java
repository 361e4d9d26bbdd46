package com.tuya.smart.home.sdk.callback;

/*
 * Stand-in for ITuyaGetHomeListCallback of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaGetHomeListCallback {
    void onSuccess(java.util.List<com.tuya.smart.home.sdk.bean.HomeBean> homeBeans);
    void onError(String errorCode, String error);
}
