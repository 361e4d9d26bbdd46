package com.teldatro.gallery.gallery.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Method;

/** Helpers of the gallery screens. */
public class Utils {

    private static long lastClickTime;

    /** True when called again within [intervalMs] of the last accepted call (which it then ignores). */
    public static synchronized boolean isFastRepeatClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A new file (not yet created) for an edited picture, in the pictures folder. */
    public static File genEditFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "edit");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_EDIT_" + System.currentTimeMillis() + ".jpg");
    }

    /** True on HarmonyOS (its BuildEx reports the "harmony" OS brand). */
    public static boolean isHarmony(Context context) {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method osBrand = buildEx.getMethod("getOsBrand");
            return "harmony".equals(osBrand.invoke(buildEx));
        } catch (Throwable e) {
            return false;
        }
    }

    /** A content Uri other apps may open for a file of the picker (the app's FileProvider). */
    public static Uri getFileProvider(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
