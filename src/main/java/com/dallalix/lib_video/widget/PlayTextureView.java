package com.dallalix.lib_video.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.dallalix.lib_video.listener.IScaleInterface;
import com.dallalix.lib_video.listener.ScaleFactor;

/**
 * The texture the video players draw into (the ijk player of MediaPlayerTool, the EZVIZ player).
 * It keeps the picture at the video's aspect ratio inside the view (setVideoSize), can drop any
 * zoom transform (resetTextureView), and remembers the state of the playing service that owns it
 * (0: none, 1: a device player has the surface) so a surface handed over to the floating service
 * is not released with the view.
 */
public class PlayTextureView extends TextureView implements IScaleInterface {

    /** A listener whose callbacks do nothing, for callers that override only some of them. */
    public static class SimpleSurfaceTextureListener implements SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    }

    private int videoWidth;
    private int videoHeight;
    private int serviceState;

    public PlayTextureView(Context context) {
        this(context, null);
    }

    public PlayTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fits a video of this size into the view, centred, keeping its aspect ratio. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyAspect();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Zoom and pan from the landscape gestures: the matrix is applied to the picture as it is. */
    @Override
    public void setTransform(Matrix matrix, ScaleFactor scaleFactor) {
        if (matrix == null) return;
        setTransform(matrix);
        setAlpha(1f);
    }

    /** Drops any zoom or pan: the picture fills the view again (at its aspect ratio if known). */
    public void resetTextureView() {
        setTransform(new Matrix());
        setAlpha(1f);
        applyAspect();
    }

    /** Shows this surface texture again (one a player kept drawing into), then drops any zoom. */
    public void resetTextureView(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null && surfaceTexture != getSurfaceTexture()) {
            setSurfaceTexture(surfaceTexture);
        }
        resetTextureView();
    }

    public void setServiceState(int state) {
        serviceState = state;
    }

    public int getServiceState() {
        return serviceState;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyAspect();
    }

    private void applyAspect() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return;
        float viewRatio = (float) viewWidth / viewHeight;
        float videoRatio = (float) videoWidth / videoHeight;
        float scaleX = 1f;
        float scaleY = 1f;
        if (videoRatio > viewRatio) {
            scaleY = viewRatio / videoRatio;
        } else {
            scaleX = videoRatio / viewRatio;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }
}
