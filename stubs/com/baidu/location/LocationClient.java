// Stand-in for com.baidu.location (Baidu location SDK), not served by any registry: only the members this project calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the position the system property {@code stub.location=lat,lng} gives (locType
 * TypeGpsLocation); without it each report is a TypeServerError failure. A scan span of 1000 ms or
 * more repeats the report until stop().
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = current();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
            else started = false;
        }
    };

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void setLocOption(LocationClientOption o) { option = o == null ? new LocationClientOption() : o; }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation current() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("stub.location");
        if (value != null) {
            String[] parts = value.split(",");
            try {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                location.setLocType(BDLocation.TypeGpsLocation);
                return location;
            } catch (RuntimeException e) {
                // falls through to the failure below
            }
        }
        location.setLocType(BDLocation.TypeServerError);
        location.setLocTypeDescription("no location fix (set stub.location=lat,lng)");
        return location;
    }
}
