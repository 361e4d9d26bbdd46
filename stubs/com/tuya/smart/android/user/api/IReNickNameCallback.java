package com.tuya.smart.android.user.api;

/*
 * Stand-in for IReNickNameCallback of the smart-lighting device SDK, which no registry serves.
 * No cloud is reachable, so only the error answer is ever given.
 */
public interface IReNickNameCallback {
    void onError(String code, String error);
}
