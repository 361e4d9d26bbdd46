package com.tuya.smart.sdk;

/*
 * Stand-in for TuyaSdk of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class TuyaSdk {
    private static android.app.Application application;
    private static String appKey;
    private static String appSecret;
    private static boolean debugMode;
    private static com.tuya.smart.sdk.api.INeedLoginListener needLoginListener;
    private static com.tuya.smart.android.user.api.INeedLoginWithTypeListener needLoginWithTypeListener;

    public static void init(android.app.Application app) {
        application = app;
    }

    public static void init(android.app.Application app, String key, String secret) {
        application = app;
        appKey = key;
        appSecret = secret;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setOnNeedLoginListener(com.tuya.smart.sdk.api.INeedLoginListener listener) {
        needLoginListener = listener;
    }

    public static void setOnNeedLoginWithTypeListener(com.tuya.smart.android.user.api.INeedLoginWithTypeListener listener) {
        needLoginWithTypeListener = listener;
    }

    public static com.tuya.smart.android.user.api.INeedLoginWithTypeListener getNeedLoginWithTypeListener() {
        return needLoginWithTypeListener;
    }
}
