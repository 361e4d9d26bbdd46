/*
 * Re-encodes a video file with a watermark on every frame, on a background thread. The decoder
 * renders each frame into an external OES texture through a SurfaceTexture. GLRender then draws
 * that texture and the watermark onto an EGL window surface that wraps the encoder's input
 * surface, and the encoder is drained after each frame. start launches the work, stop ends the
 * loop and waits, and release frees everything when the thread finishes. Progress goes to the
 * callback as 0 to 100, or -1 on failure.
 */
package com.dallalix.teldatro.video.watermark

import android.content.Context
import android.graphics.SurfaceTexture
import com.dallalix.teldatro.video.watermark.decoder.VideoDecoder
import com.dallalix.teldatro.video.watermark.encoder.VideoEncoder
import com.dallalix.teldatro.video.watermark.render.EGLManager
import com.dallalix.teldatro.video.watermark.render.GLRender
import com.dallalix.teldatro.video.watermark.render.TextureHelper
import com.socks.library.KLog
import kotlin.concurrent.thread

class VideoWatermarkProcessor(
    private val context: Context,
    private val inputPath: String,
    private val outputPath: String,
    private val watermarkResId: Int = 0,
    private val progressCallback: ((Int) -> Unit)? = null
) {
    
    companion object {
        private const val TAG = "VideoWatermarkProcessor"
    }
    
    private var videoDecoder: VideoDecoder? = null
    private var videoEncoder: VideoEncoder? = null
    private var eglManager: EGLManager? = null
    private var glRender: GLRender? = null
    
    private var surfaceTexture: SurfaceTexture? = null
    private var oesTextureId = 0
    /**
     * Texture transform from the SurfaceTexture, refreshed every frame and handed to the renderer.
     */
    private val texMatrix = FloatArray(16)
    
    private var processingThread: Thread? = null
    /**
     * Volatile because stop writes it from the caller's thread while the worker loop reads it.
     */
    @Volatile
    private var isRunning = false
    
    fun start() {
        if (isRunning) {
            KLog.w(TAG, "Processor is already running")
            return
        }

        // Set before the thread starts, so a second start right after this one already sees it and
        // only logs.
        isRunning = true
        processingThread = thread(name = "VideoWatermark") {
            try {
                process()
            } catch (e: Exception) {
                KLog.e(TAG, "Processing failed", e)
                progressCallback?.invoke(-1)
            } finally {
                // Runs in finally, so decoder, encoder, GL and texture resources are freed after
                // both success and failure, on the same thread that created them.
                release()
                isRunning = false
            }
        }
    }
    
    private fun process() {
        KLog.d(TAG, "=== Starting video watermark processing ===")
        KLog.d(TAG, "Input: $inputPath")
        KLog.d(TAG, "Output: $outputPath")

        KLog.d(TAG, "[Phase 1] Initializing decoder...")
        // The OES texture must exist before the SurfaceTexture that wraps it, and both before the
        // decoder that renders into that surface.
        oesTextureId = TextureHelper.createOESTexture()
        surfaceTexture = SurfaceTexture(oesTextureId).apply {
            setOnFrameAvailableListener { }
        }

        videoDecoder = VideoDecoder(inputPath, surfaceTexture!!)
        videoDecoder!!.init()

        val videoWidth = videoDecoder!!.getVideoWidth()
        val videoHeight = videoDecoder!!.getVideoHeight()
        val frameRate = videoDecoder!!.getFrameRate()
        val duration = videoDecoder!!.getDurationUs()

        KLog.d(TAG, "Video info: ${videoWidth}x${videoHeight}, ${frameRate}fps, duration: ${duration / 1000000}s")

        KLog.d(TAG, "[Phase 2] Initializing encoder and renderer...")
        videoEncoder = VideoEncoder(
            outputPath, 
            videoWidth, 
            videoHeight,
            frameRate = frameRate
        )
        videoEncoder!!.init()

        eglManager = EGLManager()
        eglManager!!.init()

        val encoderInputSurface = eglManager!!.createWindowSurface(videoEncoder!!.getInputSurface())
        // Makes the EGL context current on the encoder surface before GLRender.init, so the
        // renderer's GL calls run against it.
        eglManager!!.makeCurrent(encoderInputSurface)

        glRender = GLRender(context, videoWidth, videoHeight, watermarkResId)
        glRender!!.init()

        KLog.d(TAG, "[Phase 3] Processing frames...")
        var frameCount = 0
        val startTime = System.currentTimeMillis()

        while (isRunning) {
            // A false result ends the loop, and the encoder is still drained below.
            if (!videoDecoder!!.decodeFrame()) {
                KLog.d(TAG, "No more frames, breaking loop")
                break
            }

            // Latches the newest decoded frame into the OES texture; without it the previous image
            // would be drawn again.
            surfaceTexture!!.updateTexImage()
            surfaceTexture!!.getTransformMatrix(texMatrix)

            glRender!!.drawFrame(oesTextureId, texMatrix)

            val pts = videoDecoder!!.getCurrentPositionUs()
            // Decoder positions are microseconds and EGL presentation times are nanoseconds, so
            // 2,000,000 µs becomes 2,000,000,000 ns.
            eglManager!!.setPresentationTime(encoderInputSurface, pts * 1000)
            eglManager!!.swapBuffers(encoderInputSurface)

            videoEncoder!!.drainEncoder(false)

            frameCount++
            if (frameCount % 30 == 0) {
                // Reported every 30 frames, for example pts 4,500,000 of 9,000,000 µs gives 50. A
                // zero duration throws ArithmeticException here, which ends the run through the
                // catch with -1.
                val percent = (pts * 100 / duration).toInt()
                progressCallback?.invoke(percent.coerceIn(0, 100))
                KLog.d(TAG, "Progress: $percent%, Frame: $frameCount")
            }
        }

        KLog.d(TAG, "[Phase 4] Finishing encoding...")
        // The final drain runs with true whether the loop hit the last frame or was ended by stop.
        videoEncoder!!.drainEncoder(true)

        val elapsed = (System.currentTimeMillis() - startTime) / 1000.0
        KLog.d(TAG, "=== Processing completed ===")
        KLog.d(TAG, "Total frames: $frameCount")
        KLog.d(TAG, "Time elapsed: ${elapsed}s")
        KLog.d(TAG, "Average FPS: ${frameCount / elapsed}")

        // 100 is sent only when the loop ended on its own, not after stop cleared the flag.
        if (isRunning) {
            progressCallback?.invoke(100)
        }
    }
    
    fun stop() {
        KLog.d(TAG, "Stopping processor...")
        isRunning = false
        // Waits up to 3 seconds for the worker to finish its frame and release. It returns at once
        // if the thread is done and does nothing if start was never called.
        processingThread?.join(3000)
    }
    
    private fun release() {
        KLog.d(TAG, "Releasing all resources...")

        glRender?.release()
        glRender = null

        videoEncoder?.release()
        videoEncoder = null

        videoDecoder?.release()
        videoDecoder = null

        surfaceTexture?.release()
        surfaceTexture = null

        // Zero means no texture was created, so nothing is deleted.
        if (oesTextureId != 0) {
            TextureHelper.deleteTexture(oesTextureId)
            oesTextureId = 0
        }

        eglManager?.release()
        eglManager = null

        KLog.d(TAG, "All resources released")
    }
}
