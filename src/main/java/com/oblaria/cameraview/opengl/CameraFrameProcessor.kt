/*
 * Runs a video encoder on its own handler thread and feeds it camera frames, either as
 * SurfaceTexture frame events or as ImageProxy images. initialize must come first. It starts the
 * thread, and on that thread it builds the encoder, takes the encoder's SurfaceTexture and routes
 * its frame events back to the same thread. startProcessing, stopProcessing, updateWatermark,
 * processImage and release all post work to that thread, so every encoder call runs there in
 * posting order. Two atomic flags gate the work: frames reach the encoder only while isProcessing
 * is set, and that flag changes only on the handler thread.
 */
package com.oblaria.cameraview.opengl

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import androidx.camera.core.ImageProxy
import com.socks.library.KLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * CameraFrameProcessor - CameraX帧处理器
 *
 * 架构：
 * CameraX → SurfaceTexture / ImageProxy → RealtimeVideoEncoder
 */
class CameraFrameProcessor(
    private val context: Context,
    private val outputPath: String,
    private val width: Int,
    private val height: Int,
    private val rotation: Int = 0
) {
    companion object {
        private const val TAG = "CameraFrameProcessor"
    }

    // 编码器
    private var encoder: RealtimeVideoEncoder? = null

    // Handler（用于在独立线程运行）
    private var processingHandler: Handler? = null
    private var processingThread: HandlerThread? = null

    // 状态管理
    private val isInitialized = AtomicBoolean(false)
    /**
     * Set only after startRecording succeeds on the handler thread and cleared only after
     * stopRecording returns, so frames arriving between a start call and its posted task are
     * dropped.
     */
    private val isProcessing = AtomicBoolean(false)

    // 回调
    var onInitializedCallback: (() -> Unit)? = null
    /**
     * Invoked on the handler thread when encoder setup, start, a frame or stop throws; the
     * exception is not rethrown.
     */
    var onErrorCallback: ((Exception) -> Unit)? = null

    // Camera SurfaceTexture（供CameraX使用）
    var cameraSurfaceTexture: SurfaceTexture? = null
        /**
         * Null until the posted init task has run; it comes from the encoder and is released in
         * release.
         */
        private set

    /**
     * 1. 初始化处理器
     *
     * 在后台线程中创建并初始化RealtimeVideoEncoder
     */
    fun initialize() {
        // A repeat call only fires the callback again, here on the caller's thread rather than the
        // handler thread.
        if (isInitialized.get()) {
            KLog.w(TAG, "Already initialized")
            onInitializedCallback?.invoke()
            return
        }

        try {
            KLog.d(TAG, "Initializing CameraFrameProcessor")

            // 创建后台线程（避免阻塞主线程）
            processingThread = HandlerThread("CameraFrameProcessor").apply {
                start()
            }
            // Bound to the new thread's looper, so the tasks posted below and the frame events run
            // there one at a time.
            processingHandler = Handler(processingThread!!.looper)

            // 在独立线程中初始化
            processingHandler?.post {
                try {
                    // 创建编码器
                    encoder = RealtimeVideoEncoder(
                        outputPath = outputPath,
                        width = width,
                        height = height,
                        rotation = rotation
                    )

                    // 初始化编码器
                    encoder?.initialize(context)

                    // 获取编码器创建的SurfaceTexture
                    cameraSurfaceTexture = encoder?.cameraSurfaceTexture

                    // 设置SurfaceTexture的帧回调（在同一个Handler线程执行）
                    cameraSurfaceTexture?.setOnFrameAvailableListener({ surfaceTexture ->
                        onFrameAvailable(surfaceTexture)
                    }, processingHandler)

                    // Marked ready only after the encoder and listener exist; if any step throws,
                    // the flag stays false and startProcessing keeps throwing.
                    isInitialized.set(true)
                    KLog.i(TAG, "CameraFrameProcessor initialized successfully")
                    onInitializedCallback?.invoke()

                } catch (e: Exception) {
                    KLog.e(TAG, "Failed to initialize encoder", e)
                    onErrorCallback?.invoke(e)
                }
            }

        } catch (e: Exception) {
            // Only caller-thread failures, such as starting the thread, reach here; encoder
            // failures go to onErrorCallback instead.
            KLog.e(TAG, "Failed to initialize CameraFrameProcessor", e)
            throw e
        }
    }

    /**
     * 2. 开始处理帧
     *
     * 更新水印并启动录制
     */
    fun startProcessing(
        shopName: String?,
        userName: String?,
        time: String?,
        showDigital: Boolean = false
    ) {
        // Read on the caller's thread, so calling right after initialize, before its posted task
        // has run, throws.
        if (!isInitialized.get()) {
            throw IllegalStateException("Processor not initialized")
        }

        if (isProcessing.get()) {
            KLog.w(TAG, "Already processing")
            return
        }

        processingHandler?.post {
            try {
                // 先更新水印，再启动录制
                encoder?.updateWatermark(shopName, userName, time, showDigital)

                encoder?.startRecording()

                // If startRecording throws, the flag stays false and frames keep being ignored.
                isProcessing.set(true)
                KLog.i(TAG, "Started frame processing")

            } catch (e: Exception) {
                KLog.e(TAG, "Failed to start processing", e)
                onErrorCallback?.invoke(e)
            }
        }
    }

    /**
     * 3. 每帧回调（SurfaceTexture的OnFrameAvailable）
     *
     * 由SurfaceTexture在新帧可用时触发
     */
    private fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        // Events before start or after stop return here without touching the encoder.
        if (!isProcessing.get()) return

        try {
            val startTime = System.nanoTime()

            // 获取SurfaceTexture的时间戳
            val timestamp = surfaceTexture.timestamp

            // 提交给编码器
            encoder?.encodeFrame(timestamp)

            val endTime = System.nanoTime()
            // Integer division truncates: 40,500,000 ns gives 40 ms and triggers the warning,
            // while 33,900,000 ns gives 33 and does not.
            val processingTime = (endTime - startTime) / 1_000_000 // 转换为毫秒

            // 性能监控
            if (processingTime > 33) { // 超过33ms（30fps）时警告
                KLog.w(TAG, "⚠️ Frame processing slow: ${processingTime}ms")
            }

        } catch (e: Exception) {
            KLog.e(TAG, "Error processing frame", e)
            // Errors are reported per frame; processing stays on and the next frame is tried.
            onErrorCallback?.invoke(e)
        }
    }

    /**
     * 4. 处理CameraX的ImageProxy帧
     *
     * 将ImageProxy中的Image提交给编码器
     */
    fun processImage(imageProxy: ImageProxy) {
        if (!isProcessing.get()) {
            // Closed at once so its buffer goes back to the camera pipeline.
            imageProxy.close()
            return
        }

        // The proxy stays open until this task runs and is closed in finally whether encoding
        // succeeds, fails or the image is null.
        processingHandler?.post {
            try {
                val startTime = System.nanoTime()

                // 获取时间戳
                val timestamp = imageProxy.imageInfo.timestamp

                // 取出Image并编码
                val image = imageProxy.image
                if (image != null) {
                    encoder?.encodeImage(image, timestamp)
                }

                val endTime = System.nanoTime()
                val processingTime = (endTime - startTime) / 1_000_000

                if (processingTime > 33) {
                    KLog.w(TAG, "⚠️ Frame processing slow: ${processingTime}ms")
                }

            } catch (e: Exception) {
                KLog.e(TAG, "Error processing image", e)
                onErrorCallback?.invoke(e)
            } finally {
                // 确保关闭ImageProxy
                imageProxy.close()
            }
        }
    }

    /**
     * 5. 停止处理
     *
     * 停止录制
     */
    fun stopProcessing() {
        if (!isProcessing.get()) {
            KLog.w(TAG, "Not processing")
            return
        }

        processingHandler?.post {
            try {
                encoder?.stopRecording()

                // If stopRecording throws, the flag stays set and frames keep being encoded.
                isProcessing.set(false)
                KLog.i(TAG, "Stopped frame processing")

            } catch (e: Exception) {
                KLog.e(TAG, "Error stopping processing", e)
                onErrorCallback?.invoke(e)
            }
        }
    }

    /**
     * 6. 释放资源
     */
    fun release() {
        // Handler messages run in post order, so the stop task posted by stopProcessing runs
        // before the release task below.
        KLog.d(TAG, "Releasing CameraFrameProcessor")

        // 首先停止处理（这会触发录制停止流程）
        stopProcessing()

        // 然后在handler中释放资源（这样能确保资源按正确顺序释放）
        processingHandler?.post {
            // 释放编码器
            encoder?.release()
            // The encoder is released before the SurfaceTexture it created, and both references
            // are cleared.
            encoder = null

            // 释放Camera SurfaceTexture
            cameraSurfaceTexture?.release()
            cameraSurfaceTexture = null
        }

        // 停止并清理handler线程
        processingThread?.quitSafely()
        // quitSafely lets messages already due, including the stop and release tasks, finish
        // first; join then blocks the caller until they have run.
        try {
            processingThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // With the handler cleared, later posts are dropped; initialize can build a fresh thread.
        processingThread = null
        processingHandler = null

        isInitialized.set(false)
        KLog.i(TAG, "CameraFrameProcessor released")
    }

    /**
     * 状态查询
     */
    fun isReady(): Boolean = isInitialized.get()

    /**
     * 更新水印
     */
    fun updateWatermark(
        shopName: String?,
        userName: String?,
        time: String?,
        showDigital: Boolean = false
    ) {
        // 通过handler在处理线程中更新
        processingHandler?.post {
            // Before initialize or after release the handler is null and the update is dropped
            // silently.
            encoder?.updateWatermark(shopName, userName, time, showDigital)
        }
    }
}
