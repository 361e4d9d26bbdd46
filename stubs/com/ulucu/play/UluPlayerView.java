// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ulucu.play.listener.OnUluPlayListener;
import com.ulucu.play.struct.UluCamera;

import java.util.Calendar;

/**
 * A player view that decodes nothing. It reports its states as the SDK does: play() gives
 * STATE_LOADING then STATE_PLAYING; talk, record and snapshot need a device and report failure.
 */
public class UluPlayerView extends FrameLayout {
    public static final int STATE_LOADING = 501;
    public static final int STATE_PLAYING = 502;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUluPlayListener listener;
    private UluCamera camera;
    private Calendar seekTime;
    private boolean playing, audio;

    public UluPlayerView(Context context) { super(context); }

    public void setOnUluPlayListener(OnUluPlayListener l) { listener = l; }

    public void initPlayer(UluCamera camera) { this.camera = camera; }

    public void seekToDate(Calendar time, int rate) { seekTime = time; }

    public void play() {
        playing = true;
        report(STATE_LOADING, "loading");
        report(STATE_PLAYING, "playing");
    }

    public void pause() { playing = false; }

    public void stop() { playing = false; }

    public void enableAudio() { audio = true; }

    public void disableAudio() { audio = false; }

    public void stopAudioPlay() { audio = false; }

    /** Talk-back needs the camera: refused. */
    public boolean startSpeak() { return false; }

    public void stopSpeak() { }

    /** Recording needs decoded video: refused. */
    public boolean startRecord(String dir) { return false; }

    /** Nothing was recording: false. */
    public boolean stopRecord() { return false; }

    /** A snapshot needs a decoded frame: refused. */
    public boolean getScreenShot(String path, String name) { return false; }

    public void up(int speed) { }

    public void down(int speed) { }

    public void left(int speed) { }

    public void right(int speed) { }

    public void stopPTZ() { }

    private void report(int state, String msg) {
        OnUluPlayListener l = listener;
        UluCamera c = camera;
        if (l == null) return;
        handler.post(() -> l.OnPlayState(c == null ? null : c.getDeviceId(), c == null ? 0 : c.getChannelIdx(),
                c == null ? 0 : c.getRate(), state, msg));
    }
}
