/*
 * Sorts single-finger scrolls on a video player into one mode per gesture and forwards them to a
 * listener. The first scroll step that moves past the touch slop fixes the mode. A horizontal step
 * selects progress, and a vertical step selects brightness on the left half or volume on the right
 * half. Later steps go to the matching listener method with the raw distances. onDown resets the
 * mode for each gesture, setPlayerSize supplies the width used for the left/right split, and the
 * caller's setMultiTouch flag suspends sorting.
 */
package com.teldatro.train.player.helper

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 播放器帮助类
 */
class VideoControlHelper : GestureDetector.SimpleOnGestureListener {
    private var mListener: OnPlayerGestureListener? = null

    /**
     * 用于判断首次滑动时是在View的左半部分还是右半部分
     */
    private var mPlayerWidth = 0
    private var mPlayerHeight = 0

    /**
     * 是否是多点触控
     */
    private var isMultiTouch = false
    /**
     * Set only by the context constructor; it stays 0 otherwise.
     */
    private var mTouchSlop = 0
    private var mGestureMode = GestureMode.NONE

    /**
     * With this constructor mListener stays null, so gestures are sorted but nothing is reported.
     */
    constructor()
    constructor(context: Context, listener: OnPlayerGestureListener?) : this() {
        mListener = listener
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    fun setPlayerSize(width: Int, height: Int) {
        mPlayerWidth = width
        mPlayerHeight = height
    }

    fun getGestureMode(): GestureMode {
        return mGestureMode
    }

    fun setMultiTouch(multiTouch: Boolean) {
        isMultiTouch = multiTouch
    }

    override fun onDown(e: MotionEvent): Boolean {
        mGestureMode = GestureMode.NONE
        mListener?.onDown(e)
        // Returning true claims the gesture, so GestureDetector keeps delivering scroll and tap
        // events.
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // While multi-touch is set the mode is cleared, so a later single-finger scroll must pass
        // the slop again.
        if (isMultiTouch) {
            mGestureMode = GestureMode.NONE
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
        if (mGestureMode == GestureMode.NONE) {
            // distanceX is the step since the previous onScroll, not the distance from the down
            // point, so a slow drag can stay in NONE. Horizontal wins when both axes pass the
            // slop. The step that sets the mode is not forwarded itself.
            if (abs(distanceX) > mTouchSlop) {
                mGestureMode = GestureMode.PROGRESS
            } else if (abs(distanceY) > mTouchSlop) {
                // Uses integer halving, so a width of 1080 splits at 540 and e1.x 300 gives
                // BRIGHTNESS. If the width was never set (0) or e1 is null, VOLUME is chosen.
                mGestureMode = if (e1 != null && e1.x < mPlayerWidth / 2) {
                    GestureMode.BRIGHTNESS
                } else {
                    GestureMode.VOLUME
                }
            }
        } else if (mGestureMode == GestureMode.PROGRESS) {
            mListener?.onGestureProgress(e1, e2, distanceX, distanceY)
        } else if (mGestureMode == GestureMode.BRIGHTNESS) {
            mListener?.onGestureBrightness(e1, e2, distanceX, distanceY)
        } else if (mGestureMode == GestureMode.VOLUME) {
            mListener?.onGestureVolume(e1, e2, distanceX, distanceY)
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        mListener?.onGestureSingleTap(e)
        // Returns the superclass result rather than claiming the tap.
        return super.onSingleTapConfirmed(e)
    }

    interface OnPlayerGestureListener {
        fun onGestureSingleTap(e: MotionEvent)
        fun onGestureVolume(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)
        fun onGestureBrightness(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)
        fun onDown(e: MotionEvent)
        fun onGestureProgress(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)
    }

    enum class GestureMode {
        NONE, BRIGHTNESS, VOLUME, PROGRESS
    }
}
