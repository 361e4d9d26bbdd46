// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the position given by the system property {@code stub.location=lat,lng}; without it every
 * request ends in a failure (errorCode 12, no location permission/fix). Reports are posted on the main
 * looper: once per start when the option asks for one fix, else every interval until stopped.
 */
public class AMapLocationClient {
    public static final int ERROR_NO_FIX = 12;

    private static boolean privacyShown, privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = currentLocation();
            if (option.isOnceLocation()) started = false;
            if (listener != null) listener.onLocationChanged(location);
            if (started && option.getInterval() > 0) handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) { }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { privacyShown = isContains && isShow; }
    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgreed = isAgree; }

    public void setLocationListener(AMapLocationListener l) { listener = l; }
    public void setLocationOption(AMapLocationClientOption o) { option = o == null ? new AMapLocationClientOption() : o; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }


    /** The fix the setting names, or a failure when there is none. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("stub");
        String value = System.getProperty("stub.location");
        if (value != null) {
            String[] parts = value.split(",");
            try {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                location.setAccuracy(10f);
                location.setTime(System.currentTimeMillis());
                return location;
            } catch (RuntimeException e) {
                // falls through to the failure below
            }
        }
        location.setErrorCode(ERROR_NO_FIX);
        location.setErrorInfo("no location fix (set stub.location=lat,lng)");
        location.setLocationDetail("stub.location not set");
        return location;
    }
}
