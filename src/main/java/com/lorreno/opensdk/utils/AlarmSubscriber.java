package com.lorreno.opensdk.utils;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.media.AlarmServerConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the media SDK's device alarm subscription (over a NetSDK login, the device is told
 * to push the listed alarm types of the listed channels to the alarm servers). No device is
 * reachable from this build, so a subscription answers false.
 */
public class AlarmSubscriber {

    private final long netsdkHandle;

    public AlarmSubscriber(long netsdkHandle) {
        this.netsdkHandle = netsdkHandle;
    }

    public boolean subscribeDeviceAlarm(List<AlarmServerConfig> servers, boolean subscribe, String userName,
                                        String password, int period, Map<String, LinkedList<Integer>> alarms,
                                        String deviceId, String deviceSn) {
        LCLogger.w("AlarmSubscriber", (subscribe ? "subscribe" : "unsubscribe") + " alarms " + alarms.keySet()
                + " of " + deviceSn + " (handle " + netsdkHandle + "): device not reachable");
        return false;
    }
}
