package com.lorreno.common.HttpWsseClient;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the media SDK's native device client (WSSE-authenticated HTTP to the device,
 * here: firmware upgrade and its progress through a local proxy port). No device is reachable
 * from this build, so an upgrade and its progress answer "" (failed).
 */
public class ClientInterface {

    public static String upgradeDevice(String host, int port, boolean isHttps, String deviceSn,
                                       String userName, String password) {
        LCLogger.w("ClientInterface", "upgradeDevice " + deviceSn + ": device not reachable");
        return "";
    }

    /**
     * Upgrade progress of the device: "" (no device reachable, so no progress known).
     */
    public static String queryUpgradeProcess(String host, int port, boolean isHttps, String deviceSn,
                                             String userName, String password) {
        LCLogger.w("ClientInterface", "queryUpgradeProcess " + deviceSn + ": device not reachable");
        return "";
    }
}
