package com.tuya.smart.android.network;

/*
 * Stand-in for TuyaSmartNetWork of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class TuyaSmartNetWork {
    /** No request is ever in flight: nothing to cancel. */
    public static void cancelAllNetwork() {
    }
}
