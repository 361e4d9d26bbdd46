package com.dallalix.lib_video.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.dallalix.lib_video.widget.PlayTextureView;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * One ijk player that plays a live stream into a {@link PlayTextureView}: the four-screen browse
 * keeps a pool of them, the floating player service shares {@link #getInstance()}. The caller sets
 * the codec (setH265), builds the player (initMediaPLayer), gives the url (setDataSource) and the
 * surface, then prepare() starts it as soon as it is prepared. The listener hears: onStart when
 * playing starts, onPlaySuccess at the first rendered frame, onPlayProgress every second,
 * onError, onCompletion, onStop when reset, and onRotationInfo.
 */
public class MediaPlayerTool {
    private static final String TAG = "MediaPlayerTool";
    private static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    /** The player's events; override the ones needed. */
    public abstract static class VideoListener {
        public void onStart() {
        }

        public void onPlaySuccess() {
        }

        public void onError(IMediaPlayer mp, int what, int extra) {
        }

        public void onPlayProgress(long currentPosition) {
        }

        public void onCompletion() {
        }

        public void onStop() {
        }

        public void onRotationInfo(int rotation) {
        }
    }

    private static MediaPlayerTool instance;

    public static synchronized MediaPlayerTool getInstance() {
        if (instance == null) {
            instance = new MediaPlayerTool();
        }
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IjkMediaPlayer mediaPlayer;
    private VideoListener videoListener;
    private PlayTextureView playTextureView;
    private SurfaceTexture availableSurfaceTexture;
    private Surface surface;
    private String userAgentStr;
    private String dataSource;
    private String mSessionId;
    private boolean h265;
    private boolean zeroVideoDelay;
    private float volume = 1f;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (videoListener != null) videoListener.onPlayProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setUserAgentStr(String userAgentStr) {
        this.userAgentStr = userAgentStr;
    }

    public String getUserAgentStr() {
        return userAgentStr;
    }

    public void setH265(boolean h265) {
        this.h265 = h265;
    }

    public void openZeroVideoDelay(boolean open) {
        zeroVideoDelay = open;
        if (mediaPlayer != null) applyDelayOptions(mediaPlayer);
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public void setMSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public PlayTextureView getPlayTextureView() {
        return playTextureView;
    }

    public void setPlayTextureView(PlayTextureView view) {
        playTextureView = view;
    }

    /** The surface texture the player draws into, to hand to a texture view shown again. */
    public SurfaceTexture getAvailableSurfaceTexture() {
        return availableSurfaceTexture;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /** Builds a new player (the old one is released) with the codec, delay and agent options. */
    public void initMediaPLayer(Context context) {
        releasePlayer();
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", h265 ? 1 : 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", h265 ? 1 : 0);
        if (!TextUtils.isEmpty(userAgentStr)) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgentStr);
        }
        applyDelayOptions(player);
        player.setOnPreparedListener(mp -> {
            KLog.i(TAG, "onPrepared~");
            player.setVolume(volume, volume);
            player.start();
            if (videoListener != null) videoListener.onStart();
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, 1000);
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (videoListener != null) videoListener.onPlaySuccess();
            } else if (what == MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                if (videoListener != null) videoListener.onRotationInfo(extra);
            }
            return true;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            KLog.e(TAG, "onError what:" + what + ",extra:" + extra);
            handler.removeCallbacks(progressTask);
            if (videoListener != null) videoListener.onError(mp, what, extra);
            return true;
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (videoListener != null) videoListener.onCompletion();
        });
        mediaPlayer = player;
        if (surface != null) player.setSurface(surface);
    }

    private void applyDelayOptions(IjkMediaPlayer player) {
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", zeroVideoDelay ? 0 : 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", zeroVideoDelay ? "nobuffer" : "");
    }

    public void setDataSource(Context context, String url) {
        dataSource = url;
        if (mediaPlayer == null) return;
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(userAgentStr)) headers.put("User-Agent", userAgentStr);
        mediaPlayer.setDataSource(context, TextUtils.isEmpty(url) ? null : Uri.parse(url), headers);
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        setSurfaceTexture(surfaceTexture, true);
    }

    /**
     * Draws into this surface texture. With releaseOld the surface made for the previous texture is
     * released; without it (a texture handed over between views) it is only replaced.
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture, boolean releaseOld) {
        if (surfaceTexture == null) return;
        if (surfaceTexture == availableSurfaceTexture && surface != null) {
            if (mediaPlayer != null) mediaPlayer.setSurface(surface);
            return;
        }
        if (releaseOld && surface != null) surface.release();
        availableSurfaceTexture = surfaceTexture;
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    public void prepare() {
        if (mediaPlayer == null) return;
        mediaPlayer.prepareAsync();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /** Records the stream to outPath through the player (0: started; -1: no player or refused). */
    public int startRecord(String outPath) {
        return mediaPlayer == null ? -1 : mediaPlayer.startRecord(outPath);
    }

    public int stopRecord() {
        return mediaPlayer == null ? -1 : mediaPlayer.stopRecord();
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
        handler.removeCallbacks(progressTask);
    }

    /** Stops and drops the player; the listener hears onStop. The surface is kept for the next play. */
    public void reset() {
        boolean hadPlayer = mediaPlayer != null;
        releasePlayer();
        if (hadPlayer && videoListener != null) videoListener.onStop();
    }

    public void onDestroy() {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        availableSurfaceTexture = null;
        playTextureView = null;
        videoListener = null;
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
