/*
 * Wraps the TextureView's SurfaceTexture in a Surface and hands it to the presenter to set up
 * multi-window auto tracking. isEnable, trackType, senceType and isTrackWindow are read only when
 * the texture becomes available, so they must be set before that happens to take effect. The
 * Surface is kept in surface until the texture is destroyed, and is then released.
 */
package com.lc.media.components.ui

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView

import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.log.LCMediaLogger

/**
 * 子窗口的SurfaceTexture监听，Surface可用时交给播放器设置多窗口自动跟踪
 * */
class LCChildSurfaceTexture<T : BasePlayListener>(
    private val basePlayPresenter: BasePlayPresenter<T>,
) : TextureView.SurfaceTextureListener {
    var surface: Surface? = null
    var isEnable: Boolean = false
    var trackType: Int = 1
    var senceType = 0
    var isTrackWindow:Boolean = false
    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        val newSurface = Surface(surfaceTexture)
        surface = newSurface
        // The Surface is created anew on every availability, so the presenter gets a fresh Surface
        // each time the texture is recreated.
        basePlayPresenter.setMutiWindowAutoTrackEnable(isEnable,trackType,newSurface,senceType)
        if(isTrackWindow) {
            // surface here is the same newSurface just handed to setMutiWindowAutoTrackEnable.
            basePlayPresenter.setAutoTrackUIView(surface)
        }
        LCMediaLogger.log(Log.INFO, TAG,"onSurfaceTextureAvailable:$surface isEnable:$isEnable trackType:$trackType isTrackWindow:$isTrackWindow")
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        LCMediaLogger.log(Log.INFO, TAG,"onSurfaceTextureSizeChanged:$surface")
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        LCMediaLogger.log(Log.INFO, TAG,"onSurfaceTextureDestroyed:$surface")
        // Returning false tells TextureView not to release the SurfaceTexture itself, so releasing
        // it is left to the client.
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

        LCMediaLogger.log(Log.INFO, TAG,"onSurfaceTextureUpdated")
    }
    companion object {
        private const val TAG = "LCChildSurfaceTexture"
    }
}
