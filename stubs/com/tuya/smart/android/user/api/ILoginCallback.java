package com.tuya.smart.android.user.api;

/*
 * Stand-in for ILoginCallback of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ILoginCallback {
    void onSuccess(com.tuya.smart.android.user.bean.User user);
    void onError(String code, String error);
}
