/*
 * Bridges a TextureView's surface lifecycle to a play presenter. When the texture becomes
 * available, a Surface is wrapped around it and handed to the presenter along with a view refresh.
 * A size change passes the same Surface again. Destruction stops playback, then detaches and
 * releases the Surface. The surface field is the only shared state.
 */
package com.lc.media.components.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.lc.media.components.base.BasePlayListener
import com.lc.media.components.base.BasePlayPresenter
import com.lc.media.components.log.LCMediaLogger

class LCSurfaceTexture<T: BasePlayListener>(
    private val basePlayPresenter: BasePlayPresenter<T>
    ,private val playListener: BasePlayListener) :
    TextureView.SurfaceTextureListener {

    var surface: Surface? = null

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surfaceTexture)
        basePlayPresenter.setSurface(this.surface)
        basePlayPresenter.refreshPlayView()
        LCMediaLogger.log(4, TAG, "onSurfaceTextureAvailable:${this.surface} width:$width height:$height")
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // No new Surface is made on resize; the existing one is passed again and the view
        // refreshed.
        basePlayPresenter.setSurface(this.surface)
        basePlayPresenter.refreshPlayView()
        LCMediaLogger.log(4, TAG, "onSurfaceTextureSizeChanged:${this.surface} width:$width height:$height")
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The presenter is detached before release is called, so it is not left holding a released
        // Surface.
        playListener.onPlayStop(false)
        basePlayPresenter.setSurface(null)
        this.surface?.release()
        this.surface = null
        LCMediaLogger.log(4, TAG, "onSurfaceTextureDestroyed:${this.surface}")
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        LCMediaLogger.log(4, TAG, "onSurfaceTextureUpdated")
    }

    companion object {
        private const val TAG = "LCSurfaceTexture"
    }
}
