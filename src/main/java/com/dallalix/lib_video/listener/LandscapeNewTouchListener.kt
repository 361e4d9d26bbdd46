/*
 * Converts touches on a landscape video view into camera pan-tilt and zoom commands sent through
 * PlayManager, while taps and flings go to a DecoderGestureListener that shares the same handler.
 * A one-finger drag is measured only between ACTION_DOWN and ACTION_UP. The larger axis picks the
 * direction, and the distance, scaled by view size, access type, NVR type and ptzSpeed, becomes a
 * step count. A pinch compares finger spacing when the second finger lands and when one lifts, and
 * isZoomUp then keeps the closing ACTION_UP from counting as a drag. The view size comes only from
 * setViewRealSize; while it is 0, the scaled step becomes infinite and is clamped to the maximum.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dallalix.lib_video.manager.PlayManager
import com.socks.library.KLog

class LandscapeNewTouchListener(    // 手势监听器
        context: Context?,
        handler: Handler?,
        winId : String?) : View.OnTouchListener {
    private var mPreviousX = 0f
    private var mPreviousY = 0f
    private var mOldDistance = 0.0
    private var mNewDistance = 0.0
    private val ZOOM_FACTOR = 100
    private val STEP_DIVIDE = 16
    private val STEP_DIVIDE_ONSIF = 15
    private val STEP_DIVIDE_ONVIF_v7 = 13
    private val STEP_DIVIDE_VSIF_ONE_SCREEN = 16
    private val STEP_DIVIDE_VSIF = 63
    private var screenWidth = 0
    private var screenHeight = 0
    private var mLastPTZTime = 0L
    private var mDeviceId : String?
    private var isNeedScale = false
    private var isZoomUp = false
    private val mDecoderGestureDetector: GestureDetector
    private var mHandler : Handler?  = null

    private var accessType = 0

    private var mNVRType = 0

    /**
     * Multiplier on every drag step, set only by setPtzSpeed to 0.7, 1.0 or 1.7. Speed codes other
     * than the three PTZ_SPEED constants leave it unchanged.
     */
    var ptzSpeed = 1f //云台操作速度基准
        private set
    private val SPEED_STEP_FAST = 0.7f
    private val SPEED_STEP = 0.3f

    /**
     * When false, onTouch sends no PTZ command and every event goes only to the gesture detector.
     */
    var isPtzEnable = true     //可点击PTZ velocity
        get() = field
        set(enable) {
            field = enable
        }

    /**
     * When false, pinches are ignored. Because isZoomUp then stays false, the last finger's
     * ACTION_UP is treated as a drag measured from the first finger's down point.
     */
    var isPtzZoomEnable = true  //可点击PTZ放大缩小
        get() = field
        set(enable) {
            field = enable
        }

    init {
        KLog.i(TAG, "LandscapeNewTouchListener() instance new success !~${handler}")
        mDecoderGestureDetector = GestureDetector(context, DecoderGestureListener(handler))
        this.mDeviceId=winId
        mHandler = handler
    }

    fun setPtzSpeed(speed: Int) {
        KLog.i(TAG, "setPtzSpeed(int speed)${speed}")
        when(speed) {
            PTZ_SPEED_LOW -> ptzSpeed =  (1 - SPEED_STEP) //低速
            PTZ_SPEED_MIDDLE ->  ptzSpeed = 1.0f
            PTZ_SPEED_HIGH -> ptzSpeed = (1 + SPEED_STEP_FAST)
        }
        KLog.i(TAG, "setPtzSpeed(int speed) #mPTZSpeed ${ptzSpeed}")
    }

    fun setViewRealSize(screenWidth: Int, screenHeight: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
    }

    /**
     * accessType also picks the step scale in ACTION_UP and is passed to every ptzCtrlStart call.
     */
    fun setDeviceId(deviceId : String,accessType:Int){
        this.mDeviceId = deviceId
        this.accessType = accessType
    }

    fun setNVRType(nvrType : Int){
        this.mNVRType = nvrType
    }

    fun setNeedScale(needScale:Boolean){
        this.isNeedScale = needScale
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        KLog.i(TAG,"onTouch~: ${isPtzEnable}")
        if (!isPtzEnable) {
            mDecoderGestureDetector.onTouchEvent(event)
            return true
        }
        val pCount = event.pointerCount
        val action = event.action
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> if (pCount == 1) {
                KLog.i(TAG, "ACTION_DOWN~")
                // Single finger
                mPreviousX = event.x
                mPreviousY = event.y
                // Clears the timestamp so the 500 ms guard in ACTION_UP does not carry over from
                // an earlier touch.
                mLastPTZTime = 0L
                mDecoderGestureDetector.onTouchEvent(event)
                // With access type 2, a new touch cancels the delayed 22222 posted by the previous
                // drag.
                if (accessType == 2) {
                    if (mHandler != null) {
                        mHandler!!.removeMessages(22222)
                    }
                }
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
                if (!isPtzZoomEnable) {
                    return true
                }
                // Spacing is measured between pointer indices 0 and 1 at the moment one finger
                // lifts, and that includes the lifting finger.
                mNewDistance = getDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                checkZoomGesture()
            }
            MotionEvent.ACTION_MOVE -> if (pCount == 1) {
                mDecoderGestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                KLog.i(TAG, "ACTION_UP~ mLastPTZTime ${mLastPTZTime} , time period :${System.currentTimeMillis() - mLastPTZTime} ")
                // Skips a release that comes less than 500 ms after a command. This path also
                // leaves isZoomUp as it was.
                if (mLastPTZTime != 0L && System.currentTimeMillis() - mLastPTZTime < 500L) {
                    return true
                }
                if (!isZoomUp) {
                    //按接入类型和NVR类型选择云台滑动步长
                    val STEP_DIVIDE = if (accessType == 1) {
                        if(mNVRType == 2)
                            STEP_DIVIDE_VSIF_ONE_SCREEN
                        else
                            STEP_DIVIDE_VSIF / 2
                    }else{
                        if(mNVRType == 2)
                            STEP_DIVIDE_ONVIF_v7
                        else
                            STEP_DIVIDE_ONSIF
                    }

                    if (pCount == 1) {
                        val upX = event.getX()
                        val upY = event.getY()
                        val deltaX = Math.abs(mPreviousX - upX)
                        val deltaY = Math.abs(mPreviousY - upY)
                        KLog.i(TAG," deltaX ${deltaX} , deltaY:${deltaY} ")
                        if (deltaX > deltaY) {
                            if (deltaX > 10) {
                                // Example: width 1920, a 480 px drag, scale 31 and ptzSpeed 1.0
                                // give ceil(7.75) = 8. With isNeedScale, 8 * 16 / 9 = 14 by
                                // integer division, which is under the cap of 31.
                                var delta_X = Math.ceil((deltaX * STEP_DIVIDE * ptzSpeed / screenWidth).toDouble()).toInt()
                                if (isNeedScale) {
                                    delta_X = delta_X * 16 / 9//按16:9比例校正
                                }
                                if (delta_X > STEP_DIVIDE) {
                                    delta_X = STEP_DIVIDE // 云台滑动范围最大MAX-STEP_DIVIDE
                                }
                                // Either branch stamps mLastPTZTime to arm the 500 ms guard. A
                                // finger moving toward smaller x sends direction 4, otherwise 3.
                                if (mPreviousX - upX > 0) { //move left--->turn Right
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrlStart(delta_X, 4, mDeviceId,accessType)
                                } else {          //move right--->turn Left
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrlStart(delta_X, 3,mDeviceId,accessType)//move right
                                }
                                mPreviousX = upX
                                mPreviousY = upY
                            }
                            //500ms后测试是否可下发停止命令
                            if(mNVRType == 2 && accessType == 1){
                                // A 22222 is posted 500 ms later on every horizontal release,
                                // whether or not a command was sent.
                                if(null != mHandler){
                                    mHandler?.sendEmptyMessageDelayed(22222, 500L)
                                }
                            }else{
                                if(null != mHandler){
                                    mHandler?.sendEmptyMessageDelayed(22222, 500L)
                                }
                            }
                        } else {
                            // Vertical drags need more than 8 px, scale by screenHeight and get no
                            // 16:9 correction.
                            if (deltaY > 8) {
                                // Example: height 1080, a 200 px drag, scale 15 and ptzSpeed 1.7
                                // give ceil(4.72) = 5.
                                var delta_Y = Math.ceil((deltaY * STEP_DIVIDE * ptzSpeed/ screenHeight).toDouble()).toInt()
                                if (delta_Y > STEP_DIVIDE) {
                                    delta_Y = STEP_DIVIDE
                                }
								// A finger moving up, with y shrinking, sends direction 2; moving
								// down sends 1.
								if (mPreviousY - upY > 0) {
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrlStart(delta_Y, 2, mDeviceId,accessType)
                                } else {
                                    mLastPTZTime = System.currentTimeMillis()
                                    PlayManager.getInstance().ptzCtrlStart(delta_Y, 1, mDeviceId,accessType)
                                }
                                mPreviousX = upX
                                mPreviousY = upY
                            }
                            //500ms后测试是否可下发停止命令
                            if (null != mHandler){
                                mHandler?.sendEmptyMessageDelayed(22222, 500L) }
                        }
                        // The detector receives the release only here, after the one-finger drag
                        // was evaluated, so its fling and tap callbacks still fire after a PTZ
                        // command.
                        mDecoderGestureDetector.onTouchEvent(event)
                    }
                }
                // Cleared after every release that passes the 500 ms guard, so only the release
                // that ends a pinch is skipped.
                isZoomUp = false
            }
            else -> {
            }
        }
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
        // A spacing change over 100 px zooms. Old 300 and new 150 send code 8; old 150 and new 300
        // send code 7; smaller changes send no zoom command.
        if (mOldDistance - mNewDistance > ZOOM_FACTOR) {
            Handler().sendEmptyMessage(8) // 缩小
            PlayManager.getInstance().ptzCtrl( 5,8,mDeviceId) // 缩小
        } else if (mNewDistance - mOldDistance > ZOOM_FACTOR) {
            PlayManager.getInstance().ptzCtrl(5,7,mDeviceId) // 放大
        }
        if (mHandler != null) {
            // Posted 750 ms later after every pinch, even one too small to send a zoom command.
            mHandler!!.sendEmptyMessageDelayed(22223, 750)
        }
        isZoomUp = true
    }

    companion object {
        private val TAG : String = "LandscapeNewTouchListener"
        const val PTZ_SPEED_LOW = 0
        const val PTZ_SPEED_MIDDLE = 1
        const val PTZ_SPEED_HIGH = 2
    }
}
