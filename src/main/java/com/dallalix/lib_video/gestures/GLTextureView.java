package com.dallalix.lib_video.gestures;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the EZ player draws into: a TextureView that passes its surface's life cycle
 * (available, resized, updated, destroyed) to one callback.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface ISurfaceTextureCallback {
        void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

        void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

        void onSurfaceTextureUpdated(SurfaceTexture surface);

        /** Returns whether the surface may be released now (TextureView's rule). */
        default boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }
    }

    private ISurfaceTextureCallback callback;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setCallback(ISurfaceTextureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (callback != null) callback.onSurfaceTextureAvailable(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (callback != null) callback.onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return callback == null || callback.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (callback != null) callback.onSurfaceTextureUpdated(surface);
    }
}
