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
 * Plays one video file in place (the camera screens' preview of what was recorded), looping when
 * asked. Playback starts once the video is prepared and start() was called.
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
    private boolean mStartWhenPrepared;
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

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public int getVideoWidth() {
        return mPrepared ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mPrepared ? mMediaPlayer.getVideoHeight() : 0;
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
            notifyState(true);
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            notifyState(false);
        }
    }

    /**
     * Stops playback and lets the player go; setVideoPath opens the video again.
     */
    public void stop() {
        mStartWhenPrepared = false;
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying) {
            notifyState(false);
        }
    }

    private void openVideo() {
        release();
        if (mVideoPath == null) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mStartWhenPrepared && !mp.isPlaying()) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (!mLooping) {
                notifyState(false);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "cannot play " + mVideoPath + ": " + what + "/" + extra);
            notifyState(false);
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + mVideoPath, e);
            release();
        }
    }

    private void release() {
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void notifyState(boolean playing) {
        if (mOnPlayStateListener != null) {
            mOnPlayStateListener.onStateChanged(playing);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
