/*
 * Switches an activity between portrait and landscape from accelerometer readings, and offers a
 * manual toggle that briefly hands sensing to a second listener. The main listener turns each
 * reading into a 0–359 angle and posts it to mHandler. The handler requests a new orientation only
 * when the angle falls in a narrow band and, for landscape, the system auto-rotate setting allows
 * it. After toggleScreen or waitForOrientationReady the main listener is unregistered, and
 * listener1 watches until four consecutive readings agree with isPortrait, then re-registers it.
 * The instance comes from init; start or waitForOrientationReady must supply the activity, and
 * stop unregisters both listeners.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import com.socks.library.KLog
import kotlin.math.atan2

/**
 * 依赖重力方向进行横竖屏的切换，同时可以侦测到重力反转，实现180度旋转
 */
class ScreenSwitchUtils private constructor(mContext: Context) {
    /**
     * 当前界面是否处于竖屏状态
     */
    var isPortrait: Boolean
    private val TAG = "ScreenSwitchUtils"
    private val mContext: Context

    /**
     * 重力感应监控
     */
    private var sm: SensorManager? = null
    private var sensor: Sensor? = null
    private val listener: OrientationSensorListener

    private var sm1: SensorManager? = null
    private var sensor1: Sensor? = null
    private val listener1: OrientationSensorListener1

    /**
     * Last side chosen by the handler; toggleScreen and waitForOrientationReady leave it
     * unchanged.
     */
    var screenDegree = ORIENTATION_PORTRAIT_TOP
        private set
    /**
     * When false the handler ignores every angle message, though the sensors keep running and
     * posting.
     */
    var mEnable = true

    private var mActivity: Activity? = null
    /**
     * Last auto-rotate value read from system settings, reused for autoRotateCacheInterval ms
     * after lastAutoRotateCheck; a lastAutoRotateCheck of 0 forces the next read.
     */
    private var cachedAutoRotateEnabled = true
    private val autoRotateCacheInterval = 3000L // 缓存3秒，避免频繁读取系统设置
    private var lastAutoRotateCheck = 0L

    // 手动切换后的短暂保护窗口，避免传感器异常把纯横屏立即切回竖屏
    private var manualOrientationProtectUntil = 0L
    /**
     * Counts consecutive listener1 readings that agree with isPortrait; a mismatch or a flat
     * reading resets it to 0.
     */
    private var orientationReadyMatchCount = 0

    /**
     * 注册set的message 接口
     */
    private val mHandler = object : Handler() {
        // The no-argument Handler is bound to the looper of the thread that builds the instance,
        // so orientation requests run there. arg1 carries the angle, or -1 for a flat reading,
        // which fits no band below and is ignored.
        override fun handleMessage(msg: Message) {
            // 888：重力角度消息
            if (msg.what == 888 && mActivity != null) {
                if (mEnable) {
                    val orientation = msg.arg1
                    // Bands are exclusive: 90 maps to LANDSCAPE_RIGHT and 270 to LANDSCAPE_LEFT,
                    // while 80 or 100 change nothing. Landscape is entered only from portrait, and
                    // SENSOR_LANDSCAPE lets the system pick either landscape side.
                    if (orientation > 85 && orientation < 95) {
                        //横屏，倒立横屏-根据自动旋转设置决定是否允许切换
                        if (isPortrait && isAutoRotateEnabled()) {
                            screenDegree = ORIENTATION_LANDSCAPE_RIGHT
                            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            isPortrait = false
                            KLog.i(TAG, "current screen degree 横屏1: $screenDegree")
                        } else if (isPortrait && !isAutoRotateEnabled()) {
                            KLog.i(TAG, "检测到横屏旋转，但系统锁定竖屏，跳过横屏1切换")
                        }
                    } else if (orientation > 135 && orientation < 225) {
                        //倒立竖屏,不做变化
                    } else if (orientation > 265 && orientation < 275) {
                        if (isPortrait && isAutoRotateEnabled()) {
                            screenDegree = ORIENTATION_LANDSCAPE_LEFT
                            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            isPortrait = false
                            KLog.i(TAG, "current screen degree 横屏2: $screenDegree")
                        } else if (isPortrait && !isAutoRotateEnabled()) {
                            KLog.i(TAG, "检测到横屏旋转，但系统锁定竖屏，跳过横屏2切换")
                        }
                    } else if ((orientation > 330 && orientation < 360 || orientation > 0 && orientation < 45)) {
                        if (!isPortrait) {
                            // For 500 ms after waitForOrientationReady a portrait reading is
                            // dropped, so a landscape state requested just before is not undone.
                            if (System.currentTimeMillis() < manualOrientationProtectUntil) {
                                KLog.i(TAG, "手动切屏保护期内，跳过竖屏重力切换")
                                return
                            }
                            screenDegree = ORIENTATION_PORTRAIT_TOP
                            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            isPortrait = true
                            KLog.i(TAG, "current screen degree 竖屏: $screenDegree")
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查系统是否开启了自动旋转设置
     * @return true-系统允许自动旋转，false-系统锁定了方向（竖屏）
     */
    private fun isAutoRotateEnabled(): Boolean {
        // Example: a successful read at t=10000 ms is reused for calls up to t=12999, and a call
        // at t=13000 reads the setting again.
        val currentTime = System.currentTimeMillis()

        // 如果缓存还在有效期内，直接返回缓存结果
        if (currentTime - lastAutoRotateCheck < autoRotateCacheInterval) {
            KLog.d(TAG, "使用缓存的Auto-rotate状态，其代表是否开启了自动旋转: $cachedAutoRotateEnabled")
            return cachedAutoRotateEnabled
        }

        return try {
            val autoRotateSetting = Settings.System.getInt(
                mContext.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            )
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; the default 0 treats a missing
            // setting as locked.
            val isEnabled = autoRotateSetting == 1
            cachedAutoRotateEnabled = isEnabled
            lastAutoRotateCheck = currentTime
            KLog.i(TAG, "更新Auto-rotate状态: $autoRotateSetting, 是否启用自动旋转: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            KLog.e(TAG, "获取系统Auto-rotate设置失败: ${e.message}")
            // 发生异常时，根据缓存历史决定返回值
            if (lastAutoRotateCheck > 0) {
                KLog.w(TAG, "读取失败，使用上次缓存值: $cachedAutoRotateEnabled")
                cachedAutoRotateEnabled
            } else {
                true // 默认允许旋转
            }
        }
    }

    fun setEnable(enable: Boolean) {
        this.mEnable = enable
    }

    /**
     * Stores the activity the handler will reorient and registers only the main listener; if no
     * sensor service was found, nothing is registered.
     */
    fun start(activity: Activity) {
        Log.d(TAG, "*******start orientation listener")
        mActivity = activity
        if (sm != null) {
            // 传感器的敏感度，敏感度越高，相应越快
            sm!!.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * Unregisters both listeners, whichever one is active; the activity reference stays set.
     */
    fun stop() {
        Log.d(TAG, "stop orientation listener")
        sm?.unregisterListener(listener)
        sm1?.unregisterListener(listener1)
    }

    /**
     * 销毁单例对象
     */
    fun destory() {
        // 重置缓存状态
        lastAutoRotateCheck = 0L
        cachedAutoRotateEnabled = true

        // Clearing mInstance makes the next init build a new instance, and clearing mActivity
        // makes the handler ignore later angle messages. Listener registration is left to stop.
        mInstance = null
        mActivity = null
    }

    /**
     * 强制刷新自动旋转状态缓存，用于系统设置发生变化时立即生效
     */
    fun refreshAutoRotateCache() {
        // With 0, currentTime minus lastAutoRotateCheck exceeds the 3000 ms window, so the next
        // check reads the system setting.
        lastAutoRotateCheck = 0L
        KLog.d(TAG, "强制刷新Auto-rotate缓存")
    }

    /**
     * Converts each accelerometer reading into a screen angle and posts it to rotateHandler as
     * message 888; it keeps no state between readings.
     */
    inner class OrientationSensorListener(private val rotateHandler: Handler?) :
        SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            var orientation = -1
            val _DATA_X = 0
            val _DATA_Y = 1
            val _DATA_Z = 2
            val x: Float = -event.values[_DATA_X]
            val y: Float = -event.values[_DATA_Y]
            val z: Float = -event.values[_DATA_Z]
            // The angle is used only when x²+y² is at least a quarter of z². Lying flat, raw (0,
            // 0, 9.8) gives 0 ≥ 96, which is false, so orientation stays -1.
            val magnitude = x * x + y * y
            // Don't trust the angle measurements if we are flat, unless we
            // think we should have an upside down orientation.
            if (magnitude * 4 >= z * z) {
                val oneEightyOverPi = 57.29577957855f
                // The angle is 90 minus the atan2 direction in degrees (57.2958 is 180/π). Raw
                // (9.8, 0, 0) gives x=-9.8 and atan2(0, -9.8)=180°, so the angle is -90,
                // normalized to 270; raw (-9.8, 0, 0) gives 0° and an angle of 90.
                var angle = 90 - Math.round(
                    atan2(-y.toDouble(), x.toDouble()).toFloat() *
                        oneEightyOverPi
                )
                // normalize to 0 - 359 range
                while (angle >= 360) {
                    angle -= 360
                }
                while (angle < 0) {
                    angle += 360
                }
                orientation = angle
            }
            if (rotateHandler != null) {
                // obtainMessage packs the angle into arg1, where the handler reads it.
                val msg = rotateHandler.obtainMessage(888, orientation, 0)
                msg?.sendToTarget()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    /**
     * The _DATA_* constants index event.values for listener1, and the ORIENTATION_* values are the
     * ones screenDegree takes.
     */
    companion object {
        private const val _DATA_X = 0
        private const val _DATA_Y = 1
        private const val _DATA_Z = 2
        const val ORIENTATION_PORTRAIT_TOP = 48 // 竖直方向，电池朝下
        const val ORIENTATION_LANDSCAPE_RIGHT =
            49 // 水平方向，电池口朝右
        const val ORIENTATION_LANDSCAPE_LEFT =
            50 // 水平方向，电池口朝左
        const val ORIENTATION_UNKNOWN = -1
        /**
         * Length of the window after waitForOrientationReady in which the handler drops portrait
         * readings.
         */
        private const val MANUAL_ORIENTATION_PROTECT_DURATION = 500L
        /**
         * Consecutive matching readings listener1 needs before it hands sensing back to the main
         * listener.
         */
        private const val ORIENTATION_READY_MATCH_COUNT = 4

        @Volatile
        private var mInstance: ScreenSwitchUtils? = null

        fun init(context: Context): ScreenSwitchUtils? {
            if (mInstance == null) synchronized(ScreenSwitchUtils::class.java) {
                if (mInstance == null) {
                    mInstance = ScreenSwitchUtils(context)
                }
            }
            return mInstance
        }
    }

    init {
        isPortrait = true
        Log.d(TAG, "*******init orientation listener")
        this.mContext = mContext
        // When the sensor service is absent, sm and sm1 stay null and each null-checked register
        // or unregister call on them is skipped.
        var sm = mContext.getSystemService(Context.SENSOR_SERVICE)
        if (sm != null) {
            this@ScreenSwitchUtils.sm = sm as SensorManager
        }
        this@ScreenSwitchUtils.sensor = this@ScreenSwitchUtils.sm?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // mHandler is declared above this block, so it is already built when the listener captures
        // it, since initializers run in textual order.
        listener = OrientationSensorListener(mHandler)

        sm = mContext.getSystemService(Context.SENSOR_SERVICE)
        if (sm != null) {
            sm1 = sm as SensorManager
        }
        sensor1 = sm1?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        listener1 = OrientationSensorListener1()
    }

    /**
     * Watches readings after a manual switch and hands control back to the main listener once the
     * device is held the way isPortrait says.
     */
    inner class OrientationSensorListener1 : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val x: Float = -event.values[_DATA_X]
            val y: Float = -event.values[_DATA_Y]
            val z: Float = -event.values[_DATA_Z]
            val magnitude = x * x + y * y
            // Don't trust the angle measurements if we are flat, unless we
            // think we should have an upside down orientation.
            if (magnitude * 4 >= z * z) {
                val oneEightyOverPi = 57.29577957855f
                var angle = 90 - Math.round(
                    atan2(-y.toDouble(), x.toDouble()).toFloat() *
                        oneEightyOverPi
                )
                // normalize to 0 - 359 range
                while (angle >= 360) {
                    angle -= 360
                }
                while (angle < 0) {
                    angle += 360
                }
                // These bands are wider than the handler's: landscape is 71–109 or 251–289, and
                // portrait is 316–359 or 1–44.
                val landscape =
                    angle > 70 && angle < 110 || angle > 250 && angle < 290
                val portrait =
                    angle > 315 && angle < 360 || angle > 0 && angle < 45
                // Example: after toggling to landscape, readings 88, 92, 275 and 90 reach the
                // count of 4, while a reading of 200 anywhere in between resets it to 0.
                val matched = if (this@ScreenSwitchUtils.isPortrait) portrait else landscape
                if (matched) {
                    orientationReadyMatchCount++
                } else {
                    orientationReadyMatchCount = 0
                }

                // Re-registers the main listener, unregisters this one and resets the count for
                // the next wait.
                if (orientationReadyMatchCount >= ORIENTATION_READY_MATCH_COUNT) {
                    if (sm != null) {
                        sm!!.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
                    }
                    if (sm1 != null) {
                        sm1!!.unregisterListener(listener1)
                    }
                    orientationReadyMatchCount = 0
                }
            } else {
                // A flat reading breaks the run, so the four matches must be consecutive tilted
                // readings.
                orientationReadyMatchCount = 0
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    /**
     * 切换屏幕方向
     */
    fun toggleScreen() {
        // Sensing moves to listener1 before the flip, so the main listener cannot switch the
        // screen back while the device is still held the old way. mActivity must already be set by
        // start or waitForOrientationReady, or the !! below throws.
        if (sm != null) {
            sm!!.unregisterListener(listener)
        }
        if (sm1 != null) {
            sm1!!.registerListener(listener1, sensor1, SensorManager.SENSOR_DELAY_UI)
        }

        // 只判断方向手机默认的方向，再根据状态进行切换
        if (isPortrait == true) {
            isPortrait = false
            // Requests a fixed LANDSCAPE or PORTRAIT, unlike the handler's SENSOR_LANDSCAPE, so
            // the sensor cannot pick the landscape side here.
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            isPortrait = true
            mActivity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Records the target without touching the activity, opens the 500 ms portrait-drop window and
     * restarts sensing with only listener1. The main listener returns once four readings match
     * targetPortrait.
     */
    fun waitForOrientationReady(activity: Activity, targetPortrait: Boolean) {
        Log.d(TAG, "waitForOrientationReady targetPortrait:$targetPortrait")
        mActivity = activity
        isPortrait = targetPortrait
        orientationReadyMatchCount = 0
        manualOrientationProtectUntil = System.currentTimeMillis() + MANUAL_ORIENTATION_PROTECT_DURATION

        sm?.unregisterListener(listener)
        sm1?.unregisterListener(listener1)

        if (sm1 != null) {
            sm1!!.registerListener(listener1, sensor1, SensorManager.SENSOR_DELAY_UI)
        }
    }



}
