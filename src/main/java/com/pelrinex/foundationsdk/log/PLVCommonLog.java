package com.pelrinex.foundationsdk.log;

import android.util.Log;

/**
 * The live SDK's log: messages go to the Android log under their tag.
 */
public class PLVCommonLog {

    private static final String TAG = "PLVCommonLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** An exception that was caught and is only logged (as an error). */
    public static void exception(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    /** An exception that was caught and is only logged (as a warning). */
    public static void warn(Throwable throwable) {
        Log.w(TAG, "warn", throwable);
    }
}
