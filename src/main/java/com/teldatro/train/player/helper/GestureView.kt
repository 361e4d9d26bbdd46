/*
 * Turns touches on a player surface into seek, volume, brightness, single-tap and pinch-zoom
 * callbacks. onTouch routes single-finger events to a GestureDetector whose listener is a
 * VideoControlHelper, and that helper is built with the inner VideoController as its
 * OnPlayerGestureListener. VideoController applies volume and brightness itself and reports
 * results through GestureListener. Two-finger events skip the detector and are turned into a zoom
 * scale in onTouch. Each drag is computed from baselines captured in VideoController.onDown plus
 * the offset between the two events it receives; the distanceX and distanceY arguments go unused.
 */
package com.teldatro.train.player.helper

import android.content.Context
import android.graphics.PointF
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class GestureView : View, View.OnTouchListener {

    /**
     * Both are created in init, which every constructor calls, so they exist before any touch
     * arrives.
     */
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mGestureHelper: VideoControlHelper
    /**
     * When false, dispatchTouchEvent and onTouch return false and the drag callbacks do nothing.
     */
    private var mGestureEnable = true

    private var mGestureListener: GestureListener? = null
    private var mAudioManager: AudioManager? = null
    private var mWindow: Window? = null
    /**
     * Baselines refreshed by VideoController.onDown on a single-finger down while a listener is
     * set; the drag handlers compute from these rather than from live player state.
     */
    private var mDuration = 0
    private var mMaxVolume = 0
    private var mOldVolume = 0
    private var mOldProgress = 0
    /**
     * Last clamped seek target, sent once more through onGestureProgressUp when the finger lifts.
     */
    private var mNewProgress = 0
    private var mOldBrightness = 0f


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    private fun init() {

        mGestureHelper = VideoControlHelper(context, VideoController())
        mGestureDetector = GestureDetector(context, mGestureHelper)
        // Deferred so width and height are measured before they reach the helper; the size is
        // passed only here.
        post {

            mGestureHelper.setPlayerSize(width,height)
        }
        // The view is its own touch listener, so onTouch runs inside super.dispatchTouchEvent and
        // only when gestures are enabled.
        setOnTouchListener(this)
    }

    /**
     * On down, the parent is barred from intercepting the rest of the gesture so a scrolling
     * container cannot take over a drag; up or cancel lifts the bar.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (mGestureEnable) {
            //设置父控件不能拦截子控件
            when (event.action) {
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            super.dispatchTouchEvent(event)
        } else {
            false
        }

    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (mGestureEnable) {
            // A null event is reported as consumed without any processing.
            if (event == null) return true
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A fresh single-finger down clears the flag left over from an earlier pinch.
                    if (event.pointerCount == 1) {
                        isMultiTouch = false
                        mGestureHelper.setMultiTouch(false)
                        return mGestureDetector.onTouchEvent(event)
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the second finger starts a pinch; a third finger is ignored. The zoom
                    // centre is fixed at this midpoint for the whole pinch.
                    if (event.pointerCount == 2) {
                        isMultiTouch = true
                        startPoint.set(event.getX(0), event.getY(0))
                        endPoint.set(event.getX(1), event.getY(1))
                        centerPointF.set(
                            (startPoint.x + endPoint.x) / 2,
                            (startPoint.y + endPoint.y) / 2
                        )
                        mGestureHelper.setMultiTouch(true)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: scale 1 with a span of 200 px growing to 250 px gives scale 1.25,
                    // passed with the fixed centre.
                    if (isMultiTouch && event.pointerCount == 2) {
                        val startLength = sqrt(
                            ((endPoint.x - startPoint.x) * (endPoint.x - startPoint.x) +
                                    (endPoint.y - startPoint.y) * (endPoint.y - startPoint.y)).toDouble()
                        ).toFloat()
                        val endLength = sqrt(
                            ((event.getX(1) - event.getX(0)) * (event.getX(1) - event.getX(0)) +
                                    (event.getY(1) - event.getY(0)) * (event.getY(1) - event.getY(0))).toDouble()
                        ).toFloat()
                        // The reference span is captured at the second finger's down and updated
                        // on each move, so each move multiplies only the change since the last
                        // move into scale. Scale carries over between pinches because nothing
                        // shown resets it.
                        scale *= endLength / startLength
                        startPoint.set(event.getX(0), event.getY(0))
                        endPoint.set(event.getX(1), event.getY(1))
                        // Clamped after multiplying, so 1.6 × 1.5 = 2.4 is reported as 2, and
                        // shrinking never goes below 1.
                        scale = max(1f, min(scale, 2f))
                        mGestureListener?.onGestureScale(scale, centerPointF.x, centerPointF.y)
                        return true
                    } else if (!isMultiTouch || event.pointerCount != 2) {
                        mGestureDetector.onTouchEvent(event)
                        return true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // if has multiTouch,return true. avoid has hold finger,but can't drag and zoom view
                    if (!isMultiTouch && event.pointerCount == 1) {
                        // The mode is read before the detector handles the up, so it reflects the
                        // drag that just ended.
                        val gestureMode = mGestureHelper.getGestureMode()
                        if (gestureMode === VideoControlHelper.GestureMode.PROGRESS) {
                            mGestureListener?.onGestureProgressUp(mNewProgress, mDuration)
                        }
                        if (gestureMode === VideoControlHelper.GestureMode.PROGRESS || gestureMode === VideoControlHelper.GestureMode.BRIGHTNESS || gestureMode === VideoControlHelper.GestureMode.VOLUME) {
                            // 滑动手势结束时通知外界
                            mGestureListener?.onScrollGestureEnd()
                        }
                        mGestureDetector.onTouchEvent(event)
                    }
                }
            }
            // Every other action is reported as consumed.
            true
        } else {
            false
        }
    }


    /**
     * Pinch state shared with VideoController, whose drag handlers do nothing while isMultiTouch
     * is true.
     */
    private var isMultiTouch = false
    private val startPoint = PointF()
    private val endPoint = PointF()
    private val centerPointF = PointF()
    private var scale = 1f


    fun setGestureEnable(gestureEnable: Boolean) {
        mGestureEnable = gestureEnable
    }

    fun setGestureListener(gestureListener: GestureListener?) {
        mGestureListener = gestureListener
    }


    /**
     * The three getters are read on each down to set the drag baselines; the on* methods receive
     * the computed values.
     */
    interface GestureListener {

        fun getDuration(): Int
        fun getCurrentProgress(): Int
        fun getWindow(): Window?
        fun onGestureSingleTap()
        fun onGestureProgress(progress: Int, duration: Int)
        fun onGestureVolume(volume: Int, maxVolume: Int)
        fun onGestureBrightness(brightness: Float)
        fun onGestureProgressUp(progress: Int, duration: Int)
        fun onGestureScale(scale: Float, centerX: Float, centerY: Float)

        /**
         * 告诉外界,手势滑动结束了,外界可以干一些事
         */
        fun onScrollGestureEnd()
    }


    inner class VideoController : VideoControlHelper.OnPlayerGestureListener {

        /**
         * Example: starting brightness 0.5, a finger moving up by a quarter of the view height
         * gives 0.5 + 2 × 0.25 = 1.0, so half the height covers the full 0 to 1 range.
         */
        override fun onGestureBrightness(
            event1: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ) {
            if (mGestureEnable) {
                if (!isMultiTouch && mGestureListener != null) {
                    var brightness =
                        mOldBrightness + 2 * ((event1?.y ?: 0f) - event2.y) / height
                    brightness = max(0f, min(brightness, 1f))
                    // Without a window the value is still reported but not applied to the screen.
                    if (mWindow != null) {
                        val params = mWindow?.attributes
                        params?.screenBrightness = brightness
                        mWindow?.attributes = params
                    }
                    mGestureListener?.onGestureBrightness(brightness)
                }
            }

        }

        /**
         * Example: max 15, start 5, moving up a third of the height gives 5 + 15 × 2 × (1/3) = 15;
         * toInt truncates toward zero before clamping to 0..max.
         */
        override fun onGestureVolume(
            event1: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ) {
            if (mGestureEnable) {
                if (!isMultiTouch && mGestureListener != null) {
                    var volume = (mOldVolume + mMaxVolume * 2 * ((event1?.y ?: 0f) - event2.y) / height).toInt()
                    volume = max(0, volume)
                    volume = min(mMaxVolume, volume)
                    mAudioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        volume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                    )
                    mGestureListener?.onGestureVolume(volume, mMaxVolume)
                }
            }

        }

        /**
         * Example: duration 600, start 100, so g = min(300, 500) = 300; dragging right by half the
         * width gives 100 + 150 = 250.
         */
        override fun onGestureProgress(
            e: MotionEvent?,
            event: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ) {
            if (mGestureEnable) {
                if (!isMultiTouch) {
                    if (mGestureListener != null) {
                        // Fetched again here when onDown obtained 0.
                        if (mDuration == 0) {
                            mDuration = mGestureListener?.getDuration() ?: 0
                        }
                        // With a null start event mNewProgress keeps its previous value and is
                        // only re-clamped.
                        e?.let {
                            // 一次滑动满屏宽时的最大调整量：时长一半与剩余时长中的较小者
                            val g = (mDuration / 2).coerceAtMost(mDuration - mOldProgress)
                            var seconds: Float = (mOldProgress + g * (event.x - e.x) / width)
                            mNewProgress = seconds.toInt()
                        }
                        if (mNewProgress > mDuration) {
                            mNewProgress = mDuration
                        } else if (mNewProgress < 0) {
                            mNewProgress = 0
                        }
                        mGestureListener?.onGestureProgress(mNewProgress, mDuration)
                    }
                }
            }
        }

        /**
         * Snapshots volume, duration, progress and brightness for the drag that follows; nothing
         * is captured without a listener.
         */
        override fun onDown(
            e: MotionEvent
        ) {
            if (mGestureEnable) {
                if (!isMultiTouch) {
                    mGestureListener?.let {
                        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        mAudioManager?.let { manager ->
                            mMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            mOldVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                        mDuration = mGestureListener?.getDuration() ?: 0
                        mOldProgress = mGestureListener?.getCurrentProgress() ?: 0

                        mWindow = mGestureListener?.getWindow()
                        if (mWindow != null) {
                            mOldBrightness = mWindow?.attributes?.screenBrightness ?: 0f
                            // -1 is the window's "follow system brightness" value, so drags start
                            // from the middle of the range instead.
                            if (mOldBrightness == -1f) {
                                mOldBrightness = 0.5f
                            }
                        }
                    }
                }
            }
        }

        /**
         * Forwarded without checking mGestureEnable or isMultiTouch.
         */
        override fun onGestureSingleTap(e: MotionEvent) {
           mGestureListener?.onGestureSingleTap()
        }
    }
}
