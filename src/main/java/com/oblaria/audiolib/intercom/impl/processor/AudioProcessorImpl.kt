/*
 * Moves microphone audio through three threads linked by two bounded queues of 20: the capture
 * thread reads PCM into pooled 640-byte ByteBuffers and offers them to pcmQueue, the encoder
 * thread copies each buffer out, returns it to the pool, encodes it and offers the result to
 * encodedQueue, and the sender thread passes encoded frames to the channel when the device
 * strategy allows. init must run before start, because start refuses to run without the components
 * and the pool is created there. Queues never block producers; a full queue drops the newest frame
 * and bumps a counter. The volatile shouldStop flag ends all three loops, and stop interrupts and
 * joins them before clearing shared state.
 */
package com.oblaria.audiolib.intercom.impl.processor

import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IAudioProcessor
import com.oblaria.audiolib.intercom.core.IAudioSource
import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.IEncoder
import com.oblaria.audiolib.intercom.util.ByteBufferPool
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * 音频处理器实现(三线程模型)
 *
 * ```
 * AudioSource (采集) → IEncoder (编码) → IAudioChannel (发送)
 * ```
 *
 * 线程模型:
 * - CaptureThread: 采集PCM音频数据 → PCM队列
 * - EncoderThread: PCM队列 → 编码 → 编码队列
 * - SenderThread: 编码队列 → 检查 → 发送
 *
 * 缓冲区大小: 640字节
 *
 * 队列容量:
 * - PCM队列: 20帧
 * - 编码队列: 20帧
 */
class AudioProcessorImpl : IAudioProcessor {

    companion object {
        private const val TAG = "AudioProcessorImpl"
    }

    /**
     * Assigned only in init; start returns early while the components are unset, and stop returns
     * while not processing, so no thread can touch the pool before init has run.
     */
    private lateinit var bufferPool: ByteBufferPool

    // ========== 组件引用 ==========
    private var audioSource: IAudioSource? = null
    private var encoder: IEncoder? = null
    private var channel: IAudioChannel? = null
    /**
     * Not required by start; the sender treats a null strategy as permission to send every frame.
     */
    private var deviceStrategy: IDeviceStrategy? = null

    // ========== 监听器 ==========
    private var listener: IAudioProcessor.OnProcessorListener? = null

    // ========== 队列和线程 ==========
    private val pcmQueue = LinkedBlockingQueue<ByteBuffer>(20)
    /**
     * offer is non-blocking, so when the sender falls 20 frames behind, the encoder drops the new
     * frame instead of waiting.
     */
    private val encodedQueue = LinkedBlockingQueue<ByteArray>(20)

    private var captureThread: Thread? = null
    private var encoderThread: Thread? = null
    private var senderThread: Thread? = null

    // ========== 控制标志 ==========
    @Volatile
    private var shouldStop = false

    @Volatile
    private var isProcessing = false

    // 音频帧诊断
    private var firstAudioSent = false

    // 音量计算
    private var currentVolume = 0
    /**
     * Starts at 0, so the first captured frame always gets a volume reading; only the capture
     * thread reads or writes it.
     */
    private var lastVolumeUpdateTime = 0L

    // 详细统计
    private var pcmDropCount = 0L
    /**
     * Each counter is written by one thread (PCM drops by capture, encoded drops by encoder, send
     * counts by sender) and all are read by the sender for its periodic report.
     */
    private var encodedDropCount = 0L
    private var sendSuccessCount = 0L
    private var sendDropCount = 0L
    private var lastStatTime = 0L

    /**
     * 初始化处理器(依赖注入)
     *
     * 接受所有必需的组件实例并保存引用。
     *
     * @param audioSource 音频源（麦克风）
     * @param encoder 音频编码器
     * @param channel 网络通道
     * @param deviceStrategy 设备策略
     */
    override fun init(
        audioSource: IAudioSource,
        encoder: IEncoder,
        channel: IAudioChannel,
        deviceStrategy: IDeviceStrategy
    ) {
        this.audioSource = audioSource
        this.encoder = encoder
        this.channel = channel
        this.deviceStrategy = deviceStrategy

        // 640 bytes holds 320 16-bit mono samples per frame; a new pool is built on every init
        // call.
        bufferPool = ByteBufferPool(
            640,     // 每个缓冲区640字节
            10,
            false
        )

        Log.d(TAG, "AudioProcessor initialized")
    }

    /**
     * 启动处理(创建并启动3个线程)
     */
    override fun start() {
        if (isProcessing) {
            Log.w(TAG, "Processor already started")
            return
        }

        // deviceStrategy is left out of this check because the sender tolerates a null strategy.
        if (audioSource == null || encoder == null || channel == null) {
            Log.e(TAG, "Components not initialized!")
            listener?.onError(IllegalStateException("Components not initialized"))
            return
        }

        // 清空队列
        pcmQueue.clear()
        encodedQueue.clear()

        // Must be cleared before the threads start, otherwise each loop would see the old stop
        // request and exit at once.
        shouldStop = false
        isProcessing = true

        // 重置统计计数器
        pcmDropCount = 0L
        encodedDropCount = 0L
        sendSuccessCount = 0L
        sendDropCount = 0L
        firstAudioSent = false
        // Resetting to now means the first statistics line appears about 5 seconds after start
        // rather than on the first frame.
        lastStatTime = System.currentTimeMillis()

        // 创建并启动3个线程
        startCaptureThread()
        startEncoderThread()
        startSenderThread()

        Log.d(TAG, "AudioProcessor started - 3 threads running")
    }

    /**
     * 停止处理(停止所有线程)
     */
    override fun stop() {
        if (!isProcessing) {
            return
        }

        Log.d(TAG, "Stopping AudioProcessor...")

        // 设置停止标志
        shouldStop = true

        // 中断线程
        captureThread?.interrupt()
        // Interrupts wake the encoder and sender out of their 100 ms poll and the capture thread
        // out of its error sleep, so they notice shouldStop promptly.
        encoderThread?.interrupt()
        senderThread?.interrupt()

        // 等待线程结束
        try {
            // Each join waits at most one second, so stop can block for up to about three seconds;
            // a thread still alive after its timeout is not waited for further.
            captureThread?.join(1000)
            encoderThread?.join(1000)
            senderThread?.join(1000)
        } catch (e: InterruptedException) {
            Log.e(TAG, "Failed to join threads", e)
        }

        // audioSource、encoder、channel由外部管理，此处不释放。
        pcmQueue.clear()
        encodedQueue.clear()

        // 清空bufferPool
        bufferPool.clear()

        // Cleared only after the joins, so a start call during stop is rejected by the
        // isProcessing check instead of launching a second set of threads.
        isProcessing = false
        captureThread = null
        encoderThread = null
        senderThread = null

        Log.d(TAG, "AudioProcessor stopped")
        Log.d(TAG, "BufferPool stats: ${bufferPool.getStats()}")
    }

    /**
     * 检查是否正在处理
     *
     * @return true表示正在处理,false表示已停止
     */
    override fun isProcessing(): Boolean {
        return isProcessing
    }

    /**
     * 设置处理器监听
     *
     * @param listener 监听器实例，null表示取消监听
     */
    override fun setProcessorListener(listener: IAudioProcessor.OnProcessorListener?) {
        this.listener = listener
    }

    // ========== 线程启动方法 ==========

    /**
     * 启动采集线程
     *
     * 从bufferPool获取缓冲区读取PCM数据；
     * 入队成功的缓冲区由EncoderThread释放，其余在本线程归还到池中。
     */
    private fun startCaptureThread() {
        // The buffer belongs to this thread until offer succeeds; after that, the encoder thread
        // is responsible for releasing it.
        captureThread = Thread({
            Log.d(TAG, "CaptureThread started")

            while (!shouldStop && !Thread.currentThread().isInterrupted) {
                var frame: ByteBuffer? = null
                try {
                    // 1. 从池中获取ByteBuffer
                    frame = bufferPool.acquire()
                    // Resets position and limit so the audio source fills the buffer from its
                    // start.
                    frame.clear()

                    // 2. Call audio source to read data
                    val bytesRead = audioSource?.read(frame) ?: -3

                    // 3. 处理读取结果
                    if (bytesRead > 0) {
                        // 计算音量
                        calculateVolume(frame)

                        // 添加到PCM队列
                        if (pcmQueue.offer(frame)) {
                            // offer成功后交给EncoderThread处理,不在此释放
                            frame = null
                        } else {
                            // frame stays non-null here, so the finally block returns the dropped
                            // buffer to the pool.
                            pcmDropCount++
                            Log.w(TAG, "PCM queue full, dropping frame")
                        }
                    } else if (bytesRead < 0) {
                        // 读取错误,记录错误并通知
                        Log.e(TAG, "AudioSource read error: $bytesRead")
                        // A read of 0 bytes matches neither branch and the loop reads again
                        // immediately.
                        listener?.onError(Exception("AudioRecord read error: $bytesRead"))
                        // Pause before the next read so a persistent error does not spin the loop.
                        Thread.sleep(100)
                    }

                } catch (e: Exception) {
                    // Errors raised while stopping, such as the interrupt of Thread.sleep, are not
                    // reported; the loop condition then sees shouldStop and exits.
                    if (!shouldStop) {
                        Log.e(TAG, "Error in capture thread", e)
                        listener?.onError(e)
                    }
                } finally {
                    // 未入队的buffer归还到池中
                    if (frame != null) {
                        // Runs for dropped frames, failed reads and exceptions alike, so every
                        // acquired buffer that was not queued goes back to the pool.
                        bufferPool.release(frame)
                    }
                }
            }

            Log.d(TAG, "CaptureThread stopped")
        }, "AudioCaptureThread").apply { start() }
    }

    /**
     * 启动编码线程
     *
     * 处理流程:
     * 1. 从PCM队列取出数据
     * 2. 编码为G.711等格式
     * 3. 如果编码成功添加到编码队列
     * 4. 编码失败记录警告,继续处理下一帧
     */
    private fun startEncoderThread() {
        encoderThread = Thread({
            Log.d(TAG, "EncoderThread started")

            while (!shouldStop && !Thread.currentThread().isInterrupted) {
                try {
                    // 1. 从PCM队列获取数据(ByteBuffer)
                    val pcmBuffer = pcmQueue.poll(100, TimeUnit.MILLISECONDS)

                    // The 100 ms poll timeout lets the loop recheck shouldStop even when no audio
                    // arrives.
                    if (pcmBuffer != null) {
                        // 2. 将ByteBuffer转换为ByteArray用于编码
                        val pcmData = ByteArray(pcmBuffer.remaining())
                        // Copies the bytes between position and limit; calculateVolume restores
                        // the position it moved, so this sees the same range the capture thread
                        // measured.
                        pcmBuffer.get(pcmData)

                        // 3. 释放PCM buffer回池中
                        bufferPool.release(pcmBuffer)

                        // 4. 编码PCM数据
                        val encodedData = encoder?.encode(pcmData)

                        // An encoder may return null for empty input, as G711Encoder does, so such
                        // frames are skipped with a warning.
                        if (encodedData != null && encodedData.isNotEmpty()) {
                            // 5. 添加到编码队列
                            if (!encodedQueue.offer(encodedData)) {
                                encodedDropCount++
                                Log.w(TAG, "Encoded queue full, dropping frame")
                            }
                        } else {
                            Log.w(TAG, "Encoder returned null or empty data")
                        }
                    }

                } catch (e: InterruptedException) {
                    // The interrupt from stop surfaces here from poll and ends the loop.
                    break
                } catch (e: Exception) {
                    if (shouldStop) break
                    Log.e(TAG, "Error in encoder thread", e)
                    listener?.onError(e)
                }
            }

            Log.d(TAG, "EncoderThread stopped")
        }, "AudioEncoderThread").apply { start() }
    }

    /**
     * 启动发送线程
     *
     * 处理流程:
     * 1. 从编码队列取出数据
     * 2. 检查deviceStrategy.canSendAudio()
     * 3. 如果可发送,调用channel.send()
     * 4. 如果不可发送,丢弃数据(采样记录警告日志)
     */
    private fun startSenderThread() {
        senderThread = Thread({
            Log.d(TAG, "SenderThread started")

            while (!shouldStop && !Thread.currentThread().isInterrupted) {
                try {
                    // 1. 从编码队列获取数据
                    val data = encodedQueue.poll(100, TimeUnit.MILLISECONDS)

                    if (data != null) {
                        // 2. 检查设备是否可发送音频
                        val canSend = deviceStrategy?.canSendAudio() ?: true

                        if (canSend) {
                            // 3. 记录第一次发送
                            if (!firstAudioSent) {
                                Log.i(TAG, "First audio packet sent, size=${data.size} bytes")
                                firstAudioSent = true
                            }

                            // 4. Call channel to send data (with success counting)
                            channel?.send(data)
                            // Counts every send call that returns without throwing, so a channel
                            // that drops data internally, for example while disconnected, still
                            // raises this counter.
                            sendSuccessCount++
                        } else {
                            sendDropCount++
                            // 5. 无法发送时丢弃数据（采样日志防止刷屏）
                            if (Math.random() < 0.025) {
                                Log.w(TAG, "Device not ready, dropping ${data.size} bytes")
                            }
                        }

                        // 6. 每5秒记录诊断统计
                        val now = System.currentTimeMillis()
                        // Example: 150 sent and 50 dropped in the window gives 150 * 100.0 / 200 =
                        // 75.0% success; counters are not reset, so rates are cumulative since
                        // start.
                        if (now - lastStatTime >= 5000) {
                            val total = sendSuccessCount + sendDropCount
                            val successRate = if (total > 0) sendSuccessCount * 100.0 / total else 0.0
                            Log.i(TAG, "Audio Stats [5s]: Sent=$sendSuccessCount, " +
                                    "Dropped=$sendDropCount, PCM_Drop=$pcmDropCount, " +
                                    "Encoded_Drop=$encodedDropCount, Success=${String.format("%.1f", successRate)}%")
                            lastStatTime = now
                        }
                    }

                } catch (e: InterruptedException) {
                    break
                } catch (e: Exception) {
                    if (shouldStop) break
                    Log.e(TAG, "Error in sender thread", e)
                    listener?.onError(e)
                }
            }

            Log.d(TAG, "SenderThread stopped")
        }, "AudioSenderThread").apply { start() }
    }

    /**
     * 从PCM数据计算音量大小
     *
     * 使用RMS均方根算法计算音量(分贝)
     * 每300ms更新一次以避免过度频繁的UI更新
     *
     * @param pcmBuffer PCM音频数据(16-bit)
     */
    private fun calculateVolume(pcmBuffer: ByteBuffer) {
        // Runs on the capture thread for each frame read, before the frame is queued.
        val now = System.currentTimeMillis()

        // 每300ms更新一次音量
        if (now - lastVolumeUpdateTime < 300) {
            // Frames arriving less than 300 ms after the last reading are skipped entirely.
            return
        }

        lastVolumeUpdateTime = now

        try {
            var sum = 0.0
            var count = 0
            // Saved so the position can be restored after reading samples, since the encoder
            // thread later reads the same buffer.
            val position = pcmBuffer.position()
            val limit = pcmBuffer.limit()

            // 读取PCM样本
            while (pcmBuffer.position() < limit - 1) {
                // Reads two bytes per sample in the buffer's current byte order; the limit - 1
                // bound stops a trailing odd byte from causing an underflow.
                val sample = pcmBuffer.short
                // The product is computed as Int; the largest value, (-32768)², is 1,073,741,824,
                // which fits without overflow.
                sum += (sample * sample).toDouble()
                count++
            }

            // 重置缓冲区位置用于后续处理
            pcmBuffer.position(position)

            if (count > 0) {
                // 计算RMS并转换为分贝(-60~0范围，静音按-60处理)
                val rms = sqrt(sum / count)
                // Example: an RMS of 3277 is about 0.1 of full scale, giving -20 dB, and (−20 +
                // 60) / 60 * 100 = 66; silence maps to -60 dB and 0, and a full-scale signal maps
                // to 0 dB and 100.
                val db = if (rms > 0) 20 * log10(rms / 32768.0) else -60.0

                // 转换为0-100范围
                val volume = ((db + 60) / 60 * 100).coerceIn(0.0, 100.0).toInt()

                // 如果音量有显著变化则通知监听器
                if (abs(volume - currentVolume) > 5) {
                    // Only changes of more than 5 points are reported, so moving from 66 to 70
                    // stays silent while 66 to 72 notifies the listener.
                    currentVolume = volume
                    listener?.onVolumeChanged(volume)
                }
            }
        } catch (e: Exception) {
            // A failed reading is logged and skipped; the frame is still queued by the caller.
            Log.e(TAG, "Error calculating volume", e)
        }
    }
}
