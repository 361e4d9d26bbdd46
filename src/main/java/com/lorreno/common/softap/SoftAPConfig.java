package com.lorreno.common.softap;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the common SDK's native soft AP configuration (joins the device's own hotspot and
 * hands it the Wi-Fi to use). No device is reachable from this build: the configuration fails
 * with ERROR_DEVICE_UNREACHABLE (0 would be success).
 */
public class SoftAPConfig {

    private static final String TAG = "SoftAPConfig";

    public static final int ERROR_DEVICE_UNREACHABLE = -1;

    public static int startSoftAPConfig(String wifiName, String wifiPwd, String deviceId, String devicePwd,
                                        boolean isSC, int timeout) {
        LCLogger.e(TAG, "startSoftAPConfig " + deviceId + ": no device reachable");
        return ERROR_DEVICE_UNREACHABLE;
    }
}
