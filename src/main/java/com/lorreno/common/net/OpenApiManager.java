package com.lorreno.common.net;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the common SDK's device-side API: setIotNetworkInfo sends the Wi-Fi a device is to
 * join to the device itself, at its soft AP gateway address. No device is reachable from this
 * build: the call fails with ERROR_DEVICE_UNREACHABLE.
 */
public class OpenApiManager {

    private static final String TAG = "OpenApiManager";

    public static final int ERROR_DEVICE_UNREACHABLE = -1;

    public static void setIotNetworkInfo(String deviceIp, String ssid, String pwd, String timeout) throws BusinessException {
        LCLogger.e(TAG, "setIotNetworkInfo " + deviceIp + ": no device reachable");
        throw new BusinessException(ERROR_DEVICE_UNREACHABLE, "no device reachable at " + deviceIp);
    }
}
