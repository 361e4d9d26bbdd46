package com.lorreno.common.convert;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the media SDK's native file converter (device recordings to playable files). There
 * is no native converter in this build: objects are plain handles and every conversion fails with
 * -1.
 */
public class MediaConvert {

    private static final String TAG = "MediaConvert";
    private static long nextHandle = 1;

    public static synchronized long createObject() {
        return nextHandle++;
    }

    public static int startConvert(String srcFile, String dstFile, int convertType, long handle) {
        LCLogger.e(TAG, "startConvert " + srcFile + ": no media converter");
        return -1;
    }

    public static int stopConvert(long handle) {
        return -1;
    }

    public static void setListener(Object listener, long handle) {
    }

    public static void destroyObject(long handle) {
    }
}
