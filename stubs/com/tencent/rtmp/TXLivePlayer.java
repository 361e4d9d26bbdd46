// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A player that decodes nothing. startPlay reports PLAY_EVT_PLAY_BEGIN and a zero
 * PLAY_EVT_PLAY_PROGRESS; a VOD play then ends at once with PLAY_EVT_PLAY_END, a live one stays
 * playing until stopped.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private int renderMode;
    private boolean playing;
    private int generation;

    public TXLivePlayer(Context context) { }

    public void setPlayListener(ITXLivePlayListener l) { listener = l; }
    public void setPlayerView(TXCloudVideoView view) { this.view = view; }
    public void setConfig(TXLivePlayConfig config) { this.config = config; }
    public void setRenderMode(int mode) { renderMode = mode; }
    public boolean isPlaying() { return playing; }

    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        playing = true;
        int gen = ++generation;
        boolean vod = type == PLAY_TYPE_VOD_MP4;
        handler.post(() -> {
            if (gen != generation) return;
            ITXLivePlayListener l = listener;
            if (l == null) return;
            l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, PlayEvents.event("play begin"));
            l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, PlayEvents.progress(0, 0));
            if (vod) {
                playing = false;
                l.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, PlayEvents.event("play end"));
            }
        });
        return 0;
    }

    public void pause() { playing = false; }
    public void resume() { playing = true; }
    public int seek(int seconds) { return 0; }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        return 0;
    }
}
