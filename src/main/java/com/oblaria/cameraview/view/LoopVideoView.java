package com.oblaria.cameraview.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one local video on a TextureView (the camera screens' preview of a recorded clip).
 * setVideoPath prepares it; the prepared listener usually turns looping on and starts it;
 * the play-state listener hears every start and stop.
 */
public class LoopVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "LoopVideoView";

    public interface OnPlayStateListener {
        void onStateChanged(boolean isPlaying);
    }

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private String mVideoPath;
    private boolean mLooping;
    private boolean mPrepared;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private OnPlayStateListener mOnPlayStateListener;

    public LoopVideoView(Context context) {
        this(context, null);
    }

    public LoopVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        openVideo();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        mOnPlayStateListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public int getVideoWidth() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoHeight() : 0;
    }

    public void start() {
        if (mMediaPlayer == null) {
            openVideo();
            return;
        }
        if (mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            notifyState(true);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            notifyState(false);
        }
    }

    /** Stops playback and releases the player; start() or setVideoPath opens the video again. */
    public void stop() {
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying) {
            notifyState(false);
        }
    }

    private void notifyState(boolean playing) {
        if (mOnPlayStateListener != null) {
            mOnPlayStateListener.onStateChanged(playing);
        }
    }

    private void openVideo() {
        if (mVideoPath == null || mSurface == null) {
            // Opened again once the surface is available.
            return;
        }
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setSurface(mSurface);
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (!mLooping) {
                notifyState(false);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "/" + extra + ": " + mVideoPath);
            notifyState(false);
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot open " + mVideoPath, e);
            release();
        }
    }

    private void release() {
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stop();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
