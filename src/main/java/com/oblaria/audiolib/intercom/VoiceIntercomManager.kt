/*
 * Drives one voice-intercom session. start builds a device strategy from the config's device type,
 * creates the capturer, encoder, TCP channel and processor, wires them into the processor and asks
 * the strategy to connect the channel. Only when the channel reports connected does
 * onChannelConnected mark the session running, initialise the capturer at the chosen sample rate
 * and start the processor. A 20-second timeout armed in start tears the components down if that
 * connection never arrives. stop, releaseComponents and the channel listener share the five
 * nullable component fields and the isRunning flag, and every callback to the client is posted to
 * the main looper.
 */
package com.oblaria.audiolib.intercom

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.oblaria.audiolib.intercom.core.IAudioChannel
import com.oblaria.audiolib.intercom.core.IAudioProcessor
import com.oblaria.audiolib.intercom.core.IAudioSource
import com.oblaria.audiolib.intercom.core.IConnectable
import com.oblaria.audiolib.intercom.core.IDeviceStrategy
import com.oblaria.audiolib.intercom.core.IEncoder
import com.oblaria.audiolib.intercom.core.VoiceIntercomCallback
import com.oblaria.audiolib.intercom.core.model.DeviceConfig
import com.oblaria.audiolib.intercom.core.model.VoiceIntercomConfig
import com.oblaria.audiolib.intercom.impl.channel.TcpAudioChannel
import com.oblaria.audiolib.intercom.impl.processor.AudioProcessorImpl
import com.oblaria.audiolib.intercom.impl.source.AudioCapturerImpl
import com.oblaria.audiolib.intercom.impl.strategy.DeviceStrategyFactory
import com.oblaria.audiolib.intercom.impl.strategy.YuShiStrategy
import com.oblaria.audiolib.intercom.util.PerformanceMonitor
import com.oblaria.audiolib.intercom.util.TimeoutManager

/**
 * 语音对讲管理器
 *
 * 设计模式：Facade Pattern (门面模式)
 * - 统一对外提供简单的 start/stop/restart API
 * - 隐藏内部复杂的组件协调逻辑
 * - 使用策略模式根据设备类型选择分发方式
 *
 * SOLID 原则：
 * - 单一职责 (SRP): 只负责协调，不处理具体业务
 * - 依赖倒置 (DIP): 依赖接口而非具体实现
 * - 开闭原则 (OCP): 通过策略模式添加新设备无需修改本类
 */
class VoiceIntercomManager private constructor(
    private val callback: VoiceIntercomCallback?
) {
    companion object {
        private const val TAG = "VoiceIntercomManager"
        /** 启动超时时间（毫秒）：20秒 */
        private const val START_TIMEOUT_MS = 20_000L
    }

    /** 主线程 Handler，用于回调分发 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 超时管理器 */
    private val timeoutManager = TimeoutManager()

    /** 性能监控器 */
    private val performanceMonitor = PerformanceMonitor()

    /** 核心组件 */
    private var audioSource: IAudioSource? = null      // 音频源（数据提供者）
    private var encoder: IEncoder? = null              // 音频编码器
    private var channel: IAudioChannel? = null         // 音频通道（数据发送者）
    private var deviceStrategy: IDeviceStrategy? = null // 设备策略
    private var audioProcessor: IAudioProcessor? = null // 音频处理器（数据搬运工）

    /** 运行状态标志（使用 @Volatile 保证多线程可见性） */
    @Volatile
    private var isRunning: Boolean = false

    /**
     * 按设备类型和完整对讲配置启动语音对讲
     *
     * @param config 对讲配置（设备类型、连接信息、音频参数）
     */
    fun start(config: VoiceIntercomConfig) {
        // 防止重复启动
        if (isRunning) {
            // isRunning turns true only in onChannelConnected, so this guard rejects a session
            // that has connected, not one still waiting for its channel.
            Log.w(TAG, "VoiceIntercom already running!")
            return
        }

        val deviceType = config.deviceType
        val host = config.host
        val port = config.port

        Log.d(TAG, "Starting voice intercom: deviceType=$deviceType, host=$host:$port")
        performanceMonitor.recordStart("TotalStart")

        // 设置启动超时：防止无限等待
        timeoutManager.startTimeout(START_TIMEOUT_MS, "VoiceIntercomStart") {
            // If onChannelConnected has not cancelled this timeout within 20 s, the client gets a
            // timeout error and releaseComponents tears down whatever was created, even though
            // isRunning is still false.
            Log.e(TAG, "Voice intercom start timeout after ${START_TIMEOUT_MS}ms")
            mainHandler.post {
                callback?.onError(Exception("Start timeout"))
            }
            releaseComponents()
        }

        try {
            // 第1步：创建设备策略（根据设备类型）
            deviceStrategy = DeviceStrategyFactory.createStrategy(config.deviceType)
            Log.d(TAG, "Device strategy created: ${deviceStrategy?.javaClass?.simpleName}")

            // 第2步：创建核心组件
            audioSource = AudioCapturerImpl()          // 创建录音器
            // The encoder comes from the strategy and may be null; the requireNotNull checks below
            // then throw IllegalArgumentException, which the catch turns into an onError callback.
            encoder = deviceStrategy?.createEncoder()  // 创建编码器
            channel = TcpAudioChannel()                // 创建 TCP 通道
            audioProcessor = AudioProcessorImpl()      // 创建处理器

            // 第3步：配置各个组件
            deviceStrategy?.configureAudioSource(audioSource)  // 配置音频源参数
            // Built once and shared by channel.configure and strategy.configureChannel, so both
            // see the same connection settings.
            val deviceConfig = DeviceConfig.fromVoiceIntercomConfig(config)
            channel?.configure(deviceConfig) // 配置连接参数

            // 第4步：注入依赖到处理器
            val source = requireNotNull(audioSource) { "AudioSource not created" }
            val audioEncoder = requireNotNull(encoder) { "Encoder not created" }
            val audioChannel = requireNotNull(channel) { "Channel not created" }
            val strategy = requireNotNull(deviceStrategy) { "DeviceStrategy not created" }
            val processor = requireNotNull(audioProcessor) { "AudioProcessor not created" }
            // The checked locals are passed instead of the nullable fields, so the processor
            // receives non-null components.
            processor.init(
                source,
                audioEncoder,
                audioChannel,
                strategy
            )

            // 第5步：设置处理器监听器（接收错误和音量回调）
            processor.setProcessorListener(object : IAudioProcessor.OnProcessorListener {
                // Posting through mainHandler delivers processor errors and volume levels to the
                // client on the main looper, whatever thread reports them.
                override fun onError(e: Exception) {
                    Log.e(TAG, "Processor error", e)
                    mainHandler.post {
                        callback?.onError(e)
                    }
                }

                override fun onVolumeChanged(volume: Int) {
                    mainHandler.post {
                        callback?.onAudioVolume(volume)
                    }
                }
            })

            // 第6步：如果是 YuShi 设备，设置消息监听器
            (strategy as? YuShiStrategy)?.setMessageListener { messageJson ->
                mainHandler.post {
                    // Reached only when the strategy is a YuShiStrategy; other strategies get no
                    // message listener, so onResponse is never sent for them.
                    callback?.onResponse(messageJson)
                }
            }

            // 第7步：配置通道并连接（异步）
            performanceMonitor.recordStart("Connection")
            // start returns after this call; the rest of startup continues from onConnected, while
            // the timeout above stays armed.
            strategy.configureChannel(
                audioChannel,
                deviceConfig,
                object : IConnectable.OnConnectionListener {
                    override fun onConnected() {
                        // Connection timing ends only on success; onChannelConnected then finishes
                        // startup.
                        performanceMonitor.recordEnd("Connection")
                        // 连接成功后启动处理器
                        onChannelConnected(config)
                    }

                    override fun onDisconnected() {
                        // Stops the components and drops their references.
                        stop()
                        // stop above returns at once if the session never reached running, but the
                        // client is still told it disconnected.
                        mainHandler.post {
                            callback?.onDisconnected()
                        }
                    }

                    override fun onError(e: Exception) {
                        // Unlike stop, releaseComponents below does not check isRunning, so a
                        // channel error also tears down a session that is still connecting.
                        Log.e(TAG, "Channel error", e)
                        mainHandler.post {
                            callback?.onError(e)
                        }
                        // Stops the processor, the audio source and the channel, then drops the references.
                        releaseComponents()
                    }
                }
            )

        } catch (e: Exception) {
            // Reached for exceptions thrown synchronously while building and wiring the
            // components, such as a failed requireNotNull.
            Log.e(TAG, "Failed to start voice intercom", e)
            mainHandler.post {
                callback?.onError(e)
            }
            cleanup()
        }
    }

    /**
     * 停止语音对讲
     *
     * 停止流程：
     * 1. 标记停止状态
     * 2. 停止所有组件（处理器、音频源、通道）
     * 3. 清理所有引用
     *
     * 可多次调用，不会重复停止
     */
    fun stop() {
        // Calls while not running return at once, so a second stop does nothing; the processor is
        // stopped before the capturer and the channel it reads from and writes to.
        if (!isRunning) return

        Log.d(TAG, "Stopping voice intercom...")
        isRunning = false

        // 1. 停止音频处理器（停止数据搬运）
        audioProcessor?.stop()

        // 2. 停止音频源（停止录音）
        audioSource?.stop()

        // 3. 断开通道连接
        channel?.disconnect()

        // 4. 清理所有引用
        cleanup()

        Log.d(TAG, "Voice intercom stopped")
    }

    /**
     * 重启对讲：先停止，再以相同的对讲配置启动
     *
     * @param config 对讲配置（与 [start] 一致）
     */
    fun restart(config: VoiceIntercomConfig) {
        Log.d(TAG, "Restarting voice intercom...")
        // Stopping first is required because start returns early while isRunning is true.
        if (isRunning) {
            stop()
        }
        start(config)
    }

    /**
     * 释放所有资源
     *
     * 在 Manager 不再使用时调用，清理所有资源
     */
    fun release() {
        stop()
        timeoutManager.release()
        // Passing null removes every pending post, so queued client callbacks that have not yet
        // run are dropped.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 检查是否正在运行
     */
    fun isRunning(): Boolean = isRunning

    /**
     * 当通道连接成功后的处理（内部方法）
     *
     * 在 [start] 成功建立通道连接后调用，初始化音频并启动处理链路。
     *
     * @param config 原始对讲配置，用于推断采样率等参数
     */
    private fun onChannelConnected(config: VoiceIntercomConfig) {
        // 防止重复初始化
        if (isRunning) {
            // A second onConnected from the channel lands here once the first has set isRunning.
            Log.w(TAG, "Already running, ignore duplicate connection callback")
            return
        }

        Log.d(TAG, "Channel connected successfully")

        // 取消启动超时定时器
        timeoutManager.cancelTimeout()

        // Set before the audio init because the failure paths below call stop(), which returns
        // early unless isRunning is true.
        isRunning = true

        // 将连接成功事件分发到主线程
        mainHandler.post {
            callback?.onConnected()
        }

        // 第1步：确定采样率（优先使用策略配置的采样率，否则使用传入的采样率）
        val sampleRate = deviceStrategy?.getSampleRate() ?: config.sampleRate
        // The strategy's rate wins; config.sampleRate is used only when the safe call on
        // deviceStrategy yields null.
        Log.d(TAG, "Initializing audio source: sampleRate=$sampleRate Hz")

        // 第2步：初始化组件（需要凭采样率初始化）
        val source = audioSource
        val processor = audioProcessor
        // Fields can be null here if a timeout or channel error released them before this callback
        // ran.
        if (source == null || processor == null) {
            Log.e(TAG, "Components are null: audioSource=$source, audioProcessor=$processor")
            mainHandler.post {
                callback?.onError(Exception("Components not initialized"))
            }
            stop()
            return
        }

        // 初始化音频录制设备
        performanceMonitor.recordStart("AudioInit")
        // A false result reports an error and stops the session instead of starting the processor.
        val audioInitSuccess = source.init(sampleRate)
        performanceMonitor.recordEnd("AudioInit")

        if (!audioInitSuccess) {
            Log.e(TAG, "Failed to initialize audio source")
            mainHandler.post {
                callback?.onError(Exception("Failed to initialize audio source"))
            }
            stop()
            return
        }

        // 第3步：启动音频处理器（开始数据搬运）
        Log.d(TAG, "Starting audio processor...")
        performanceMonitor.recordStart("ProcessorStart")
        processor.start()
        performanceMonitor.recordEnd("ProcessorStart")

        // TotalStart, recorded in start, is closed only on this fully successful path.
        performanceMonitor.recordEnd("TotalStart")
        performanceMonitor.logStatistics()
        Log.d(TAG, "Voice intercom fully started!")
    }

    /**
     * 清理所有资源（内部方法）
     *
     * 清理流程：
     * 1. 将所有组件引用置为 null
     * 2. 释放资源，便于垃圾回收
     *
     * 注意：不清理 callback，因为它是构造函数中的不可变依赖
     */
    private fun cleanup() {
        audioSource = null
        encoder = null
        channel = null
        deviceStrategy = null
        audioProcessor = null
    }

    private fun releaseComponents() {
        // Same teardown as stop but without its isRunning guard, so it also runs for sessions
        // still connecting, as the timeout and channel-error paths need.
        isRunning = false
        audioProcessor?.stop()
        audioSource?.stop()
        channel?.disconnect()
        cleanup()
    }

    /**
     * 语音对讲管理器构建器
     * 
     * 使用 Builder 模式构建管理器（与构造函数私有配合）
     * 
     * 使用示例：
     * ```
     * val manager = VoiceIntercomManager.Builder()
     *     .setCallback(intercomCallback)
     *     .build()
     * ```
     */
    class Builder {
        /**
         * Stays null if setCallback is never called; the manager then sends no client callbacks,
         * since each call goes through a safe call.
         */
        private var callback: VoiceIntercomCallback? = null

        /**
         * 设置对讲回调
         * 
         * @param callback 回调实例
         * @return Builder 自身，用于链式调用
         */
        fun setCallback(callback: VoiceIntercomCallback): Builder {
            this.callback = callback
            return this
        }

        /**
         * 构建语音对讲管理器
         */
        fun build(): VoiceIntercomManager {
            return VoiceIntercomManager(
                callback = callback
            )
        }
    }
}
