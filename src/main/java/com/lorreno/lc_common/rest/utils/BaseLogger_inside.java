package com.lorreno.lc_common.rest.utils;

import com.lorreno.common.log.LCLogger;

/**
 * Logger of the REST client: writes through LCLogger under the tag "HsviewClient", dropping
 * messages below the level set (default DEBUG: everything).
 */
public class BaseLogger_inside {

    public enum LOGLEVEL {
        DEBUG,
        INFO,
        ERROR,
        NONE
    }

    private static final String TAG = "HsviewClient";

    private LOGLEVEL logLevel = LOGLEVEL.DEBUG;

    public void setLogLevel(LOGLEVEL level) {
        this.logLevel = level;
    }

    public void d(String msg) {
        if (logLevel.compareTo(LOGLEVEL.DEBUG) <= 0) {
            LCLogger.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (logLevel.compareTo(LOGLEVEL.INFO) <= 0) {
            LCLogger.i(TAG, msg);
        }
    }

    public void e(String msg) {
        if (logLevel.compareTo(LOGLEVEL.ERROR) <= 0) {
            LCLogger.e(TAG, msg);
        }
    }
}
