package com.lorreno.common.login;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the media SDK's native pull-stream reporter (tells the report server which device
 * streams this client pulls). No report server is reachable from this build: reports are logged
 * and answered false.
 */
public class ReportManager {

    private static final String TAG = "ReportManager";

    private static volatile ReportManager instance;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void init(String reportSvrIP, int reportSvrPort) {
        LCLogger.d(TAG, "init " + reportSvrIP + ":" + reportSvrPort + ": no report server reachable");
    }

    public boolean reportPullStream(String clientId, String deviceId, int channelMask, int mode, Integer streamType) {
        LCLogger.d(TAG, "reportPullStream " + deviceId + " not sent: no report server");
        return false;
    }

    public boolean reportStopPullStream(String clientId, String deviceId, int channelMask, int clientMode) {
        LCLogger.d(TAG, "reportStopPullStream " + deviceId + " not sent: no report server");
        return false;
    }

    public void unInit() {
    }
}
