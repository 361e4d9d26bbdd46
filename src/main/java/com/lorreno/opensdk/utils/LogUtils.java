/*
 * Sets log levels for the logger, the login manager and HTTP proxy requests: level 6 to open, 1 to
 * close, or a chosen level for HTTP proxy requests only.
 */
package com.lorreno.opensdk.utils;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.api.client.HttpProxyRequest;

public class LogUtils {

    public static void OpenLog() {
        LCLogger.setLogLevel(6, "");
        LCLogger.setExtendLogLevel(6);
        LoginManager.getInstance().setLogLevel(6);
        HttpProxyRequest.setLogLevel(6);
        LCLogger.setLogLevel(6, "");
        LCLogger.setExtendLogLevel(6);

    }

    /**
     * Leaves the login manager's level unchanged, unlike OpenLog.
     */
    public static void CloseLog() {
        LCLogger.setLogLevel(1, "");
        LCLogger.setExtendLogLevel(1);
        HttpProxyRequest.setLogLevel(1);
    }

    public static void setLogLevel(int level) {
        HttpProxyRequest.setLogLevel(level);
    }

}
