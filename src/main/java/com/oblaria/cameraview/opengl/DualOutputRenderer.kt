/*
 * Draws each camera frame through a WatermarkRenderer into up to two EGL window surfaces: a
 * preview surface and an optional encoder surface. initialize creates one EGL display and context
 * and wraps the given Surfaces. It then makes the preview current and builds the WatermarkRenderer
 * there, keeping its camera texture id for createCameraSurfaceTexture. drawFrame moves that single
 * context between the two surfaces, drawing and swapping each, and stamps the encoder frame with a
 * presentation time. setEncoderSurface attaches, replaces or drops the encoder target at run time,
 * and release destroys the EGL objects and terminates the display.
 */
package com.oblaria.cameraview.opengl

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface
import com.socks.library.KLog

/**
 * 双输出渲染器 - 同一帧输出两路
 *
 * 输出到：
 * - 输出1：UI预览Surface
 * - 输出2：编码器Surface（可选）
 */
class DualOutputRenderer(private val context: Context) {
    companion object {
        private const val TAG = "DualOutputRenderer"
        /**
         * EGL attribute requesting a config whose window surfaces can feed a video encoder's input
         * Surface; both config queries include it.
         */
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }

    /**
     * Assigned only in initialize, so release checks isInitialized before touching it.
     */
    private lateinit var watermarkRenderer: WatermarkRenderer

    // EGL相关
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext? = EGL14.EGL_NO_CONTEXT
    /**
     * Both EGLSurfaces share eglContext; makeCurrent rebinds whichever one drawFrame is drawing
     * into.
     */
    private var previewSurface: EGLSurface = EGL14.EGL_NO_SURFACE  // UI预览Surface
    /**
     * EGL_NO_SURFACE means no encoder output, and drawFrame then draws only the preview.
     */
    private var encoderSurface: EGLSurface = EGL14.EGL_NO_SURFACE  // 编码器Surface

    /**
     * Used for every viewport and for the camera SurfaceTexture's buffer size.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var isInitialized = false

    /**
     * 初始化渲染器
     *
     * @param previewSurface UI预览Surface（可以是TextureView的Surface）
     * @param encoderSurface 编码器Surface（可为空）
     * @param width 渲染尺寸宽
     * @param height 渲染尺寸高
     */
    fun initialize(
        previewSurface: Surface,
        encoderSurface: Surface?,
        width: Int,
        height: Int,
    ) {
        // EGL binds the context to the calling thread, so drawFrame must run on the thread that
        // calls this.
        KLog.d(TAG, "Initializing DualOutputRenderer: ${width}x${height}")

        this.width = width
        this.height = height

        // 1. 初始化EGL
        initEGL()

        // 2. 创建预览EGLSurface
        this.previewSurface = createWindowSurface(previewSurface)
        KLog.d(TAG, "Preview surface created")

        // 3. 创建编码器EGLSurface
        encoderSurface?.let {
            // When null, an encoder target can be attached later through setEncoderSurface.
            this.encoderSurface = createWindowSurface(it)
            KLog.d(TAG, "Encoder surface created")
        }

        // 4. 切换到预览上下文（初始化渲染器在预览上下文中）
        makeCurrent(this.previewSurface)

        // 5. 初始化渲染器
        watermarkRenderer = WatermarkRenderer(context)
        // Runs while the preview surface is current, so its GL objects belong to this context and
        // serve both surfaces.
        watermarkRenderer.initialize(width, height)

        // 6. 获取CameraTextureId
        cameraTextureId = watermarkRenderer.getCameraTextureId()

        // Set last; if any step above throws, drawFrame and updateWatermark stay no-ops, and
        // release frees only the EGL objects.
        isInitialized = true
        KLog.i(TAG, "DualOutputRenderer initialized successfully")
    }

    /**
     * 初始化EGL环境
     */
    private fun initEGL() {
        // 获取默认显示
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("Unable to get EGL14 display")
        }

        // 初始化EGL
        val version = IntArray(2)
        // version receives the major number at index 0 and the minor number at index 1.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw RuntimeException("Unable to initialize EGL14")
        }

        // 选择配置
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )

        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // With an array of one, the first matching config is taken.
        if (!EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, configs.size, numConfigs, 0)) {
            throw RuntimeException("Unable to find RGB888 ES2 EGL config")
        }

        // 创建上下文
        val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )

        // No share context is passed, so the GL objects live only in this context.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT) {
            throw RuntimeException("Failed to create EGL context")
        }

        KLog.d(TAG, "EGL initialized successfully")
    }

    /**
     * 创建EGL窗口Surface
     */
    private fun createWindowSurface(surface: Surface): EGLSurface {
        val surfaceAttribs = intArrayOf(
            EGL14.EGL_NONE
        )
        // getEGLConfig repeats the query from initEGL, so the surface gets a config with the same
        // attributes as the context.
        val eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, getEGLConfig(), surface, surfaceAttribs, 0)
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw RuntimeException("Failed to create EGL surface")
        }
        return eglSurface
    }

    /**
     * 获取EGL配置
     */
    private fun getEGLConfig(): EGLConfig {
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )

        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // If no config matches, configs[0] stays null and the !! below throws
        // NullPointerException.
        EGL14.eglChooseConfig(eglDisplay, attribList, 0, configs, 0, 1, numConfigs, 0)
        return configs[0]!!
    }

    /**
     * 将EGL上下文切换到指定Surface
     */
    private fun makeCurrent(surface: EGLSurface) {
        // The same surface is bound for both drawing and reading.
        if (!EGL14.eglMakeCurrent(eglDisplay, surface, surface, eglContext)) {
            throw RuntimeException("Failed to make EGL context current")
        }
    }

    /**
     * 更新水印
     */
    fun updateWatermark(shopName: String?, userName: String?, time: String?, showDigital: Boolean = false) {
        // Before initialize the lateinit renderer is unset, so this guard keeps the call a no-op.
        if (!isInitialized) return
        watermarkRenderer.updateWatermark(shopName, userName, time, showDigital)
    }

    /**
     * 渲染一帧
     *
     * 先渲染到预览Surface，需要时再渲染一次到编码器Surface
     *
     * @param textureId CameraX的SurfaceTexture的纹理ID
     * @param timestamp 时间戳（纳秒）
     * @param renderToEncoder 是否同时输出到编码器（默认false）
     */
    fun drawFrame(textureId: Int, timestamp: Long, renderToEncoder: Boolean = false) {
        if (!isInitialized) return

        // 渲染到UI预览Surface
        makeCurrent(previewSurface)
        // The viewport is set on each pass, and both surfaces are drawn at width by height.
        GLES20.glViewport(0, 0, width, height)
        watermarkRenderer.drawFrame(cameraTextureId, timestamp)

        // 呈现UI预览
        EGL14.eglSwapBuffers(eglDisplay, previewSurface)

        // 如果需要，渲染到编码器Surface
        if (renderToEncoder && encoderSurface != EGL14.EGL_NO_SURFACE) {
            // Reached only while recording, so each recorded frame costs a second draw. The
            // presentation time in nanoseconds is set before the swap so the encoder stamps the
            // frame with the camera timestamp.
            makeCurrent(encoderSurface)
            GLES20.glViewport(0, 0, width, height)
            watermarkRenderer.drawFrame(cameraTextureId, timestamp)

            // 设置时间戳
            EGLExt.eglPresentationTimeANDROID(eglDisplay, encoderSurface, timestamp)

            // 呈现到编码器
            EGL14.eglSwapBuffers(eglDisplay, encoderSurface)
        }
    }

    /**
     * 仅渲染到预览（不编码）
     */
    fun drawPreviewOnly(textureId: Int, timestamp: Long) {
        // The encoder surface receives nothing here, even if one is set.
        drawFrame(textureId, timestamp, renderToEncoder = false)
    }

    /**
     * 渲染到预览和编码器
     */
    fun drawBoth(textureId: Int, timestamp: Long) {
        // Without an encoder surface this behaves like drawPreviewOnly.
        drawFrame(textureId, timestamp, renderToEncoder = true)
    }

    /**
     * 设置编码器Surface（用于动态开始录制）
     */
    fun setEncoderSurface(surface: Surface?) {
        // A non-null surface replaces any existing encoder EGLSurface, which is destroyed first;
        // null only detaches it.
        if (surface != null) {
            if (encoderSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, encoderSurface)
                encoderSurface = EGL14.EGL_NO_SURFACE
            }
            // If creation throws, encoderSurface is already EGL_NO_SURFACE, so drawing continues
            // preview-only.
            encoderSurface = createWindowSurface(surface)
            KLog.d(TAG, "Encoder surface updated")
        } else {
            if (encoderSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, encoderSurface)
                encoderSurface = EGL14.EGL_NO_SURFACE
            }
        }
    }

    /**
     * 创建SurfaceTexture（供CameraX使用）
     */
    fun createCameraSurfaceTexture(): android.graphics.SurfaceTexture {
        // Bound to the texture id from initialize; before that the id is 0.
        val surfaceTexture = android.graphics.SurfaceTexture(cameraTextureId)
        // The producer then delivers frames sized width by height, matching the drawFrame
        // viewports.
        surfaceTexture.setDefaultBufferSize(width, height)
        return surfaceTexture
    }

    /**
     * 获取CameraTextureId
     */
    private var cameraTextureId: Int = 0

    fun getCameraTextureId(): Int = cameraTextureId

    /**
     * 释放资源
     */
    fun release() {
        KLog.d(TAG, "Releasing DualOutputRenderer")
        // Before initialize or after an earlier release the EGL objects are already reset, so a
        // second call does nothing.

        // 释放渲染器资源
        if (isInitialized) watermarkRenderer.release()

        // 释放EGL资源
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound first so neither surface nor the context is current when
            // destroyed.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)

            if (previewSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, previewSurface)
                previewSurface = EGL14.EGL_NO_SURFACE
            }

            if (encoderSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, encoderSurface)
                encoderSurface = EGL14.EGL_NO_SURFACE
            }

            if (eglContext != null && eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext)
                eglContext = EGL14.EGL_NO_CONTEXT
            }

            // The display is terminated and reset, so a second release skips this block.
            EGL14.eglTerminate(eglDisplay)
            eglDisplay = EGL14.EGL_NO_DISPLAY
        }

        // Cleared so drawFrame and updateWatermark are no-ops after release.
        isInitialized = false
        KLog.i(TAG, "DualOutputRenderer released")
    }
}
