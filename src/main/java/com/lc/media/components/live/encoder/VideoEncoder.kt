/*
 * Turns camera preview frames in NV21 layout into video data for a live push callback, either
 * converted to raw I420 (soft mode) or compressed to H.264 by a MediaCodec encoder (hard mode).
 * Callers feed frames through putYUVData into a bounded queue, and startEncode runs one background
 * loop that takes each frame and checks softEncodeMode to pick the path. Hard output is handed to
 * pushMediaData, with the stored codec config bytes prepended to key frames, and is appended to a
 * file while a record path is set and isTalking returns true. Codec errors or repeated undersized
 * key frames switch softEncodeMode to true and report it through encodingChanged. Set codeWidth
 * and codeHeight before frames arrive, then call startEncode, and finish with stopEncode or
 * release.
 */
package com.lc.media.components.live.encoder

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_CODEC_CONFIG
import android.media.MediaCodec.BUFFER_FLAG_KEY_FRAME
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Size
import com.lc.media.components.camera.ImageUtil
import com.lc.media.components.log.LCMediaLogger
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The callbacks shape the output: isTalking gates soft pushes and file writes, pushMediaData
 * always receives type 1 plus a flag that is true only on the soft path, and encodingChanged
 * receives true when hard encoding falls back to soft.
 */
class VideoEncoder(
    var softEncodeMode: Boolean,
    private val isTalking: () -> Boolean,private val pushMediaData: (type: Int, data: ByteArray, isSoft: Boolean) -> Unit,private val encodingChanged: (encoder:Boolean) -> Unit){
    /**
     * Holds the bytes of the last output buffer flagged BUFFER_FLAG_CODEC_CONFIG, which are
     * prepended to each later key frame.
     */
    private var configbyte: ByteArray? = null
    /**
     * Set from outside to ask for a sync frame, and cleared by the next hard-encoded frame once
     * the request is sent.
     */
    internal var isKeyframe: Boolean = false
    /**
     * Marks that a sync request went out, so the following frame sends one empty parameter Bundle.
     */
    private var isUsed = false
    private var mCodec: MediaCodec? = null
    /**
     * Counts undersized key frames, and is reset by any key frame of at least MAX_I_FRAME bytes.
     */
    private var maxIFrameCount = 0
    private var tmpFilePath: String? = null
    private var videoEncoderFuture: Future<*>? = null
    var codeWidth = 0
    var codeHeight = 0
    /**
     * Checked at the top of each loop pass, so clearing it ends the loop only after the current
     * frame finishes.
     */
    private var isEncoder = true //是否在编码状态

    /**
     * A single thread encodes frames in queue order and is the only thread that drives the codec
     * from the loop.
     */
    private val executorService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
    /**
     * The capacity of 30 matches the size check in putYUVData.
     */
    private val YUVQueue: ArrayBlockingQueue<ByteArray> = ArrayBlockingQueue(30)
    /**
     * Tracing the swapped dimensions: onHardEnCode receives (codeHeight, codeWidth), so with
     * codeWidth 320 and codeHeight 240 this gets Size(240, 320) and the format is 320x240. Only an
     * IOException is caught here; configure or start errors reach the loop's catch.
     */
    private fun initMecodc( previewSize: Size) {
        try {
            mCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            val mediaFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                previewSize.height,  previewSize.width
            )
            mediaFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
            )
            mediaFormat.setInteger(
                MediaFormat.KEY_BITRATE_MODE,
                MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR
            ) //恒定码率
            mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, 2)//编码复杂度
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
            // The interval is in seconds, so at 15 fps a sync frame comes about every 30 frames.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL)
            mCodec?.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            mCodec?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun setVideoRecordPath(path: String) {
        tmpFilePath = path
    }

    /**
     * 软编
     */
    private fun onSoftEnCode(input: ByteArray, width: Int, height: Int) {
        // I420 needs width*height*3/2 bytes, e.g. 320x240 gives 115200.
        val output = ByteArray(width * height * 3 / 2)
        ImageUtil.NV21toI420(input, output, width, height) //NV21 to I420
        // Converted soft frames are dropped while isTalking returns false.
        if(isTalking()) {
            pushMediaData(1, output, true)
        }
    }

    @Throws(InterruptedException::class)
    fun putYUVData(buffer: ByteArray) {
        
        LCMediaLogger.log(Log.INFO, TAG, "onPreviewFrame:${YUVQueue.size},${Thread.currentThread()}")
        // The oldest frame is discarded when the queue is full, so with one producer the put below
        // does not wait.
        if (YUVQueue.size >= 30) {
            YUVQueue.poll()
        }
        YUVQueue.put(buffer)
        LCMediaLogger.log(Log.INFO, TAG, "onPreviewFrame111:${YUVQueue.size}")
    }

    fun startEncode() {
        isEncoder = true
        LCMediaLogger.log(Log.INFO, TAG, "startEncode")
        videoEncoderFuture = executorService.submit(Runnable {
            while (isEncoder) {
                try {
                    LCMediaLogger.log(Log.INFO, TAG, "onPreview:take softEncodeMode:${softEncodeMode}")
                    // Blocks until a frame arrives. Cancelling the future interrupts this call,
                    // and the exception is logged before the loop rechecks isEncoder.
                    val buffer = YUVQueue.take()
                    if (softEncodeMode) {
                        onSoftEnCode(buffer,  codeWidth,  codeHeight)
                    } else {
                        // Width and height are passed in swapped order. Their product, and so
                        // every buffer length, stays the same.
                        onHardEnCode(buffer,  codeHeight,  codeWidth)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LCMediaLogger.log(Log.INFO, TAG, "startEncode:${e.message}")
                }
            }
        })
    }

    
    fun stopEncode() {
        isEncoder = false
        LCMediaLogger.log(Log.INFO, TAG, "stopEncode")
        // Cancelling with interruption wakes a loop that is blocked in take.
        videoEncoderFuture?.cancel(true)
        videoEncoderFuture = null
    }


    
    /**
     * The loop is stopped before the codec is stopped and released, and codec errors here are only
     * printed.
     */
    fun release() {
        stopEncode()
        try {
            mCodec?.stop()
            mCodec?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
    //软编和硬编的分界
    private fun onHardEnCode(buffer: ByteArray, width: Int, height: Int) {
        LCMediaLogger.log(Log.INFO, TAG, "onPreview data:${buffer.size} isKeyframe:$isKeyframe")
        if (mCodec == null) {
            initMecodc(Size(width,height))
        }
        try {
            if (isKeyframe) { //请求立即输出一个I帧
                isKeyframe = false
                isUsed = true
                val params = Bundle()
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0)
                // A zero-valued PARAMETER_KEY_REQUEST_SYNC_FRAME asks the encoder for a sync frame
                // as soon as possible.
                mCodec!!.setParameters(params)
            } else {
                if (isUsed) {
                    isUsed = false
                    mCodec!!.setParameters(Bundle())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // Builds the NV12 copy that the configured semi-planar color format expects.
            val input = ByteArray(width * height * 3 / 2)
            ImageUtil.NV21ToNV12(buffer, input, width, height)
            val presentationTimeUs = System.currentTimeMillis()
            LCMediaLogger.log(Log.INFO, TAG, "inputBuffers")
            val inputBuffers = mCodec!!.inputBuffers
            LCMediaLogger.log(Log.INFO, TAG, "outputBuffers")
            val outputBuffers = mCodec!!.outputBuffers
            LCMediaLogger.log(Log.INFO, TAG, "inputBufferIndex")
            // Waits up to 10000 microseconds. If no input buffer is free, this frame is skipped,
            // but output is still drained below.
            val inputBufferIndex = mCodec!!.dequeueInputBuffer(10000)
            LCMediaLogger.log(Log.INFO, TAG, "inputBufferIndex:${inputBufferIndex}")
            if (inputBufferIndex >= 0) {
                // The wall-clock time in milliseconds is converted to microseconds for the codec.
                val pts = presentationTimeUs * 1000
                val inputBuffer: ByteBuffer = inputBuffers[inputBufferIndex]
                inputBuffer.clear()
                LCMediaLogger.log(Log.INFO, TAG, "input.size:${input.size}")
                inputBuffer.put(input)
                mCodec!!.queueInputBuffer(inputBufferIndex, 0, input.size, pts, 0)
            }
            val bufferInfo = MediaCodec.BufferInfo()
            // At most one output buffer is drained per input frame, so encoded data can lag behind
            // input by several frames.
            val outputBufferIndex = mCodec!!.dequeueOutputBuffer(bufferInfo, 10000)
            LCMediaLogger.log(Log.INFO, TAG, "outputBufferIndex:${outputBufferIndex}")
            if (outputBufferIndex >= 0) {
                val outputBuffer: ByteBuffer = outputBuffers[outputBufferIndex]
                val outData = ByteArray(bufferInfo.size)
                // ByteBuffer.get copies bufferInfo.size bytes from the buffer's position into
                // outData.
                outputBuffer[outData]
                LCMediaLogger.log(
                    Log.INFO,
                    TAG,
                    "onPreview bufferInfo.flags:" + bufferInfo.flags + "  outData:" + outData.size
                )

                // Flags must match exactly, so a buffer that carries the key-frame flag together
                // with another flag takes the else branch.
                when (bufferInfo.flags) {
                    BUFFER_FLAG_KEY_FRAME -> {
                        if (configbyte != null) {
                            LCMediaLogger.log(Log.INFO, TAG, "onPreview configbyte is null")
                            // With 30 config bytes and a 5000-byte frame, the combined array is
                            // 5030 bytes, config first.
                            val keybyte = ByteArray(bufferInfo.size + configbyte!!.size)
                            System.arraycopy(configbyte, 0, keybyte, 0, configbyte!!.size)
                            System.arraycopy(
                                outData,
                                0,
                                keybyte,
                                configbyte!!.size,
                                outData.size
                            )
                            pushMediaData(1, keybyte, false)
                            writeBytes(keybyte,"codec.h264")
                            dataOutOfBounds(keybyte)
                        } else {
                            LCMediaLogger.log(Log.INFO, TAG, "onPreview configbyte is not null")
                            pushMediaData(1, outData, false)
                            writeBytes(outData,"codec.h264")
                            dataOutOfBounds(outData)
                        }
                    }
                    BUFFER_FLAG_CODEC_CONFIG -> {
                        val keybyte = ByteArray(bufferInfo.size)
                        // Config data is only stored, never pushed or written on its own.
                        configbyte = outData
                    }
                    else -> {
                        pushMediaData(1, outData, false)
                        writeBytes(outData,"codec.h264")
                    }
                }
                LCMediaLogger.log(Log.INFO, TAG, "onPreview encoder end")

                // Returns the buffer to the codec, and skipping this would starve the encoder of
                // output buffers.
                mCodec!!.releaseOutputBuffer(outputBufferIndex, 0L)
                LCMediaLogger.log(Log.INFO, TAG, "onPreview encoder end-----")
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            } else { //执行到此处认为硬编码失败
                LCMediaLogger.log(Log.INFO, TAG, "onHard encoder fail-----")
                hardToSoftCoding()
            }
        } catch (e: java.lang.Exception) {
            // Any exception during hard encoding switches to soft mode, and the next loop pass
            // uses onSoftEnCode.
            hardToSoftCoding()
            e.printStackTrace()
            LCMediaLogger.log(Log.INFO, TAG, "outputBufferIndex:${e.message}")
        } finally {
            LCMediaLogger.log(
                Log.INFO,
                TAG,
                "onPreview data:${buffer.size} isKeyframe:$isKeyframe  end"
            )
        }
    }

    /**
     * 硬编码数据出现异常时
     * @param buffer 硬编后数据
     */
    private fun dataOutOfBounds( buffer: ByteArray) {
        LCMediaLogger.log(Log.INFO,
            TAG,"onHardEncoder data too small data:${buffer.size} maxIFrameCount:$maxIFrameCount")
        // With MAX_I_FRAME 2000 and MAX_I_FRAME_COUNT 2, the first two key frames under 2000 bytes
        // raise the count to 2, and a third triggers the fallback.
        if (buffer.size < MAX_I_FRAME) {
            if (maxIFrameCount < MAX_I_FRAME_COUNT) {
                maxIFrameCount++
            } else {
                hardToSoftCoding()
            }
        } else {
            maxIFrameCount = 0
        }
    }
    /**
     * 硬编换软编
     */
    private fun hardToSoftCoding() {
        // Because the loop reads softEncodeMode on every pass, the switch takes effect on the next
        // frame.
        softEncodeMode = true
        mCodec?.stop()
        mCodec?.release()
        encodingChanged(true)
    }
    private fun computePresentationTime(frameIndex: Long): Long {
        // Spaces frames by 1000000/FRAME_RATE microseconds from an offset of 132, e.g. frame 15
        // gives 1000132.
        return 132 + frameIndex * 1000000 / FRAME_RATE
    }

    private fun writeBytes(array: ByteArray,pathName:String) {
        // Writes happen only when a record path is set and isTalking returns true.
        if (TextUtils.isEmpty(tmpFilePath)||!isTalking() ) {
            return
        }
        var writer: FileOutputStream? = null
        try {
            // Opens in append mode and closes on every call, so chunks accumulate in one file per
            // name.
            writer = FileOutputStream(tmpFilePath + "/"+pathName, true)
            writer.write(array)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (writer!=null) {
                try {
                    writer.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    companion object{
        private const val TAG="VideoEncoder"
        /**
         * The bit rate is in bits per second for the constant-bitrate encoder.
         */
        const val BIT_RATE = 384000
        const val ENCODE_TYPE=2
        const val FRAME_RATE = 15
        const val IFRAME_INTERVAL = 2
        const val WIDTH = 320
        const val HEIGHT = 240
        private const val MAX_I_FRAME = 2000
        private const val MAX_I_FRAME_COUNT = 2
        /**
         * operating system is HarmonyOS
         *  true is HarmonyOS, false is Android OS
         */
        fun isHarmonyOs(): Boolean {
            // Returns true when the class loads and false when Class.forName throws
            // ClassNotFoundException.
            return try {
                val clz = Class.forName("ohos.utils.system.SystemCapability")
                clz != null
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                false
            }
        }
    }
}
