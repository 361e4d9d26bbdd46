package com.lorreno.common.HttpWsseClient;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the media SDK's native device client (WSSE-authenticated HTTP to the device,
 * here: firmware upgrade through a local proxy port). No device is reachable from this build, so
 * an upgrade answers "" (failed).
 */
public class ClientInterface {

    public static String upgradeDevice(String host, int port, boolean isHttps, String deviceSn,
                                       String userName, String password) {
        LCLogger.w("ClientInterface", "upgradeDevice " + deviceSn + ": device not reachable");
        return "";
    }
}
