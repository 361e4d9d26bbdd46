/*
 * Captures microphone audio as 16-bit mono PCM through Android's AudioRecord and hands it out in
 * fixed-size chunks. init both builds the recorder and starts recording, so a successful init
 * leaves the object capturing. read then copies up to bufferSize bytes per call into the caller's
 * ByteBuffer. stop releases the recorder and returns the object to a state where init and
 * setBufferSize are accepted again. The isCapturing flag gates init, read, stop and setBufferSize,
 * and isCapturing() reports it.
 */
package com.oblaria.audiolib.intercom.impl.source

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioSource
import java.nio.ByteBuffer

/**
 * Audio Capturer Implementation - AudioRecord implementation of IAudioSource
 *
 * This class captures audio from microphone using Android AudioRecord API.
 * Responsibilities:
 * - Initialize AudioRecord with specified sample rate
 * - Read raw PCM audio data from microphone
 * - Manage buffer size and audio format
 * - Handle capture lifecycle (start/stop)
 *
 * Usage:
 * ```
 * val capturer = AudioCapturerImpl()
 * if (capturer.init(8000)) {
 *     val buffer = ByteBuffer.allocate(640)
 *     while (capturer.isCapturing()) {
 *         val bytesRead = capturer.read(buffer)
 *         if (bytesRead > 0) {
 *             processAudio(buffer)
 *         }
 *     }
 * }
 * capturer.stop()
 * ```
 */
class AudioCapturerImpl : IAudioSource {

    companion object {
        private const val TAG = "AudioCapturerImpl"

        // 默认配置
        private const val DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION
        private const val DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        private const val DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        /**
         * 514 bytes of 16-bit mono PCM is 257 samples, about 32 ms at 8000 Hz; this is the
         * per-read chunk size, not AudioRecord's internal buffer.
         */
        private const val DEFAULT_BUFFER_SIZE = 514 // bytes
    }

    // Audio configuration
    private var bufferSize: Int

    // Audio recording
    private var audioRecord: AudioRecord? = null
    /**
     * Volatile so a flag change made by stop() on one thread is seen by a read loop running on
     * another thread.
     */
    @Volatile
    private var isCapturing = false
    /**
     * Holds the last getMinBufferSize result; it is used only to size the recorder's internal
     * buffer in init and for logging.
     */
    private var minBufferSize = 0

    init {
        // Set default buffer size
        bufferSize = DEFAULT_BUFFER_SIZE
    }

    override fun init(sampleRate: Int): Boolean {
        // Refuses a second init while a recorder is live; the caller must call stop() first.
        if (isCapturing) {
            Log.w(TAG, "AudioRecord already initialized!")
            return false
        }

        // Calculate minimum buffer size
        minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            DEFAULT_CHANNEL_CONFIG,
            DEFAULT_AUDIO_FORMAT
        )

        // getMinBufferSize reports an unsupported rate or format as a negative error code rather
        // than throwing.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid parameter for AudioRecord!")
            return false
        }

        Log.d(TAG, "MinBufferSize = $minBufferSize bytes, BufferSize = $bufferSize bytes")

        // Initialize AudioRecord
        try {
            // The internal buffer is ten times the platform minimum, so a 640-byte minimum gives
            // 6400 bytes and leaves slack if the read loop falls behind.
            audioRecord = AudioRecord(
                DEFAULT_AUDIO_SOURCE,
                sampleRate,
                DEFAULT_CHANNEL_CONFIG,
                DEFAULT_AUDIO_FORMAT,
                minBufferSize * 10 // Internal buffer size (multiple times)
            )

            // Check initialization state
            if (audioRecord!!.state == AudioRecord.STATE_UNINITIALIZED) {
                Log.e(TAG, "AudioRecord initialize fail!")
                // A recorder that failed to initialise is still released, and the field is cleared
                // so that read and stop treat the object as not started.
                audioRecord?.release()
                audioRecord = null
                return false
            }

            // Start recording
            audioRecord?.startRecording()
            // Set only after startRecording returns, so an exception from it leaves the flag
            // false.
            isCapturing = true

            Log.d(TAG, "AudioRecord initialized! SampleRate=$sampleRate Hz")
            return true

        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize AudioRecord", e)
            return false
        }
    }

    /**
     * Returns the number of bytes copied, 0 when nothing was read, or a negative AudioRecord error
     * code. On success the ByteBuffer is flipped, so the new data lies between position 0 and the
     * limit.
     */
    override fun read(buffer: ByteBuffer): Int {
        val record = audioRecord
        if (record == null || !isCapturing) {
            Log.e(TAG, "AudioRecord not initialized or not capturing")
            return AudioRecord.ERROR_INVALID_OPERATION
        }

        try {
            // A fresh array of bufferSize bytes is made on each call. The caller's ByteBuffer must
            // have room for readCount bytes; otherwise put throws and the catch below returns
            // ERROR_INVALID_OPERATION.
            val tempBuffer = ByteArray(bufferSize)
            val readCount = record.read(tempBuffer, 0, bufferSize)

            if (readCount > 0) {
                // Copy data to ByteBuffer
                buffer.clear()
                buffer.put(tempBuffer, 0, readCount)
                buffer.flip()
                return readCount
            } else if (readCount < 0) {
                when (readCount) {
                    AudioRecord.ERROR_INVALID_OPERATION -> {
                        Log.e(TAG, "read() ERROR_INVALID_OPERATION")
                    }
                    AudioRecord.ERROR_BAD_VALUE -> {
                        Log.e(TAG, "read() ERROR_BAD_VALUE")
                    }
                    AudioRecord.ERROR_DEAD_OBJECT -> {
                        Log.e(TAG, "read() ERROR_DEAD_OBJECT")
                    }
                    else -> {
                        Log.e(TAG, "read() unknown error: $readCount")
                    }
                }
            }

            // Zero or a negative error code is passed through unchanged, and in both cases the
            // caller's buffer is left untouched.
            return readCount
        } catch (e: Exception) {
            Log.e(TAG, "Exception in read()", e)
            return AudioRecord.ERROR_INVALID_OPERATION
        }
    }

    override fun stop() {
        if (!isCapturing) {
            return
        }

        try {
            // AudioRecord.stop is called only while the recorder is actually recording; release
            // runs either way to free the native recorder.
            if (audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord?.stop()
            }
            audioRecord?.release()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to stop AudioRecord", e)
        }
        // Runs after the try, so the object returns to its idle state even if stop or release
        // threw.
        audioRecord = null
        isCapturing = false
        Log.d(TAG, "AudioRecord stopped and released!")
    }

    override fun isCapturing(): Boolean {
        return isCapturing
    }

    /**
     * Only the chunk size used by read changes. The strategies call this before init, since the
     * change is refused while capturing.
     */
    override fun setBufferSize(size: Int) {
        // Note: This only affects the read buffer size, not AudioRecord's internal buffer
        if (isCapturing) {
            Log.w(TAG, "Cannot change buffer size while capturing")
            return
        }

        bufferSize = size
        Log.d(TAG, "BufferSize set to $size bytes")
    }
}
