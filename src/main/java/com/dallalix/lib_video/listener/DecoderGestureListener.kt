/*
 * Turns single taps, double taps and flings recognised by a GestureDetector into empty messages on
 * the supplied Handler, identified only by message code. Each touch listener below owns one of
 * these and feeds it raw MotionEvents. The drag flags, set through startDrag, stopDrag and
 * resetDrag, decide which horizontal fling may still send a message. With a null handler every
 * callback only logs.
 */
package com.dallalix.lib_video.listener

import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import com.socks.library.KLog

class DecoderGestureListener constructor(handler:Handler? ): GestureDetector.SimpleOnGestureListener() {

    /** 左右上下拖动  */
    private var isRightDragged = false
    private var isLeftDragged = false
    private var isUpDragged = false
    private var isDownDragged = false
    private val TAG = "DecoderGestureListener"
    protected var mHandler : Handler? = null
    init {
        mHandler = handler
    }

    override fun onFling(eventDown: MotionEvent?, eventUp: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        KLog.i(TAG,"isLeftDragged~${isLeftDragged},isRightDragged:${isRightDragged}," +
                "velocityX~:${velocityX},velocityY:${velocityY} ")
        var downX: Float
        var downY: Float
        var upX: Float
        var upY: Float
        val distance: Float
        //检测移动方向
        if (eventDown == null) {
            return super.onFling(eventDown, eventUp, velocityX, velocityY)
        }
        downX = eventDown.x
        downY = eventDown.y
        upX = eventUp.x
        upY = eventUp.y
        // 判断滑动方向，向左向右向上向下划动
        if (Math.abs(velocityX) > Math.abs(velocityY)) {  // 横向滑动
            KLog.i(TAG,"downX:${downX} , upX:${upX} ~")
            // A fling is horizontal when its x speed beats its y speed. It then needs an x speed
            // above MIN_DISTANCE, which GestureDetector reports in pixels per second, and more
            // than 120 px of travel.
            if (Math.abs(velocityX) > MIN_DISTANCE){
                distance = downX-upX
                KLog.i(TAG,"fling~distance:${Math.abs(distance)} ~MIN_DISTANCE:${MIN_DISTANCE},isRightDragged:${isRightDragged}," +
                        "isLeftDragged:${isLeftDragged}")
                // Example: down x=600 and up x=400 give distance 200, which sends 33333 unless
                // isRightDragged is set. Down 400 and up 600 send 44444 unless isLeftDragged is
                // set.
                if (distance > MIN_DISTANCE  && !isRightDragged) { // 向右滑动
                    KLog.i(TAG,"fling right!downX:${downX},upX:${upX}")
                    if (null != mHandler) {
                        mHandler!!.sendEmptyMessage(33333)
                    }
                } else if (upX - downX > MIN_DISTANCE  && !isLeftDragged) { // 向左滑动
                    KLog.i(TAG,"fling left!downX:${downX},upX:${upX}")
                    if (null != mHandler) {
                        mHandler!!.sendEmptyMessage(44444)
                    }
                }
            }

        } else if (Math.abs(velocityY) > MIN_VELOCITY) {  // 纵向滑动
            // MIN_VELOCITY is 0, so any y speed qualifies. A move of more than 120 px upward sends
            // 55555, and downward sends 66666.
            if (downY - upY > MIN_DISTANCE) {
                if (null != mHandler) {
                    mHandler!!.sendEmptyMessage(55555)
                }
            } else if (upY - downY > MIN_DISTANCE) {
                if (null != mHandler) {
                    mHandler!!.sendEmptyMessage(66666)
                }
            }
        }
        return super.onFling(eventDown, eventUp, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        KLog.i(TAG,"onSingleTapConfirmed!${mHandler}")
        if (null != mHandler){
            mHandler!!.sendEmptyMessage(88888)
        }
        return super.onSingleTapConfirmed(event)
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // onDoubleTapEvent also sees the second tap's down and moves, so sending only on ACTION_UP
        // gives one 77777 per double tap.
        if (e.action == MotionEvent.ACTION_UP) {//松手
            if (null != mHandler){
                mHandler!!.sendEmptyMessage(77777)
            }
        }
        return super.onDoubleTapEvent(e)
    }

    fun startDrag() {
        KLog.i(TAG,"startDrag()~isLeft:isLeft")
        // Blocks both horizontal fling messages until stopDrag or resetDrag runs.
        isLeftDragged = true
        isRightDragged = true
    }

    fun stopDrag(isLeft: Boolean) {
        KLog.i(TAG,"stopDrag()~isLeft：${isLeft}")
        // stopDrag(true) allows only the fling ending to the right (44444); stopDrag(false) allows
        // only the one ending to the left (33333).
        isLeftDragged = !isLeft//true 点击向左拉
        isRightDragged = isLeft//true 点击想右拉
    }

    fun resetDrag() {
        KLog.i(TAG,"resetDrag()~")
        isLeftDragged = false
        isRightDragged = false
        isUpDragged = false
        isDownDragged = false
    }

    companion object {
        const val MIN_DISTANCE = 120
        const val MIN_VELOCITY = 0
    }


}
