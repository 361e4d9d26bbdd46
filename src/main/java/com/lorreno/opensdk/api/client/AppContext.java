package com.lorreno.opensdk.api.client;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Global context of the open SDK. init() takes the running Application (through
 * ActivityThread.currentApplication, so callers need no Context); init(api, sdk, client) keeps the
 * version strings sent with the SDK's requests.
 */
public class AppContext {

    private static volatile Context sContext;
    private static String sApiVersion = "";
    private static String sSdkVersion = "";
    private static String sClientVersion = "";

    public static void init() {
        if (sContext != null) {
            return;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            Context app = (Context) currentApplication.invoke(null);
            if (app != null) {
                sContext = app.getApplicationContext() != null ? app.getApplicationContext() : app;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(String apiVersion, String sdkVersion, String clientVersion) {
        sApiVersion = apiVersion;
        sSdkVersion = sdkVersion;
        sClientVersion = clientVersion;
    }

    /**
     * Looks the Application up again while none was found, so a call before init() still gets it.
     */
    public static Context getContext() {
        if (sContext == null) {
            init();
        }
        return sContext;
    }

    static String getVersionHeader() {
        return "api=" + sApiVersion + ";sdk=" + sSdkVersion + ";client=" + sClientVersion;
    }
}
