package com.tuya.smart.android.common.utils;

/*
 * Stand-in for L of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class L {
    private static int level;
    private static com.tuya.smart.android.common.utils.log.ILogInterception interception;

    /** Keeps the level and the interceptor; this stand-in logs nothing itself. */
    public static void setLogInterception(int logLevel, com.tuya.smart.android.common.utils.log.ILogInterception logInterception) {
        level = logLevel;
        interception = logInterception;
    }
}
