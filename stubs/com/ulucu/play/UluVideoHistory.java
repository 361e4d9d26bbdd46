// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play;

import android.os.Handler;
import android.os.Looper;

import com.ulucu.play.listener.OnUluHistoryListener;
import com.ulucu.play.struct.UluCamera;

import java.util.Calendar;

/** Recording lookup. There is no Ulucu cloud behind the stand-in, so every query finds no recordings. */
public class UluVideoHistory {
    private static final UluVideoHistory INSTANCE = new UluVideoHistory();

    public static UluVideoHistory getInstance() { return INSTANCE; }

    public void queryVideoHistory(UluCamera camera, Calendar start, Calendar end, OnUluHistoryListener listener) {
        if (listener == null) return;
        String deviceId = camera == null ? null : camera.getDeviceId();
        int channel = camera == null ? 0 : camera.getChannelIdx();
        int rate = camera == null ? 0 : camera.getRate();
        int startTime = start == null ? 0 : (int) (start.getTimeInMillis() / 1000);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.OnHistoryList(deviceId, channel, rate, startTime, new int[0], new int[0]));
    }
}
