// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A VOD player that decodes nothing: startPlay reports PLAY_EVT_PLAY_BEGIN, a zero progress, then PLAY_EVT_PLAY_END a second later. */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private int renderMode;
    private int generation;

    public TXVodPlayer(Context context) { }

    public void setVodListener(ITXVodPlayListener l) { listener = l; }
    public void setPlayerView(TXCloudVideoView view) { this.view = view; }
    public void setConfig(TXVodPlayConfig config) { this.config = config; }
    public void setRenderMode(int mode) { renderMode = mode; }

    public int startPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        int gen = ++generation;
        handler.post(() -> {
            if (gen != generation) return;
            ITXVodPlayListener l = listener;
            if (l == null) return;
            l.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, PlayEvents.event("play begin"));
            l.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, PlayEvents.progress(0, 0));
        });
        // The end comes a second later (a short clip), so a screen that replays on end does not spin.
        handler.postDelayed(() -> {
            if (gen == generation && listener != null) listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_END, PlayEvents.event("play end"));
        }, 1000);
        return 0;
    }

    public void pause() { }
    public void resume() { }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        return 0;
    }
}
