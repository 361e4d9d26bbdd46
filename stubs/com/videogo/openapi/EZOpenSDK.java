// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.openapi;

import android.app.Application;

/** SDK entry. Keeps the app key, token and chosen video levels; it reaches no EZVIZ cloud. */
public class EZOpenSDK {
    private static EZOpenSDK instance;
    private static boolean p2pEnabled, sdkLog;

    private final String appKey;
    private String accessToken;

    private EZOpenSDK(String appKey) { this.appKey = appKey; }

    public static boolean initLib(Application application, String appKey) {
        instance = new EZOpenSDK(appKey);
        return true;
    }

    public static EZOpenSDK getInstance() {
        if (instance == null) instance = new EZOpenSDK(null);
        return instance;
    }

    public static void enableP2P(boolean enable) { p2pEnabled = enable; }

    public static void showSDKLog(boolean show) { sdkLog = show; }

    public void setAccessToken(String token) { accessToken = token; }

    public void logout() { accessToken = null; }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) { return new EZPlayer(deviceSerial, cameraNo); }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) { return accessToken != null; }
}
