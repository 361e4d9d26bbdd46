package com.teldatro.compress.core

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import com.linkedin.android.litr.TransformationListener
import com.socks.library.KLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.concurrent.thread

/**
 * The "performance" transcode of VideoCompressManager: on its own thread the source's video track is
 * decoded onto a GL texture, drawn (with the watermark bitmap at its own size, at
 * watermarkPosition: 1..4 the corners as in createWatermarkFilter, other values centred) into the
 * encoder's input surface at finalDestinationWidth x finalDestinationHeight, encoded as
 * destinationMediaFormat at finalEncoderBitRate / finalOutputFrameRate and written to
 * destinationVideoPath with the source's audio copied as it is and its rotation kept.
 * pipelineListener hears onStarted, onProgress (0..1), onCompleted or onError on the main thread,
 * under requestId; after cancel() it hears onCancelled instead and no further progress.
 */
class VideoPipelineProcessor(
    private val sourceVideoPath: String,
    private val destinationVideoPath: String,
    private val finalDestinationWidth: Int,
    private val finalDestinationHeight: Int,
    private val finalEncoderBitRate: Int,
    private val finalOutputFrameRate: Int,
    private val destinationMediaFormat: String,
    private val isSourceEncoderH265: Boolean,
    private val waterPicBitmap: Bitmap?,
    private val watermarkPosition: Int,
    private val pipelineListener: TransformationListener,
    private val requestId: String
) {
    private val TAG = "VideoPipelineProcessor"
    private val mainHandler = Handler(Looper.getMainLooper())

    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    @Volatile
    private var cancelled = false

    fun start() {
        mainHandler.post { pipelineListener.onStarted(requestId) }
        thread(name = "VideoPipeline") {
            try {
                transcode()
                mainHandler.post { if (cancelled) pipelineListener.onCancelled(requestId, null) else pipelineListener.onCompleted(requestId, null) }
            } catch (e: Throwable) {
                KLog.e(TAG, "pipeline failed: $e")
                mainHandler.post { if (cancelled) pipelineListener.onCancelled(requestId, null) else pipelineListener.onError(requestId, e, null) }
            }
        }
    }

    /** Stops the transcode at its next frame; the listener then hears onCancelled. */
    fun cancel() {
        cancelled = true
    }

    private fun transcode() {
        val extractor = MediaExtractor()
        val audioExtractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        var frameThread: HandlerThread? = null
        var surfaceTexture: SurfaceTexture? = null
        var inputSurface: Surface? = null
        var decoderSurface: Surface? = null
        try {
            extractor.setDataSource(sourceVideoPath)
            val videoTrack = findTrack(extractor, "video/") ?: throw IllegalStateException("no video track")
            extractor.selectTrack(videoTrack)
            val sourceFormat = extractor.getTrackFormat(videoTrack)
            val durationUs = if (sourceFormat.containsKey(MediaFormat.KEY_DURATION)) sourceFormat.getLong(MediaFormat.KEY_DURATION) else 0L
            val rotation = if (sourceFormat.containsKey("rotation-degrees")) sourceFormat.getInteger("rotation-degrees") else 0

            val format = MediaFormat.createVideoFormat(destinationMediaFormat, finalDestinationWidth, finalDestinationHeight)
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            format.setInteger(MediaFormat.KEY_BIT_RATE, finalEncoderBitRate)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, finalOutputFrameRate)
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            if (isSourceEncoderH265 && destinationMediaFormat == MediaFormat.MIMETYPE_VIDEO_HEVC) {
                format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain)
            }
            encoder = MediaCodec.createEncoderByType(destinationMediaFormat)
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            inputSurface = encoder.createInputSurface()
            encoder.start()
            setUpEgl(inputSurface)
            val renderer = FrameRenderer(waterPicBitmap)

            frameThread = HandlerThread("VideoPipelineFrames").apply { start() }
            val frameLock = Object()
            var frameReady = false
            surfaceTexture = SurfaceTexture(renderer.oesTexture)
            surfaceTexture.setOnFrameAvailableListener({
                synchronized(frameLock) { frameReady = true; frameLock.notifyAll() }
            }, Handler(frameThread.looper))
            decoderSurface = Surface(surfaceTexture)
            decoder = MediaCodec.createDecoderByType(sourceFormat.getString(MediaFormat.KEY_MIME)!!)
            sourceFormat.setInteger("rotation-degrees", 0)
            decoder.configure(sourceFormat, decoderSurface, null, 0)
            decoder.start()

            muxer = MediaMuxer(destinationVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer.setOrientationHint(rotation)
            audioExtractor.setDataSource(sourceVideoPath)
            val audioTrack = findTrack(audioExtractor, "audio/")
            val muxerAudioTrack = audioTrack?.let {
                audioExtractor.selectTrack(it)
                muxer.addTrack(audioExtractor.getTrackFormat(it))
            }
            var muxerVideoTrack = -1

            val info = MediaCodec.BufferInfo()
            val texMatrix = FloatArray(16)
            var inputDone = false
            var decoderDone = false
            var encoderDone = false
            while (!encoderDone) {
                if (cancelled) throw IllegalStateException("cancelled")
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(index)!!, 0)
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decoderDone) {
                    val index = decoder.dequeueOutputBuffer(info, 10_000)
                    if (index >= 0) {
                        val render = info.size > 0
                        val pts = info.presentationTimeUs
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            decoderDone = true
                        }
                        decoder.releaseOutputBuffer(index, render)
                        if (render) {
                            synchronized(frameLock) {
                                val until = System.currentTimeMillis() + 2_500
                                while (!frameReady && System.currentTimeMillis() < until) frameLock.wait(100)
                                if (!frameReady) throw IllegalStateException("decoder frame timed out")
                                frameReady = false
                            }
                            surfaceTexture.updateTexImage()
                            surfaceTexture.getTransformMatrix(texMatrix)
                            renderer.draw(texMatrix, finalDestinationWidth, finalDestinationHeight, watermarkPosition)
                            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, pts * 1000)
                            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
                            if (durationUs > 0) {
                                val progress = (pts.toFloat() / durationUs).coerceIn(0f, 1f)
                                mainHandler.post { if (!cancelled) pipelineListener.onProgress(requestId, progress) }
                            }
                        }
                        if (decoderDone) encoder.signalEndOfInputStream()
                    }
                }
                // drain the encoder
                while (true) {
                    val index = encoder.dequeueOutputBuffer(info, if (decoderDone) 10_000 else 0)
                    if (index == MediaCodec.INFO_TRY_AGAIN_LATER) break
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        muxerVideoTrack = muxer.addTrack(encoder.outputFormat)
                        muxer.start()
                        continue
                    }
                    if (index < 0) continue
                    val data = encoder.getOutputBuffer(index)!!
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                    if (info.size > 0 && muxerVideoTrack >= 0) {
                        data.position(info.offset)
                        data.limit(info.offset + info.size)
                        muxer.writeSampleData(muxerVideoTrack, data, info)
                    }
                    encoder.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        encoderDone = true
                        break
                    }
                }
            }
            if (muxerAudioTrack != null && muxerVideoTrack >= 0) {
                val buffer = ByteBuffer.allocate(512 * 1024)
                val audioInfo = MediaCodec.BufferInfo()
                while (true) {
                    val size = audioExtractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    audioInfo.set(0, size, audioExtractor.sampleTime, audioExtractor.sampleFlags)
                    muxer.writeSampleData(muxerAudioTrack, buffer, audioInfo)
                    audioExtractor.advance()
                }
            }
            if (muxerVideoTrack >= 0) muxer.stop()
            renderer.release()
        } finally {
            try { decoder?.stop(); decoder?.release() } catch (e: Exception) { KLog.e(TAG, "decoder release: $e") }
            try { encoder?.stop(); encoder?.release() } catch (e: Exception) { KLog.e(TAG, "encoder release: $e") }
            try { muxer?.release() } catch (e: Exception) { KLog.e(TAG, "muxer release: $e") }
            decoderSurface?.release()
            surfaceTexture?.release()
            frameThread?.quitSafely()
            releaseEgl()
            inputSurface?.release()
            extractor.release()
            audioExtractor.release()
        }
    }

    private fun findTrack(extractor: MediaExtractor, prefix: String): Int? {
        for (i in 0 until extractor.trackCount) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(prefix) == true) return i
        }
        return null
    }

    private fun setUpEgl(surface: Surface) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        check(EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) { "eglInitialize failed" }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        check(EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) { "no EGL config" }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
        check(EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) { "eglMakeCurrent failed" }
    }

    private fun releaseEgl() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
    }

    /** Draws the decoded frame over the whole surface, then the watermark at its own pixel size. */
    private class FrameRenderer(private val watermark: Bitmap?) {
        val oesTexture: Int
        private val watermarkTexture: Int
        private val oesProgram = program(VERTEX, "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float; varying vec2 vTex; uniform samplerExternalOES sTex;\n" +
                "void main() { gl_FragColor = texture2D(sTex, vTex); }")
        private val bitmapProgram = program(VERTEX, "precision mediump float; varying vec2 vTex; uniform sampler2D sTex;\n" +
                "void main() { gl_FragColor = texture2D(sTex, vTex); }")
        private val quad: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        private val texCoords: FloatBuffer = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
        private val bitmapTexCoords: FloatBuffer = floatBuffer(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f))
        private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

        init {
            val textures = IntArray(2)
            GLES20.glGenTextures(2, textures, 0)
            oesTexture = textures[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            watermarkTexture = textures[1]
            if (watermark != null) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, watermarkTexture)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, watermark, 0)
            }
        }

        fun draw(texMatrix: FloatArray, width: Int, height: Int, position: Int) {
            GLES20.glViewport(0, 0, width, height)
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            drawQuad(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture, texMatrix, texCoords)
            val mark = watermark ?: return
            val w = minOf(mark.width, width)
            val h = minOf(mark.height, height)
            val pad = 1
            // GL's y runs upwards: positions 1 and 3 (far y edge, as in createWatermarkFilter) are the bottom.
            val (x, y) = when (position) {
                1 -> Pair(width - w - pad, pad)
                2 -> Pair(width - w - pad, height - h - pad)
                3 -> Pair(pad, pad)
                4 -> Pair(pad, height - h - pad)
                else -> Pair((width - w) / 2, (height - h) / 2)
            }
            GLES20.glViewport(x, y, w, h)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            drawQuad(bitmapProgram, GLES20.GL_TEXTURE_2D, watermarkTexture, identity, bitmapTexCoords)
            GLES20.glDisable(GLES20.GL_BLEND)
        }

        private fun drawQuad(program: Int, target: Int, texture: Int, texMatrix: FloatArray, coords: FloatBuffer) {
            GLES20.glUseProgram(program)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(target, texture)
            val position = GLES20.glGetAttribLocation(program, "aPosition")
            val tex = GLES20.glGetAttribLocation(program, "aTex")
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTex"), 0)
            GLES20.glEnableVertexAttribArray(position)
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad)
            GLES20.glEnableVertexAttribArray(tex)
            GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 0, coords)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glDisableVertexAttribArray(position)
            GLES20.glDisableVertexAttribArray(tex)
        }

        fun release() {
            GLES20.glDeleteTextures(2, intArrayOf(oesTexture, watermarkTexture), 0)
            GLES20.glDeleteProgram(oesProgram)
            GLES20.glDeleteProgram(bitmapProgram)
        }

        companion object {
            private const val VERTEX = "attribute vec4 aPosition; attribute vec4 aTex; uniform mat4 uTexMatrix;\n" +
                    "varying vec2 vTex; void main() { gl_Position = aPosition; vTex = (uTexMatrix * aTex).xy; }"

            private fun floatBuffer(values: FloatArray): FloatBuffer =
                ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    put(values); position(0)
                }

            private fun shader(type: Int, source: String): Int {
                val shader = GLES20.glCreateShader(type)
                GLES20.glShaderSource(shader, source)
                GLES20.glCompileShader(shader)
                val status = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
                check(status[0] != 0) { "shader: " + GLES20.glGetShaderInfoLog(shader) }
                return shader
            }

            private fun program(vertex: String, fragment: String): Int {
                val program = GLES20.glCreateProgram()
                GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertex))
                GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment))
                GLES20.glLinkProgram(program)
                return program
            }
        }
    }
}
