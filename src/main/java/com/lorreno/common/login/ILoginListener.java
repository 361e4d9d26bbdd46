package com.lorreno.common.login;

/**
 * Callbacks of LoginManager: a NetSDK connection to a device dropped, or a login ended (code 0:
 * logged in).
 */
public interface ILoginListener {
    void onNetSDKDisconnect(String deviceSn);

    void onLoginResult(int type, String deviceSn, int code);
}
