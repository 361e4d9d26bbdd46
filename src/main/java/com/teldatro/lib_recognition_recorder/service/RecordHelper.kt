/*
 * Records microphone audio on a background thread and hands each filled buffer to an MP3 encoding
 * thread while it records, reporting state, elapsed ticks and output files to listeners on the
 * main thread. start() builds an AudioRecordThread, whose construction opens the AudioRecord and
 * creates the encoder. Its run() sets RECORDING and loops while that state holds. stop() stops the
 * encoder and sets STOP, which ends the loop. A one-second tick on the main looper counts time and
 * periodically asks the encoder to split its output. recordState is the state shared between the
 * calling thread and the recording thread.
 */
package com.teldatro.lib_recognition_recorder.service

import android.app.Application
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.teldatro.lib_recognition_recorder.listener.RecordResultListener
import com.teldatro.lib_recognition_recorder.listener.RecordStateListener
import com.teldatro.lib_recognition_recorder.listener.RecordTimeListener
import com.socks.library.KLog
import java.io.File

/**
 * 录音帮助类：录音并边录边编码为 MP3
 */
class RecordHelper private constructor() {
    /**
     * Handler on the main looper; every listener callback and every timer tick runs on the main
     * thread through it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val setTimeRunnable: SetTimeRunnable = SetTimeRunnable()
    /**
     * Ticks counted since the timer started; reset to 0 by stopTimer.
     */
    private var mTickCount: Long = 0

    private var context: Application? = null
    private var currentConfig: RecordConfig = RecordConfig()

    /**
     * Volatile because the recording thread polls it in its read loop while stop() writes it from
     * another thread; any value other than RECORDING ends that loop.
     */
    @Volatile
    var recordState: RecordState = RecordState.IDLE
        //获取当前录音机的状态
        get() = field


    /**
     * Assigning a listener posts the current state to it at once, so a new listener learns the
     * state without waiting for a change.
     */
    var recordStateListener: RecordStateListener? = null
        set(value) {
            field = value
            notifyState()
        }

    //录音时间监听器
    var recordTimeListener: RecordTimeListener? = null
    //录音结果监听器
    var recordResultListener: RecordResultListener? = null

    private var audioRecordThread: AudioRecordThread? = null //录音线程
    private var mp3EncodeThread: Mp3EncodeThread? = null //编码线程

    /**
     * 初始化
     */
    fun init(context: Application) {
        this.context = context
    }


    /**
     * 开始录制
     */
    fun start() {
        // The encoder reference is cleared only when a final-file callback arrives, so a thread
        // from an earlier session may still be held here; it gets startSafe before the state
        // check.
        if (mp3EncodeThread != null) {
            mp3EncodeThread!!.startSafe()
        }
        // Only IDLE or STOP may start recording; RECORDING or FINISH is logged and the call
        // ignored.
        if (!(recordState == RecordState.IDLE || recordState == RecordState.STOP)) {
            KLog.e(TAG, "状态异常当前状态： %s", recordState.name)
            return
        }
        KLog.d(TAG, "----------------开始录制 %s------------------------")
        // Constructing the thread already opens the AudioRecord and the encoder; capture begins
        // when run() executes.
        audioRecordThread = AudioRecordThread()
        (audioRecordThread as AudioRecordThread).start()
    }

    /**
     * 停止录制
     */
    fun stop() {
        // From IDLE nothing happens; otherwise the encoder is stopped, STOP ends the read loop,
        // and the tick counter is reset and cancelled.
        if (recordState == RecordState.IDLE) {
            KLog.e(TAG, "状态异常当前状态： %s", recordState.name)
            return
        }
        stopMp3Encoded()
        recordState = RecordState.STOP
        stopTimer()
        notifyState()

    }


    /**
     * 通知录制状态
     */
    private fun notifyState() {
        // The state is read when the posted block runs, not when it is posted.
        mainHandler.post {
            if (null != recordStateListener) {
                recordStateListener!!.onStateChange(recordState)
            }
        }
    }

    /**
     * 录制结束
     */
    private fun notifyFinish(resultFile: File, fileCreateTime: Long, isFinish: Boolean) {
        KLog.d(TAG, "录音结束 file: %s", resultFile.absolutePath)
        //录制完成文件
        mainHandler.post {
            // Only a final file marks FINISH and drops the encoder reference; files produced by a
            // time split reach only the result listener.
            if (isFinish) {
                if (null != recordStateListener) {
                    recordStateListener!!.onStateChange(RecordState.FINISH)
                }
                mp3EncodeThread=null
            }
            if (recordResultListener != null) {
                recordResultListener!!.onResult(resultFile, fileCreateTime)
            }
        }
    }

    /**
     * 录制出错
     */
    private fun notifyError(error: String) {
        mainHandler.post {
            if (null != recordStateListener) {
                recordStateListener!!.onError(error)
            }
        }
    }


    /**
     * Exceptions are only logged; if construction fails mp3EncodeThread stays null and the read
     * loop then skips encoding.
     */
    private fun initMp3EncoderThread(bufferSize: Int) {
        try {
            mp3EncodeThread = Mp3EncodeThread(bufferSize, object : Mp3EncodeThread.EncodeFinishListener {
                override fun onOutput(outFile: File, fileCreateTime: Long, isFinsh:Boolean) {
                    notifyFinish(outFile, fileCreateTime, isFinsh)
                }
            })
            mp3EncodeThread!!.start()
        } catch (e: Exception) {
            KLog.e(TAG, e.message)
        }
    }

    /**
     * 停止mp3编码
     */
    private fun stopMp3Encoded() {
        if (mp3EncodeThread != null) {
            mp3EncodeThread!!.stopSafe()
        }
    }


    /**
     * 开始计时
     */
    private fun startTimer() {
        // The first tick arrives one second after recording starts.
        mainHandler.postDelayed(setTimeRunnable, 1000)
    }


    private fun stopTimer() {
        mTickCount = 0
        // Only the timer: a finished file the encode thread has just posted must still be reported.
        mainHandler.removeCallbacks(setTimeRunnable)
    }


    /**
     * 录音线程
     */
    private inner class AudioRecordThread : Thread() {
        /**
         * The minimum size for the configured rate, channel and encoding, times
         * RECORD_AUDIO_BUFFER_TIMES (1); this same count sizes the AudioRecord, the ShortArray and
         * the encoder.
         */
        private val bufferSize: Int = AudioRecord.getMinBufferSize(
                currentConfig.sampleRate,
                currentConfig.channelConfig,
                currentConfig.encodingConfig) * RECORD_AUDIO_BUFFER_TIMES //获取缓存区大小

        private val audioRecord: AudioRecord //录音机初始化

        override fun run() {
            super.run()
            startMp3Recorder()
        }

        /**
         * MP3编码录制方式
         */
        private fun startMp3Recorder() {
            // Set on this thread before capture starts, so the loop condition below holds until
            // stop() changes it.
            recordState = RecordState.RECORDING
            startTimer()
            notifyState()

            try {
                audioRecord.startRecording()
                // One array is reused for every read; each ChangeBuffer is given this same array
                // together with that read's size.
                val buffer = ShortArray(bufferSize)
                var readSize: Int
                while (recordState == RecordState.RECORDING) {
                    readSize = audioRecord.read(buffer, 0, buffer.size)

                    //编码
                    if (mp3EncodeThread != null) {
                        mp3EncodeThread!!.addChangeBuffer(Mp3EncodeThread.ChangeBuffer(buffer, readSize))
                    }
                }
                audioRecord.stop()
            } catch (e: Exception) {
                // On failure stop() sets STOP and stops the encoder before the error is posted;
                // the finally block releases the recorder on every exit path.
                KLog.e(TAG, e.message)
                stop()
                notifyError("录音失败")
            } finally {
                audioRecord.release()
            }
        }

        /**
         * Runs after the property initializers, so bufferSize is already computed here.
         */
        init {
            KLog.d(TAG, "record buffer size = %s", bufferSize)
            audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    currentConfig.sampleRate,
                    currentConfig.channelConfig,  //CHANNEL_IN_MONO（单声道），CHANNEL_IN_STEREO（立体声）
                    currentConfig.encodingConfig,  //ENCODING_PCM_16BIT（16位）， ENCODING_PCM_8BIT（8位）
                    bufferSize
            )
            //开启转换专程，边录音变转换
            if (mp3EncodeThread == null) {
                // A new encoder is created only when none is held.
                initMp3EncoderThread(bufferSize)
            } else {
                KLog.e(TAG, "mp3EncodeThread != null, 请检查代码")
            }
        }
    }

    inner class SetTimeRunnable : Runnable {
        override fun run() {
            mTickCount++
            if (null != recordTimeListener) {
                recordTimeListener!!.onTimeTick(mTickCount)
            }

            // With getMaxTime() returning 60, the encoder is asked to cut its output at ticks 60,
            // 120, 180 and so on, each cut yielding a non-final file.
            if (mTickCount % RecordService.getMaxTime() == 0L) {
                KLog.d(TAG, "split file")
                if (mp3EncodeThread != null) {
                    mp3EncodeThread!!.timeCutOutput()
                }
            }
            // The runnable re-posts itself, so ticks continue until stopTimer removes it.
            mainHandler.postDelayed(setTimeRunnable, 1000)
        }
    }

    companion object {
        private val TAG = RecordHelper::class.java.simpleName

        //录制音频的缓冲区 大小  = RECORD_AUDIO_BUFFER_TIMES * 最小缓冲区
        private const val RECORD_AUDIO_BUFFER_TIMES = 1

        /**
         * Single lazily created instance; the constructor is private.
         */
        @JvmStatic
        val instance: RecordHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordHelper()
        }
    }

    /**
     * 录音机状态
     */
    enum class RecordState {
        /**
         * 空闲状态
         */
        IDLE,

        /**
         * 录音中
         */
        RECORDING,

        /**
         * 已停止
         */
        STOP,

        /**
         * 录制完成
         */
        FINISH
    }
}
