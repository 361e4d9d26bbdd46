/*
 * Wraps a PLVMediaPlayer so its video can be drawn by OpenGL into a 2D texture the caller owns,
 * while every playback call and property is forwarded unchanged to the wrapped player. At
 * construction the player's output is pointed at an internal external-OES renderer.
 * onGLContextCreated must run in the caller's GL context before renderToTexture2d, so that the
 * shader program, its attribute and uniform locations and one framebuffer exist.
 * onGLContextDestroyed frees them again and resets the ids to 0. Each renderToTexture2d call takes
 * the newest decoded frame, rotates it by the stream's reported rotation and draws it through the
 * framebuffer into the target texture.
 */
package net.torlevo.android.player.sdk.addon.render.overlay

import android.graphics.Bitmap
import android.graphics.Rect
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.FloatBuffer
import net.torlevo.android.player.business.scene.auxiliary.player.IPLVAuxiliaryMediaPlayer
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaResource
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaSubtitle
import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerStateListenerRegistry
import net.torlevo.android.player.core.api.media.PLVMediaTrackInfo
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOption
import net.torlevo.android.player.core.api.render.IPLVMediaPlayerRenderView
import net.torlevo.android.player.core.api.render.PLVMediaPlayerAspectRatio
import net.torlevo.android.player.core.api.render.PLVMediaPlayerTextureOesRenderer
import net.torlevo.android.player.core.api.vo.PLVMediaDataSource
import net.torlevo.android.player.core.api.vo.PLVMediaPlayerLogLevel
import net.torlevo.android.player.sdk.PLVMediaPlayer
import net.torlevo.android.player.sdk.foundation.log.logger

/**
 * 用于开启OpenGL渲染需要的包装类，内部的绘制层为OpenGL画布，因此需要在OpenGL上下文创建和销毁时手动调用[onGLContextCreated]和[onGLContextDestroyed]方法。
 *
 * 使用[renderToTexture2d]函数将视频帧渲染到目标纹理内，例：
 * ```
 * override fun onDrawFrame(gl: GL10) {
 *     player.renderToTexture2d(texture, srcSize, dstRect)
 * }
 * ```
 *
 * */
class PLVMediaPlayerRenderOverlay(private val mediaPlayer: PLVMediaPlayer = PLVMediaPlayer()) :
    IPLVMediaPlayer
{
    /**
     * 用于渲染的OpenGL程序
     * */
    private var program: Int = 0
    /**
     * OpenGL程序中的顶点坐标属性
     * */
    private var positionAttribLocation: Int = 0
    /**
     * OpenGL程序中的MVP矩阵属性
     * */
    private var mvpMatrixLocation: Int = 0
    /**
     * OpenGL程序中的纹理坐标属性
     * */
    private var texCoordAttribLocation: Int = 0
    /**
     * OpenGL程序中的纹理属性
     * */
    private var textureUniformLocation: Int = 0
    /**
     * 用于渲染的帧缓冲区Id
     * */
    private var framebuffer: Int = 0
    /**
     * 渲染视图，内部持有多媒体播放器返回的纹理Id
     * */
    private val renderView: PLVMediaPlayerTextureOesRenderer = PLVMediaPlayerTextureOesRenderer()
    /**
     * 渲染图层顶点坐标
     * */
    private val vertexBuffer: Lazy<FloatBuffer> = lazy(VertexBufferSupplier.instance)
    /**
     * 渲染图层纹理坐标
     * */
    private val texCoordBuffer: Lazy<FloatBuffer> = lazy(TexCoordBufferSupplier.instance)
    /**
     * 与渲染层对应的MVP矩阵
     * */
    private val rotationMatrix = FloatArray(16)

    init
    {
        // Bound once here. Because setRenderView below ignores its argument, the player's frames
        // keep flowing into the OES renderer that renderToTexture2d samples.
        mediaPlayer.setRenderView(renderView)
    }

    // Left empty so that no outside view can take the player's output away from the internal
    // renderer.
    override fun setRenderView(renderView: IPLVMediaPlayerRenderView)
    {
        // no-op
    }

    override fun destroy()
    {
        // Only the player is released here. The program and framebuffer are freed only by
        // onGLContextDestroyed, which needs a current GL context.
        mediaPlayer.destroy()
    }

    /**
     * 在Surface初始化完成后调用
     * */
    fun onGLContextCreated()
    {
        logger.debug("PLVMediaPlayerRenderOverlay", "onGLContextCreated")
        renderView.onGLContextCreated()
        // Attribute and uniform locations are looked up by name. A name the linked program lacks
        // yields -1.
        program = createProgram(vertexShader, fragmentShaderOES)
        positionAttribLocation = GLES20.glGetAttribLocation(program, "aPosition")
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        texCoordAttribLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
        textureUniformLocation = GLES20.glGetUniformLocation(program, "uTexture")
        // A single framebuffer is created and reused on every frame; the caller's texture is
        // attached to it anew on each renderToTexture2d call.
        framebuffer = IntArray(1).apply {
            GLES20.glGenFramebuffers(1, this, 0)
        }[0]
    }

    /**
     * 在Surface被销毁后调用
     * */
    fun onGLContextDestroyed()
    {
        logger.debug("PLVMediaPlayerRenderOverlay", "onGLContextDestroyed")
        // Ids are reset to 0 after deletion, and GL ignores deleting name 0, so a second call does
        // not delete an object that now belongs to something else.
        GLES20.glDeleteProgram(program)
        program = 0
        GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
        framebuffer = 0
        // The renderer is torn down last, after this class's own GL objects.
        renderView.onGLContextDestroyed()
    }

    /**
     * 在图像绘制的帧中调用此方法，图像将绘制到纹理中
     * @param texture 需要被绘制的目标纹理Id
     * @param srcSize 源区域尺寸，当前未参与绘制
     * @param dstRect 目标区域，绘制内容在目标区域内的位置
     * @return 被绘制内容的目标纹理id，即传入的纹理id
     * */
    fun renderToTexture2d(texture: Int, srcSize: Rect, dstRect: Rect): Int
    {
        // While the renderer has no texture id, nothing is drawn and the caller gets its own
        // texture back with its previous contents.
        if (renderView.textureId == 0) {
            logger.error("PLVMediaPlayerRenderOverlay", "renderToTexture2d: renderView.textureId is 0, skipping rendering")
            return texture
        }
        // 有新帧时将其更新到外部纹理
        synchronized(renderView.isFrameAvailableLock) {
            // The availability flag is read and cleared under the renderer's lock, so a frame
            // signalled during this check is not lost. updateTexImage latches the latest frame
            // into the OES texture and must run on the GL thread.
            if (renderView.isFrameAvailable) {
                renderView.surfaceTexture?.updateTexImage()
                renderView.isFrameAvailable = false
            }
        }
        // A missing rotation becomes 0, which gives the identity matrix. A value of 90 turns the
        // quad a quarter turn about the z axis. The matrix is used directly as the MVP, with no
        // projection added.
        val rotation = stateListenerRegistry.videoRotation.value ?: 0
        Matrix.setRotateM(this.rotationMatrix, 0, rotation.toFloat(), 0f, 0f, 1f)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        // Attaching the caller's texture as colour attachment 0 makes the following draw write
        // into it. The texture must therefore be a complete GL_TEXTURE_2D large enough to cover
        // dstRect.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            texture,
            0
        )
        // The viewport is in texture pixels with GL's origin at the bottom left, so dstRect.top
        // counts upward from the bottom edge. For example, Rect(100, 50, 500, 350) gives x=100,
        // y=50, width=400, height=300.
        GLES20.glViewport(dstRect.left, dstRect.top, dstRect.width(), dstRect.height())
        // 设置shader program
        GLES20.glUseProgram(program)
        // 绑定顶点坐标
        vertexBuffer.value.position(0)
        GLES20.glEnableVertexAttribArray(positionAttribLocation)
        // Each vertex is two floats, so the stride is 2*4 = 8 bytes. Rewinding the buffer first
        // matters because GL reads from the buffer's current position.
        GLES20.glVertexAttribPointer(
            positionAttribLocation, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer.value
        )
        // 绑定变化矩阵
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, rotationMatrix, 0)
        // 绑定纹理坐标
        texCoordBuffer.value.position(0)
        GLES20.glEnableVertexAttribArray(texCoordAttribLocation)
        // Texture coordinates use the same two-float layout as the positions, one pair per vertex
        // of the four-vertex strip.
        GLES20.glVertexAttribPointer(
            texCoordAttribLocation, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer.value
        )
        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        // The video frame is bound to the external-OES target on unit 0, and the sampler uniform
        // is set to 0 to read from that unit.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, renderView.textureId)
        GLES20.glUniform1i(textureUniformLocation, 0)
        // 绘制纹理到图层
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // 解绑纹理
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        // Rebinding framebuffer 0 sends the caller's later draws back to the default surface. The
        // viewport stays set to dstRect, so the caller must set its own afterwards.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        // glGetError reports one pending flag, which may also come from the caller's earlier GL
        // calls. The flag is only logged, and the texture is returned either way.
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            logger.error("PLVMediaPlayerRenderOverlay", "renderToTexture2d: glError $error")
        }
        return texture
    }

    override fun changeBitRate(bitRate: PLVMediaBitRate)
    {
        mediaPlayer.changeBitRate(bitRate)
    }

    override fun changeMediaOutputMode(outputMode: PLVMediaOutputMode)
    {
        mediaPlayer.changeMediaOutputMode(outputMode)
    }

    override fun changeRoute(route: PLVMediaRoute)
    {
        mediaPlayer.changeRoute(route)
    }

    override fun clearPlayerOption()
    {
        mediaPlayer.clearPlayerOption()
    }

    override fun identifier(): String
    {
        return mediaPlayer.identifier()
    }

    override fun setDataSource(dataSource: PLVMediaDataSource)
    {
        mediaPlayer.setDataSource(dataSource)
    }

    // The registries are the wrapped player's own, so listeners added here attach to it. The state
    // registry is also the source of the rotation read in renderToTexture2d.
    override val eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry
        get() = mediaPlayer.eventListenerRegistry

    override val businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry
        get() = mediaPlayer.businessListenerRegistry

    override val stateListenerRegistry: IPLVMediaPlayerStateListenerRegistry
        get() = mediaPlayer.stateListenerRegistry

    override val currentPosition: Long
        get() = mediaPlayer.currentPosition

    override val startTraceContent: String
        get() = mediaPlayer.startTraceContent

    override val trackInfo: List<PLVMediaTrackInfo>?
        get() = mediaPlayer.trackInfo

    override val trafficStatisticByteCount: Long
        get() = mediaPlayer.trafficStatisticByteCount

    override fun pause()
    {
        mediaPlayer.pause()
    }

    override fun restart()
    {
        mediaPlayer.restart()
    }

    override fun screenShot(): Bitmap?
    {
        return mediaPlayer.screenShot()
    }

    override fun seek(position: Long)
    {
        mediaPlayer.seek(position)
    }

    override fun setAspectRatio(aspectRatio: PLVMediaPlayerAspectRatio)
    {
        mediaPlayer.setAspectRatio(aspectRatio)
    }

    override fun setAutoContinue(autoContinue: Boolean)
    {
        mediaPlayer.setAutoContinue(autoContinue)
    }

    override fun setMediaResource(mediaResource: PLVMediaResource)
    {
        mediaPlayer.setMediaResource(mediaResource)
    }

    override fun setLogLevel(logLevel: PLVMediaPlayerLogLevel)
    {
        mediaPlayer.setLogLevel(logLevel)
    }

    override fun setLoopCount(loopCount: Int)
    {
        mediaPlayer.setLoopCount(loopCount)
    }

    override fun setPlayerOption(options: List<PLVMediaPlayerOption>)
    {
        mediaPlayer.setPlayerOption(options)
    }

    override fun setShowSubtitles(subtitles: List<PLVMediaSubtitle>)
    {
        mediaPlayer.setShowSubtitles(subtitles)
    }

    override fun setSpeed(speed: Float)
    {
        mediaPlayer.setSpeed(speed)
    }

    override fun setVolume(volume: Int)
    {
        mediaPlayer.setVolume(volume)
    }

    override fun start()
    {
        mediaPlayer.start()
    }

    override fun bindAuxiliaryPlayer(auxiliaryPlayer: IPLVAuxiliaryMediaPlayer)
    {
        mediaPlayer.bindAuxiliaryPlayer(auxiliaryPlayer)
    }
}
