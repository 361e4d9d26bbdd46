// Stand-in for com.snail.antifake (AntiFakerAndroidChecker), not served by any registry: only the members this project calls.
package com.snail.antifake.deviceid.emulator;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Tells whether the app runs in an Android emulator, from the build properties and emulator device files. */
public final class EmuCheckUtil {
    private EmuCheckUtil() {
    }

    public interface CheckEmulatorCallBack {
        void onCheckSuccess(boolean isEmulator);

        void onCheckFaild();
    }

    public static void checkEmulatorFromCache(Context context, CheckEmulatorCallBack callBack) {
        if (callBack == null) {
            return;
        }
        try {
            callBack.onCheckSuccess(isEmulator());
        } catch (RuntimeException e) {
            callBack.onCheckFaild();
        }
    }

    private static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.startsWith("sdk") || product.contains("emulator")
                || model.contains("Android SDK built for")
                || new File("/dev/qemu_pipe").exists() || new File("/dev/socket/qemud").exists();
    }
}
