package com.lorreno.opensdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lorreno.opensdk.api.client.AppContext;

/**
 * Facts about the client for the event reports: network type, OS version, and whether the SDK
 * holds an access token (logged in).
 */
public class ClientInfo {

    private static volatile ClientInfo instance;

    private ClientInfo() {
    }

    public static ClientInfo getInstance() {
        if (instance == null) {
            synchronized (ClientInfo.class) {
                if (instance == null) {
                    instance = new ClientInfo();
                }
            }
        }
        return instance;
    }

    /**
     * "WIFI", "MOBILE", another connection type name, or "NONE" without a connection.
     */
    @SuppressWarnings("deprecation")
    public String getClientNetworkType() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName() == null ? "NONE" : info.getTypeName().toUpperCase();
    }

    public String getMobileVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SdkInfo.getInstance().getAccessToken());
    }
}
