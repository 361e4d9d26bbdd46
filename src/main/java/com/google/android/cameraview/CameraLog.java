package com.google.android.cameraview;

import android.util.Log;

/**
 * Logcat output of the camera view.
 */
public final class CameraLog {

    private CameraLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
