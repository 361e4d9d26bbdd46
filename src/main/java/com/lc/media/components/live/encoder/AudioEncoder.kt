/*
 * Captures 16 kHz mono 16-bit PCM from the voice-communication microphone on one background
 * thread, pushes each buffer to the talk plugin and can copy the same bytes to a file.
 * startCapture submits the read loop, stopCapture clears the flag and cancels the task,
 * setAudioRecordPath swaps the file stream and release tears everything down. The isRecording flag
 * and the dos stream are shared between the caller's thread and the worker thread.
 */
package com.lc.media.components.live.encoder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.talk.LCTalkPlugin
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AudioEncoder(private val talkPlugin: LCTalkPlugin) {

    companion object {
        private const val TAG = "AudioEncoder"
    }

    private val executorService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private var audioCaptureFuture: Future<*>? = null
    private var isRecording = false
    private var dos: DataOutputStream? = null
    private val sampleRateInHz: Int = 16000
    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
    /**
     * The platform's minimum buffer size for these settings; every read, push and file write uses
     * exactly this many bytes.
     */
    private var bufferSize: Int = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
    private val audioRecord: AudioRecord = AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
        sampleRateInHz, channelConfig, audioFormat, bufferSize
    )

    /**
     * The previous stream is closed first, so switching paths ends the old file, and a null path
     * turns file copying off.
     */
    fun setAudioRecordPath(path: String?) {
        try {
            runCatching { dos?.close() }
            dos = path?.let { storePath ->
                val file = File(storePath)
                // An existing file is deleted and recreated so each recording starts from an empty
                // file.
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                DataOutputStream(BufferedOutputStream(FileOutputStream(file)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopCapture() {
        isRecording = false
        // Clearing the flag ends the loop after its current read, and cancel(true) also interrupts
        // the worker thread.
        audioCaptureFuture?.cancel(true)
        audioCaptureFuture = null
    }

    fun startCapture() {
        audioCaptureFuture = executorService.submit {
            // The flag is set inside the task, so isAudioCapturing reports false until the worker
            // actually starts.
            isRecording = true
            LCMediaLogger.log(Log.INFO, TAG, "pushMediaData-----:start")
            talkPlugin.enableTalkMute(false)
            try {
                val data = ByteArray(bufferSize)
                audioRecord.startRecording()
                while (isRecording) {
                    audioRecord.read(data, 0, bufferSize)
                    talkPlugin.pushMediaData(2, data, false)
                    LCMediaLogger.log(Log.INFO, TAG, "pushMediaData-----:$bufferSize")
                    dos?.write(data)
                }
                LCMediaLogger.log(Log.INFO, TAG, "pushMediaData-----:end")
                // The unmute, stop and close steps run when the loop exits normally; after a
                // Throwable the catch block runs them.
                talkPlugin.enableTalkMute(true)
                audioRecord.stop()
                dos?.close()
                dos = null
            } catch (t: Throwable) {
                LCMediaLogger.log(Log.INFO, TAG, "Recording Failed")
                // Each cleanup step is wrapped separately so one failing step does not skip the
                // rest.
                isRecording = false
                runCatching { talkPlugin.enableTalkMute(true) }
                runCatching { audioRecord.stop() }
                runCatching { dos?.close() }
                dos = null
            }
        }
    }

    fun isAudioCapturing(): Boolean {
        return isRecording
    }

    @Throws(IOException::class)
    fun release() {
        stopCapture()
        dos?.close()
        dos = null
        // shutdown accepts no new tasks, so calling startCapture after release makes submit throw
        // RejectedExecutionException.
        executorService.shutdown()
        audioRecord.release()
    }
}
