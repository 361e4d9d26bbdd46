/*
 * Translates landscape video touches into pan-tilt and zoom commands through PlayManager.ptzCtrl,
 * with a fixed step scale of 16 and no speed, access type or enable settings. Single-finger drags
 * are measured from ACTION_DOWN to ACTION_UP. Pinches are measured by finger spacing when the
 * second finger lands and when one lifts. Taps and flings go to a DecoderGestureListener on the
 * same handler, and isZoomUp keeps the release that ends a pinch from also counting as a drag.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dallalix.lib_video.manager.PlayManager

class LandscapeTouchListener(    // 手势监听器
        context: Context?,
        handler: Handler?,
        winId : String) : View.OnTouchListener {
    private var mPreviousX = 0f
    private var mPreviousY = 0f
    private var mOldDistance = 0.0
    private var mNewDistance = 0.0
    private val ZOOM_FACTOR = 100
    private val STEP_DIVIDE = 16
    private var screenWidth = 0
    private var screenHeight = 0
    private var mLastPTZTime = 0L
    private var mDeviceId : String
    private var isNeedScale = false
    private var isZoomUp = false
    private val mDecoderGestureDetector: GestureDetector
    /**
     * Used here only for message 8 when a pinch closes; drag commands go straight to PlayManager.
     */
    private val mHandler : Handler?

    init {
        mDecoderGestureDetector = GestureDetector(context, DecoderGestureListener(handler))
        this.mDeviceId=winId
        mHandler = handler
    }

    /**
     * While width or height is still 0, the scaled step becomes infinite and is capped at 16.
     */
    fun setViewRealSize(screenWidth: Int, screenHeight: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
    }

    fun setDeviceId(deviceId : String){
        this.mDeviceId = deviceId
    }

    fun setNeedScale(needScale:Boolean){
        this.isNeedScale = needScale
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val pCount = event.pointerCount
        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> if (pCount == 1) {
                // Single finger
                mPreviousX = event.x
                mPreviousY = event.y
                // Clears the guard timestamp so it does not carry over from an earlier touch.
                mLastPTZTime = 0L
                mDecoderGestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (pCount <= 1) {
                    return true
                }

                // Multi-finger touch, start zoom gesture check.
                mOldDistance = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (pCount <= 1) {
                    return true
                }
                // Measured between pointer indices 0 and 1 as one finger lifts.
                mNewDistance = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                checkZoomGesture()
            }
            MotionEvent.ACTION_MOVE -> if (pCount == 1) {
                mDecoderGestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                // Releases within 500 ms of a command are skipped, and isZoomUp is not cleared on
                // this path.
                if (mLastPTZTime != 0L
                        && System.currentTimeMillis() - mLastPTZTime < 500) {
                    return true
                }
                if (!isZoomUp) {
                    if (pCount == 1) {
                        val upX = event.getX()
                        val upY = event.getY()
                        val deltaX = Math.abs(mPreviousX - upX)
                        val deltaY = Math.abs(mPreviousY - upY)
                        if (deltaX > deltaY) {
                            if (deltaX > 10) {
                                // Example: width 1280 and a 320 px drag give ceil(4.0) = 4. With
                                // isNeedScale, 4 * 16 / 9 = 7 by integer division, and 16 is the
                                // cap.
                                var delta_X = Math.ceil((deltaX * STEP_DIVIDE / screenWidth).toDouble()).toInt()
                                if (isNeedScale) {
                                    delta_X = delta_X * 16 / 9//按16:9比例校正
                                }
                                if (delta_X > STEP_DIVIDE) {
                                    delta_X = STEP_DIVIDE // 云台滑动范围最大MAX-STEP_DIVIDE
                                }
                                // A finger moving toward smaller x sends direction 4, otherwise 3.
                                if (mPreviousX - upX > 0) { //move left--->turn Right
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrl(delta_X, 4,mDeviceId!!) //move left
                                } else {          //move right--->turn Left
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrl(delta_X, 3,mDeviceId!!)//move right
                                }
                                mPreviousX = upX
                                mPreviousY = upY
                            }
                        } else {
                            if (deltaY > 8) {
                                // The vertical threshold is 8 px, against 10 for horizontal.
                                // Example: height 720 and a 180 px drag give a step of 4.
                                var delta_Y = Math.ceil((deltaY * STEP_DIVIDE / screenHeight).toDouble()).toInt()
                                if (delta_Y > STEP_DIVIDE) {
                                    delta_Y = STEP_DIVIDE
                                }
								 // A finger moving up sends 2, and moving down sends 1.
								 if (mPreviousY - upY > 0) {
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrl(delta_Y, 2, mDeviceId!!)
                                } else {
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrl(delta_Y, 1, mDeviceId!!)
                                }
                                mPreviousX = upX
                                mPreviousY = upY
                            }
                        }
                        // The release reaches the gesture detector only when it passed the 500 ms
                        // guard and did not end a pinch.
                        mDecoderGestureDetector.onTouchEvent(event)
                    }
                }
                isZoomUp = false
            }
            else -> {
            }
        }
        // Every path returns true, so the view keeps receiving the rest of each gesture.
        return true
    }

    /**
     * 计算两指分开距离
     */
    private fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Double {
        val distance = Math.sqrt(((pSx - pDx) * (pSx - pDx)
                + (pSy - pDy) * (pSy - pDy)).toDouble())
        return distance
    }

    private fun checkZoomGesture() {
        // A spacing change over 100 px zooms: shrinking sends message 8 and code 8, growing sends
        // code 7, and a smaller change only sets isZoomUp.
        if (mOldDistance - mNewDistance > ZOOM_FACTOR) {
            mHandler?.sendEmptyMessage(8) // 缩小
            PlayManager.getInstance().ptzCtrl( 5,8,mDeviceId) // 缩小
        } else if (mNewDistance - mOldDistance > ZOOM_FACTOR) {
            PlayManager.getInstance().ptzCtrl(5,7,mDeviceId) // 放大
        }
        isZoomUp = true
    }
}
