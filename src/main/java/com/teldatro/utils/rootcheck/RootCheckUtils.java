package com.teldatro.utils.rootcheck;

import android.os.Build;

import java.io.File;

/** Whether the device looks rooted: a test-keys build or an su binary in the usual places. */
public class RootCheckUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk"
    };

    public static boolean hasRootPrivilege() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
