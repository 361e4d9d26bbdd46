package com.lorreno.common.play;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lorreno.common.log.LCLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the media SDK's native play window (stream client, decoder and renderer). It puts
 * a SurfaceView or TextureView into the given container and keeps zoom and pan, but no player
 * library is loaded, so nothing is decoded: play answers FAIL and reports a failed result for the
 * play's stream context to the listener (RTSP address: source 0, code "-1"; HTTP address: source
 * 5, code "-1"; cloud record: source 1, code "0"; NetSDK channel: source 3, code "-1").
 * Snapshots, local recording, audio, pause, resume and seek answer FAIL.
 */
public class PlayWindow extends FrameLayout {

    private static final String TAG = "PlayWindow";

    public static final int OK = 0;
    public static final int FAIL = -1;

    private static final AtomicLong sHandles = new AtomicLong();

    private final String handle;
    private final View renderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile IPlayListener listener;
    private volatile boolean released;

    private float scale = 1f;
    private float translateX;
    private float translateY;
    private float playSpeed = 1f;
    private int streamCallbackType;
    private boolean renderPrivateData;

    public PlayWindow(Context context, ViewGroup parent, boolean isUseSurfaceView) {
        super(context);
        handle = String.valueOf(sHandles.incrementAndGet());
        renderView = isUseSurfaceView ? new SurfaceView(context) : new TextureView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);
        if (parent != null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Identifies the window; the play tasks of one window are queued under it.
     */
    public String getHandle() {
        return handle;
    }

    public void setListener(IPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Raw stream data would be passed to onStreamCallback; no stream is received here.
     */
    public void setStreamCallback(int type) {
        streamCallbackType = type;
    }

    public int play(String playerParamJson) {
        reportFailure(playerParamJson);
        return FAIL;
    }

    public void playAsync(String playerParamJson) {
        reportFailure(playerParamJson);
    }

    private void reportFailure(String playerParamJson) {
        String context = "";
        String className = "";
        try {
            JSONObject json = new JSONObject(playerParamJson);
            context = json.optString("context", "");
            className = json.optString("className", "");
        } catch (JSONException e) {
            LCLogger.e(TAG, "player parameters are no JSON");
        }
        int source;
        String code;
        if (PlayerParam.CLOUD_CAMERA.equals(className)) {
            source = 1;
            code = "0";
        } else if (PlayerParam.DIRECT_RT_CAMERA.equals(className)) {
            source = 3;
            code = "-1";
        } else if (PlayerParam.HTTP_CAMERA.equals(className)) {
            source = 5;
            code = "-1";
        } else {
            source = 0;
            code = "-1";
        }
        LCLogger.w(TAG, "no player library: " + className + " not played");
        IPlayListener l = listener;
        if (l != null && !released) {
            l.onPlayerResult(context, code, source);
        }
    }

    /**
     * Nothing plays, so there is nothing to stop.
     */
    public void stopAsyncEx(boolean keepLastFrame) {
        LCLogger.d(TAG, "stopAsyncEx keepLastFrame:" + keepLastFrame);
    }

    /**
     * Nothing plays, so there is nothing to stop.
     */
    public int stop() {
        LCLogger.d(TAG, "stop");
        return FAIL;
    }

    public int pause() {
        return FAIL;
    }

    public void pauseAsync() {
    }

    public int resume() {
        return FAIL;
    }

    public void resumeAsync() {
    }

    public int seek(long seekTime) {
        return FAIL;
    }

    public void seekAsync(long seekTime) {
    }

    public void setPlaySpeed(float speed) {
        playSpeed = speed;
    }

    public int playAudio() {
        return FAIL;
    }

    /**
     * No audio plays, so it is off already.
     */
    public int stopAudio() {
        return OK;
    }

    public int snapPic(String filePath) {
        return FAIL;
    }

    public int startRecord(String filePath, int recordType, long spaceRemain) {
        return FAIL;
    }

    public int stopRecord() {
        return FAIL;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean setSEnhanceMode(int mode) {
        return false;
    }

    public void setRenderPrivateData(boolean enable) {
        renderPrivateData = enable;
    }

    /**
     * The colour the window shows where no picture is drawn; handle names the window.
     */
    public void setCleanScreenColor(final int red, final int green, final int blue, final int alpha, String handle) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.argb(alpha, red, green, blue));
            }
        });
    }

    public void showPlayRander() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                renderView.setVisibility(VISIBLE);
            }
        });
    }

    public void hidePlayRander() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                renderView.setVisibility(GONE);
            }
        });
    }

    public void releaseSubView() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                removeView(renderView);
            }
        });
    }

    /**
     * Drops the listener and takes the window out of its container.
     */
    public void uninit() {
        released = true;
        listener = null;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(PlayWindow.this);
                }
            }
        });
    }

    // Zoom and pan: scale 1 is the whole picture; the translation is in units of half the
    // surface (the picture's centre may move up to scale - 1 units each way), Y pointing up.

    public float getScale() {
        return scale;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public int getSurfaceWidth() {
        return renderView.getWidth();
    }

    public int getSurfaceHeight() {
        return renderView.getHeight();
    }

    public void setIdentity() {
        scale = 1f;
        translateX = 0f;
        translateY = 0f;
        applyTransform();
    }

    public void onEZoomBegin() {
    }

    public void onEZooming(float zoom) {
        scale = Math.max(1f, scale * zoom);
        translateX = clamp(translateX);
        translateY = clamp(translateY);
        applyTransform();
    }

    public void onEZoomEnd() {
    }

    /**
     * Panning is possible only on a zoomed picture.
     */
    public boolean onTranslateBegin() {
        return scale > 1f;
    }

    public void onTranslating(float dx, float dy) {
        translateX = clamp(translateX + dx);
        translateY = clamp(translateY + dy);
        applyTransform();
    }

    public boolean onTranslateEnd() {
        return true;
    }

    private float clamp(float translate) {
        float bound = scale - 1f;
        return Math.max(-bound, Math.min(bound, translate));
    }

    private void applyTransform() {
        final float s = scale;
        final float tx = translateX;
        final float ty = translateY;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                renderView.setScaleX(s);
                renderView.setScaleY(s);
                renderView.setTranslationX(tx * renderView.getWidth() / 2f);
                renderView.setTranslationY(-ty * renderView.getHeight() / 2f);
            }
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
