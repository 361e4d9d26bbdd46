/*
 * Turns the touch events of one play window into window-level listener callbacks and player
 * actions: two-finger zoom, one-finger translation, a long press with a direction, single tap and
 * double tap. onTouch sees every event first. It runs the pinch zoom itself, queues a delayed
 * long-press message through GestureHandler, and passes the other events to a platform
 * GestureDetector whose listener turns scrolls into translation calls and taps into callbacks. The
 * flags bLongPress, bFlingBegin and bFlingDealFlag are shared by these paths so that the move,
 * release and cancel branches send an end callback only after its begin.
 */
package com.lorreno.opensdk.base.gesture

import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.lorreno.common.log.LCLogger
import com.lorreno.opensdk.base.BasePlayProxy
import com.lorreno.opensdk.base.LCOpenSDK_TouchListener
import kotlin.math.abs

/**
 * winID is passed back in each listener callback so one listener can tell windows apart, and
 * basePlayProxy receives the zoom and translation calls.
 */
class CustomGestureDetector constructor(val winID: Int, private val basePlayProxy: BasePlayProxy<*>) : View.OnTouchListener {

    companion object {
        /**
         * Values for mode; onTouch only switches between NONE and ZOOM.
         */
        const val NONE = 0
        const val DRAG = 1 // 移动
        const val ZOOM = 2 // 缩放
        private const val longClickMSG_ID = 1
        /**
         * getDirection uses these two only as pixel thresholds on the press offset from the view
         * centre.
         */
        private const val FLING_MIN_DISTANCE = 35
        private const val FLING_MIN_VELOCITY = 15
    }

    /**
     * Raw screen coordinates of the down that queued the long press; the move threshold and the
     * release test measure from here, and the long-press begin reports them.
     */
    var mDownX = 0f
    var mDownY = 0f
    /**
     * View-local coordinates of the same down, used to pick the long-press direction.
     */
    private var mDownLocalX = 0f
    private var mDownLocalY = 0f

    /**
     * Created on first use, so the no-argument Handler binds to the looper of the thread that
     * handles touches.
     */
    private val mLongMsg: Handler by lazy {
        GestureHandler(this)
    }
    private val mGestureDetector: GestureDetector by lazy {
        GestureDetector(LCGestureDetector())
    }

    var bLongPress = false
    internal var touchListener: LCOpenSDK_TouchListener?=null
    var bFlingBegin = false

    var bFlingDealFlag = false
    private var mode = NONE

    /**
     * startDist is the finger spacing when the second finger lands; endDist is the latest spacing
     * during the pinch.
     */
    private var startDist = 0f
    private var endDist = 0f

    /**
     * 当前的缩放值
     */
    private var currentScale = 1F

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return true
        LCLogger.e("onTouch", "event.action:${event.action},${event.action and MotionEvent.ACTION_MASK}")
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger cancels any pending long press and starts a zoom, and this event
                // does not reach the gesture detector.
                if (event.pointerCount > 1) {
                    LCLogger.e("removeMessages", "ACTION_DOWN")
                    mLongMsg.removeMessages(longClickMSG_ID)
                    mode = ZOOM
                    startDist = spacing(event)
                    return true
                } else if (!mLongMsg.hasMessages(longClickMSG_ID)) {
                    val handle = Message()
                    handle.what = longClickMSG_ID
                    handle.obj = view
                    // The long press fires after 450 ms unless a move, a second finger, a release or a cancel
                    // removes it first. It is queued only when none is pending, so a repeated down
                    // neither restarts the timer nor overwrites the down point.
                    mLongMsg.sendMessageDelayed(handle, (300 * 1.5).toLong())
                    LCLogger.e("removeMessages", "sendMessageDelayed")
                    mDownX = event.rawX
                    mDownY = event.rawY
                    mDownLocalX = event.x
                    mDownLocalY = event.y
                }
                // A repeated down while a long press is pending still reaches the detector.
                mGestureDetector.onTouchEvent(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (mode == ZOOM) {
                    // Resetting to 1 lets the next pinch start again from a ratio of 1.
                    currentScale = 1F
                    mode = NONE
                } else {
                    mGestureDetector.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                LCLogger.e("ACTION_MOVE", "ACTION_MOVE:$bLongPress")
                // Every move is reported to the listener, before any distance threshold.
                touchListener?.onWindowMove(winID, event.rawX, event.rawY)
                if (isMoving(event)) {
                    if (mLongMsg.hasMessages(longClickMSG_ID) || bLongPress) {
                        LCLogger.e("removeMessages", "ACTION_MOVE:$bLongPress")
                        mLongMsg.removeMessages(longClickMSG_ID)
                        if (bLongPress) {
                            bLongPress = false
                            touchListener?.onWindowLongPressEnd(winID)
                        }
                    }
                }
                //缩放中只剩一个手指时退出缩放，不触发缩放
                if (event.pointerCount == 1 && mode == ZOOM) {
                    mode = NONE
                    return true
                }

                // The proxy gets the change since the last step, not the total: startDist 200 then
                // spacing 300 gives doScale(1.5) and currentScale 1.5; a next spacing of 330 gives
                // 1.65 / 1.5 = doScale(1.1).
                if (mode == ZOOM) {
                    endDist = spacing(event)
                    val scaleTemp = (endDist / startDist)
                    //相对当前缩放值的增量
                    val scale = scaleTemp / currentScale
                    basePlayProxy.doScale(scale)
                    currentScale = scaleTemp
                } else {
                    mGestureDetector.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release always cancels a pending long press and ends any long press or
                // translation in progress.
                mLongMsg.removeMessages(longClickMSG_ID)
                if (bLongPress) {
                    bLongPress = false
                    touchListener?.onWindowLongPressEnd(winID)
                }
                doFlingEnd()
                // A release more than 10 px from the down point on either axis counts as a drag
                // and skips the detector, so no tap fires; down (100,100), up (105,112) gives dy
                // 12 and onWindowActionUp.
                if (event.rawX - mDownX > 10 || event.rawY - mDownY > 10 || mDownX - event.rawX > 10 || mDownY - event.rawY > 10) {
                    touchListener?.onWindowActionUp(winID)
                } else {
                    mGestureDetector.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mLongMsg.hasMessages(longClickMSG_ID) || bLongPress) {
                    LCLogger.e("removeMessages", "ACTION_UP:$bLongPress")
                    mLongMsg.removeMessages(longClickMSG_ID)
                    if (bLongPress) {
                        bLongPress = false
                        touchListener?.onWindowLongPressEnd(winID)
                    }
                }
                // Translation end is sent only if a translation began.
                if (bFlingDealFlag) {
                    doFlingEnd()
                    bFlingDealFlag = false
                }
                mGestureDetector.onTouchEvent(event)
            }
            else -> {
                mGestureDetector.onTouchEvent(event)
            }
        }
        return true
    }

    /**
     * A move counts once the squared distance passes 300, about 17.3 px: an offset of (12,12)
     * gives 288 and does not count, while (15,10) gives 325 and does.
     */
    private fun isMoving(ev: MotionEvent): Boolean {
        val dx = ev.rawX - mDownX
        val dy = ev.rawY - mDownY
        return dx * dx + dy * dy > 300
    }

    /**
     * Reads only pointers 0 and 1; both callers reach it with at least two pointers down.
     */
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * doTranslateEnd goes out only for a translation the proxy accepted, and both flags are
     * cleared so it is sent once.
     */
    private fun doFlingEnd() {
        if (bFlingBegin && bFlingDealFlag) {
            basePlayProxy.doTranslateEnd()
            bFlingBegin = false
            bFlingDealFlag = false
        }
    }

    /**
     * Scroll steps whose x and y deltas differ by less than 5 are ignored, e.g. 3 and 6 pass but 3
     * and 6.5 do not... so 3 and 7 pass while 3 and 6 do not. The first step that passes asks the
     * proxy to begin; a refusal leaves bFlingBegin false, so the next such step asks again. Later
     * steps send the current raw position.
     */
    private fun doFlinging(e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (abs(distanceY - distanceX) < 5) {
            return false
        }

        if (!bFlingBegin) {
            bFlingDealFlag = basePlayProxy.doTranslateBegin()
            if (bFlingDealFlag) {
                bFlingBegin = true
            }
        } else {
            if (bFlingDealFlag) {
                basePlayProxy.doTranslate(e2.rawX, e2.rawY)
            }
        }
        return bFlingDealFlag
    }

    /**
     * Receives what onTouch passes on; only scroll, single-tap-confirmed, double tap and down do
     * any work.
     */
    inner class LCGestureDetector : GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null || e2 == null) return false
            // Multi-finger scrolls are left to the zoom path.
            if (e1.pointerCount > 1 || e2.pointerCount > 1) return false

            doFlinging(e2, distanceX, distanceY)

            return false
        }

        /**
         * Fires only once the double-tap timeout has passed, so a double tap does not also send a
         * click.
         */
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if (e == null) return false
            touchListener?.onControlClick(winID,e.rawX,e.rawY)
            return false
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (e == null) return true
            touchListener?.onWindowDBClick(winID, e.rawX, e.rawY)
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        /**
         * Each new gesture starts with no translation in progress.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            bFlingBegin = false
            bFlingDealFlag = false
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
        }
    }

    /**
     * msg.obj is the view stored at the down; its size is read when the message runs, not when it
     * was queued.
     */
    class GestureHandler(private val detector: CustomGestureDetector) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = msg.obj as View
            if (msg.what == longClickMSG_ID) {
                detector.handleLongClick(view.width, view.height)
            }
        }
    }

    /**
     * The view centre is half its size, e.g. 400x300 gives (200,150), and the direction comes from
     * where the down point sits relative to it.
     */
    fun handleLongClick(viewWidth: Int, viewHeight: Int) {
        val direction = getDirection((viewWidth / 2).toFloat(),
                (viewHeight / 2).toFloat(), mDownLocalX,
                mDownLocalY)

        LCLogger.d("LCOpenSDK", "direction" + direction)

        touchListener?.onWindowLongPressBegin(winID, direction, mDownX, mDownY)
        // This flag lets a later move, release or cancel send the long-press end.
        bLongPress = true
    }

    /**
     * 根据按下点相对视图中心的位置返回方向
     */
    private fun getDirection(centerX: Float, centerY: Float, dx: Float, dy: Float): Int {
        // The diagonals are tested first. Each test against 15 is implied by the matching test
        // against 35. With centre (200,150): a press at (100,60) is 100 left and 90 up, giving 4.
        // At (100,140) it is only 10 off vertically, so left wins with 2 since 10 < 70. At
        // (190,145) nothing passes and -1 comes back.
        if (centerX - dx > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && centerY - dy > FLING_MIN_DISTANCE && Math.abs(dy - centerY) > FLING_MIN_VELOCITY) {
            return 4 // 左上
        }
        if (dx - centerX > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && centerY - dy > FLING_MIN_DISTANCE && Math.abs(dy - centerY) > FLING_MIN_VELOCITY) {
            return 6 // 右上
        }
        if (centerX - dx > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && dy - centerY > FLING_MIN_DISTANCE && Math.abs(dy - centerY) > FLING_MIN_VELOCITY) {
            return 5 // 左下
        }
        if (dx - centerX > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && dy - centerY > FLING_MIN_DISTANCE && Math.abs(dy - centerY) > FLING_MIN_VELOCITY) {
            return 7 // 右下
        }
        if (centerX - dx > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && Math.abs(dy - centerY) < FLING_MIN_DISTANCE * 2) {
            return 2 // 左
        }
        if (dx - centerX > FLING_MIN_DISTANCE && Math.abs(dx - centerX) > FLING_MIN_VELOCITY && Math.abs(centerY - dy) < FLING_MIN_DISTANCE * 2) {
            return 3 // 右
        }
        if (centerY - dy > FLING_MIN_DISTANCE && Math.abs(centerY - dy) > FLING_MIN_VELOCITY && Math.abs(centerX - dx) < FLING_MIN_DISTANCE * 2) {
            return 0 // 上
        }
        return if (dy - centerY > FLING_MIN_DISTANCE && Math.abs(dy - centerY) > FLING_MIN_VELOCITY && Math.abs(centerX - dx) < FLING_MIN_DISTANCE * 2) {
            1 // 下
        } else -1
    }

}
