package com.tuya.smart.android.user.api;

/*
 * Stand-in for IRegisterCallback of the smart-lighting device SDK, which no registry serves.
 * No cloud is reachable, so only the error answer is ever given.
 */
public interface IRegisterCallback {
    void onError(String code, String error);
}
