package com.oblaria.cameraview.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.oblaria.cameraview.opengl.DualOutputRenderer
import com.socks.library.KLog

/**
 * Custom TextureView for displaying watermarked camera preview
 * Uses DualOutputRenderer for GPU-based watermark composition
 */
class WatermarkPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    companion object {
        private const val TAG = "WatermarkPreviewView"
    }

    // Renderer reference (injected from outside)
    private var renderer: DualOutputRenderer? = null

    // SurfaceTexture for camera input
    private var cameraSurfaceTexture: SurfaceTexture? = null

    // Callback for frame available (timestamp in nanoseconds)
    var onFrameAvailableListener: ((timestamp: Long) -> Unit)? = null

    // Callback for surface created
    var onSurfaceCreatedListener: ((surfaceTexture: SurfaceTexture) -> Unit)? = null

    // Preview size for renderer initialization
    private var previewWidth = 1920
    /**
     * These defaults apply only if setPreviewSize is not called before the surface becomes
     * available. Later calls have no effect because the size is read only in
     * onSurfaceTextureAvailable.
     */
    private var previewHeight = 1080

    init {
        surfaceTextureListener = this
    }

    /**
     * Set renderer (created externally)
     */
    fun setRenderer(renderer: DualOutputRenderer) {
        // This must be set before the surface is available. Otherwise initialization is skipped
        // and cameraSurfaceTexture stays null.
        this.renderer = renderer
    }

    /**
     * Set preview size for renderer initialization
     */
    fun setPreviewSize(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
    }

    /**
     * Get camera input SurfaceTexture
     */
    fun getCameraSurfaceTexture(): SurfaceTexture? = cameraSurfaceTexture

    /**
     * Frame update - called when a new camera frame is available
     */
    fun updateFrame(timestamp: Long, isRecording: Boolean) {
        // Update camera texture
        cameraSurfaceTexture?.updateTexImage()

        // Draw frame
        renderer?.drawFrame(0, timestamp, isRecording)

        onFrameAvailableListener?.invoke(timestamp)
    }

    // SurfaceTextureListener implementation

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        KLog.d(TAG, "onSurfaceTextureAvailable: ${width}x$height")

        try {
            val previewSurface = Surface(surface)

            // Initialize renderer with preview surface
            renderer?.initialize(
                previewSurface = previewSurface,
                recordSurface = null,
                previewWidth = previewWidth,
                previewHeight = previewHeight
            )

            // Create camera SurfaceTexture for camera input
            cameraSurfaceTexture = renderer?.createCameraSurfaceTexture()

            // Set frame available listener
            cameraSurfaceTexture?.setOnFrameAvailableListener { st ->
                val timestamp = st.timestamp
                // The frame callback is not guaranteed to run on the main thread, so the update is
                // posted to the UI thread. The timestamp is read before posting, and isRecording
                // is always false on this path.
                post {
                    updateFrame(timestamp, false)
                }
            }

            // Notify surface created
            cameraSurfaceTexture?.let { onSurfaceCreatedListener?.invoke(it) }

        } catch (e: Exception) {
            // The failure is only logged, and onSurfaceCreatedListener is not invoked.
            KLog.e(TAG, "Failed to initialize renderer", e)
        }
    }

    /**
     * The renderer keeps the size it was initialized with.
     */
    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        KLog.d(TAG, "onSurfaceTextureSizeChanged: ${width}x$height")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        KLog.d(TAG, "onSurfaceTextureDestroyed")
        cameraSurfaceTexture?.release()
        cameraSurfaceTexture = null
        // Returning true lets TextureView release its own SurfaceTexture. The camera texture is
        // released separately above.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Called when new frame is available
    }

    /**
     * Release resources
     */
    fun release() {
        // This releases only the camera texture, not the renderer. It is safe to call repeatedly
        // because the field is nulled.
        cameraSurfaceTexture?.release()
        cameraSurfaceTexture = null
    }
}
