package com.lorreno.opensdk.data;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's environment for the client event report: phone, OS, network and SDK version.
 */
public class UserEnvironmentData {

    private static volatile UserEnvironmentData instance;

    private UserEnvironmentData() {
    }

    public static UserEnvironmentData getInstance() {
        if (instance == null) {
            synchronized (UserEnvironmentData.class) {
                if (instance == null) {
                    instance = new UserEnvironmentData();
                }
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "userEnvironment");
            json.put("mobileModel", Build.MANUFACTURER + " " + Build.MODEL);
            json.put("mobileVersion", ClientInfo.getInstance().getMobileVersion());
            json.put("clientNetworkType", ClientInfo.getInstance().getClientNetworkType());
            json.put("sdkVersion", SdkInfo.getInstance().getVersion());
            json.put("platform", SdkInfo.getInstance().getPlatform());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
