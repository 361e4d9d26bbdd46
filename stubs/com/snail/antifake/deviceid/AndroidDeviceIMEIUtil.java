// Stand-in for com.snail.antifake (AntiFakerAndroidChecker), not served by any registry: only the members this project calls.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.provider.Settings;

public final class AndroidDeviceIMEIUtil {
    private AndroidDeviceIMEIUtil() {
    }

    /** The device's ANDROID_ID. */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
