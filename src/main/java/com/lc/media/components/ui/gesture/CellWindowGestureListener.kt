/*
 * Turns GestureDetector callbacks into cell-window actions: taps select or double-click,
 * single-finger scrolls either drag the cell or pan the view, and a delayed main-thread message
 * raises long clicks. onDown resets the per-gesture flags, and onScroll latches a direction code
 * and sends each move to doTranslating or onCellMoving. The owner calls doEndTask when the finger
 * lifts; it closes whichever action ran and clears the direction. hitLongClick must see the raw
 * down, move and up events so the long-click message can be posted and withdrawn. All results go
 * out through the gestureCallback inherited from CustomZoomListener.
 */
package com.lc.media.components.ui.gesture

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import com.lc.media.components.log.LCMediaLogger
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class CellWindowGestureListener : CustomZoomListener(),GestureDetector.OnGestureListener,GestureDetector.OnDoubleTapListener {
    /**
     * 这两个变量用来处理fling动作只响应一次
     */
    private var bFlingBegin = false
    private var bFlingDealFlag = false
    /**
     * 这两个变量用来处理平移动作 有且只响应一次
     */
    private var bTranslateBegin = false
    private var bTranslateDealFlag = false

    /**
     * 平移上一次坐标
     */
    private var preX  = 0f
    private var preY  = 0f

    /**
     * When true, horizontal scrolls (direction 2 or 3) go to translation even with EPTZ off, while
     * other directions still move the cell.
     */
    var supportTranslate = false
    /**
     * Direction code latched for the current gesture from getDirection, where -1 means not yet
     * known; doEndTask and a quick second down clear it.
     */
    private var dirction = -1
    /**
     * Read when the delayed message fires, not when it is posted, so turning it off also
     * suppresses a long click that is already pending.
     */
    var supportLongClick = true
    /**
     * Set only by LongClickHandler; it tells doEndTask and cancelLongClick that onLongClickUp is
     * still owed.
     */
    private var isLongClick = false
    /**
     * Created on first use and bound to the main looper, so the delayed long-click message is
     * handled on the UI thread.
     */
    private val mLongMsg: Handler by lazy {
        LongClickHandler(this@CellWindowGestureListener)
    }

    /**
     * Measured in the same units as MotionEvent.rawX/rawY, because doTranslating divides drag
     * deltas by them.
     */
    abstract fun getWidth(): Int
    abstract fun getHeight(): Int

    override fun onShowPress(e: MotionEvent) {
        LCMediaLogger.log(4, TAG, "onShowPress")
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        LCMediaLogger.log(4, TAG, "onSingleTapUp")
        return true
    }

    /**
     * Returning true here consumes the down as the second tap of a quick pair.
     */
    override fun onDown(e: MotionEvent): Boolean {
        LCMediaLogger.log(4, TAG, "onDown")
        bFlingBegin = false
        bTranslateBegin = false
        bFlingDealFlag = false
        bTranslateDealFlag = false
        gestureCallback?.onCellMoveDown(e)

        // 双击处理
        if (lastTime == 0L) {
            // First down of a possible pair: its time is stored and false is returned, so the
            // detector carries on normally.
            lastTime = System.currentTimeMillis()
        } else {
            val duration = System.currentTimeMillis()
            // A second down within 300 ms, e.g. downs at t=1000 and t=1250 giving 250, withdraws
            // the pending long click and restarts timing from zero. A gap of 300 or more, or a
            // multi-finger down, just makes this down the new first tap.
            if (duration - lastTime < 300){
                if(e.pointerCount == 1){//多指点击时，不触发双击
                    if (mLongMsg.hasMessages(longClickMSG_ID)) {
                        mLongMsg.removeMessages(longClickMSG_ID)
                    }
                    lastTime = 0
                    dirction = -1
                    return true
                }
            }
            lastTime = duration
        }

        return false
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        LCMediaLogger.log(4, TAG, "onFling")
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        LCMediaLogger.log(4, TAG, "onScroll distanceX:${distanceX} distanceY:${distanceY}")
        // Multi-finger moves belong to the zoom path, so they are left alone here.
        if (e1.pointerCount > 1 || e2.pointerCount > 1) {
            return false
        }
        // Any scroll breaks the quick-tap pair, so the next down starts timing anew.
        lastTime = 0

        //获取当前移动轨迹的方向
        val dir = getDirection( e1, e2, distanceX, distanceY)
        // Only the first recognised direction is kept. Because getDirection gives -1 for short
        // early moves, the latch can happen later in the gesture.
        if (dirction == -1){
            dirction = dir
        }

        LCMediaLogger.log(4, TAG, "onScroll dirction:$dirction dir:$dir  supportTranslate：$supportTranslate")

        // With EPTZ open, every direction goes to translation. Otherwise only horizontal moves
        // with supportTranslate do, and all other moves drag the cell.
        if (gestureCallback != null && gestureCallback!!.isEPTZOpened()){
            doTranslating(dirction,e1, e2, distanceX, distanceY)
        } else if (supportTranslate && (dirction == 2 || dirction == 3)){
            doTranslating(dirction,e1, e2, distanceX, distanceY)
        } else {
            gestureCallback?.onCellMoving(e1, e2, distanceX, distanceY,dirction)
        }
        return false
    }

    /**
     * The first call asks onTranslateBegin. If that is refused, this move falls back to
     * onCellMoving and bTranslateBegin stays false, so the next move asks again. Once accepted,
     * the next move only records a baseline, and each later move reports the step since the
     * previous one.
     */
    private fun doTranslating(dir: Int,e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (!bTranslateBegin) {
            preX = 0f
            preY = 0f
            bTranslateDealFlag = gestureCallback?.onTranslateBegin() ?: false
            if (bTranslateDealFlag) {
                LCMediaLogger.log(4, "apptest", "translate:onTranslateBegin")
                bTranslateBegin = true
            } else {
                //不处理平移则处理其他
                gestureCallback?.onCellMoving(e1, e2, velocityX, velocityY,dir)
            }
        } else if (bTranslateDealFlag) {// 调用结束就不应该再会进来了
            if(preX == 0f && preY == 0f){
                preX  = e2.rawX
                preY  = e2.rawY
                return false
            }
            // Width maps to 2 units, and Y is negated so upward drags are positive. With width
            // 1000 and height 800, a move of 50 px right and 40 px down gives vScaleX 0.1 and
            // vScaleY -0.1.
            val vScaleX = 2 * (e2.rawX - preX) / getWidth()
            val vScaleY = 2 * (e2.rawY  - preY) / getHeight() * -1
            preX = e2.rawX
            preY = e2.rawY
            // 偏移值是当前屏幕范围内所能偏移的范围基础
            gestureCallback?.onTranslate(vScaleX, vScaleY)
        }

        return bTranslateDealFlag
    }

    private val FLING_MIN_DISTANCE = 35
    private val FLING_MIN_VELOCITY = 15
    /**
     * x and y are onScroll's per-event distances. On each axis tested, the finger must be over 35
     * px from the down point and have moved over 15 px since the last event. Diagonals are tested
     * first and need both axes; a single axis needs the other axis to drift under 70 px. Example:
     * down at (100,100), now at (40,120), distances (20,5) is not diagonal since Y moved only 20,
     * and gives 2.
     */
    private fun getDirection(e1: MotionEvent, e2: MotionEvent, x: Float, y: Float): Int {
        if (e1.x - e2.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && (e1.y - e2.y > FLING_MIN_DISTANCE) && abs(y) > FLING_MIN_VELOCITY) {
            return 4 // 左上移动
        }
        if (e2.x - e1.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && (e1.y - e2.y > FLING_MIN_DISTANCE) && abs(y) > FLING_MIN_VELOCITY) {
            return 6 // 右上移动
        }
        if (e1.x - e2.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && (e2.y - e1.y > FLING_MIN_DISTANCE) && abs(y) > FLING_MIN_VELOCITY) {
            return 5 // 左下移动
        }
        if (e2.x - e1.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && (e2.y - e1.y > FLING_MIN_DISTANCE) && abs(y) > FLING_MIN_VELOCITY) {
            return 7 // 右下移动
        }
        //        判断横向
        if (e1.x - e2.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && abs(e1.y - e2.y) < 2 * FLING_MIN_DISTANCE) {
            return 2 // 横向左
        }
        if (e2.x - e1.x > FLING_MIN_DISTANCE && abs(x) > FLING_MIN_VELOCITY && abs(e1.y - e2.y) < 2 * FLING_MIN_DISTANCE) {
            return 3 // 横向右
        }
        //        判断纵向
        if (e1.y - e2.y > FLING_MIN_DISTANCE && abs(y) > FLING_MIN_VELOCITY && abs(e1.x - e2.x) < 2 * FLING_MIN_DISTANCE) {
            return 0 // 纵向上
        }
        if (e2.y - e1.y > FLING_MIN_DISTANCE && abs(y) > FLING_MIN_VELOCITY && abs(e1.x - e2.x) < 2 * FLING_MIN_DISTANCE) {
            return 1 // 纵向下
        }
        return -1
    }

    override fun onLongPress(e: MotionEvent) {
        LCMediaLogger.log(4, TAG, "onLongPress :${e.pointerCount}")
    }

    /**
     * Time of the last down that could start a double tap; 0 means none is pending.
     */
    private var lastTime: Long = 0

    override fun onDoubleTap(e: MotionEvent): Boolean {
        LCMediaLogger.log(4, TAG, "onDoubleTap")
        gestureCallback?.onDoubleClick()
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        LCMediaLogger.log(4, TAG, "onDoubleTapEvent")
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        LCMediaLogger.log(4, TAG, "onSingleTapConfirmed  ${e.pointerCount}")
        gestureCallback?.onWindowSelected(e)
        return true
    }

    /**
     * Returns true when it handled the end of the gesture entirely in the first two branches.
     */
    open fun doEndTask(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            LCMediaLogger.log(4, TAG, "doEndTask")

        // A fired long click takes precedence, and the lift only ends it.
        if(isLongClick){
            cancelLongClick()
            return true
        }

            // A plain cell drag has EPTZ off, no translation running, and either translation
            // unsupported or a vertical direction; its end is reported without forcing.
            if (gestureCallback != null && !gestureCallback!!.isEPTZOpened() && !bTranslateDealFlag && (!supportTranslate || dirction == 0 || dirction == 1)) {
                gestureCallback!!.onCellMoveEnd(e1, e2, velocityX, velocityY,dirction,false)
                dirction = -1
                return true
            }

            // With no direction and no translation, the end is reported with -1; dirction is
            // already -1, so it needs no reset.
            if (dirction == -1 && !bTranslateDealFlag) {
                gestureCallback?.onCellMoveEnd(e1, e2, velocityX, velocityY,dirction,false)
                return false
            }

        LCMediaLogger.log(4, "apptest", "doEndTask:$dirction")

        // fling未处理 避免重复执行;
        if (bFlingDealFlag) {
            doFlingEnd(e1, e2, velocityX, velocityY,dirction)
            bFlingDealFlag = false
        }
        // translate未处理 避免重复执行;
        else if (bTranslateDealFlag) {
            doTranslateEnd(e1, e2, velocityX, velocityY,dirction)
            bTranslateDealFlag = false
        } else {
            // Reached when a direction is known but neither fling nor translation is active, e.g.
            // a horizontal move with supportTranslate set whose onTranslateBegin was refused.
            gestureCallback?.onCellMoveEnd(e1, e2, velocityX, velocityY,dirction,false)
        }

        // Reset here so the next gesture latches a fresh direction.
        dirction = -1
        return false
    }

    private fun doFlingEnd(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float,dirction:Int) {
        if (bFlingBegin && bFlingDealFlag) {
            LCMediaLogger.log(4, "apptest", "translate:onFlingEnd")
            // With a null callback, the comparison with false fails, so onCellMoveEnd goes out
            // only when onFlingEnd actually returned false.
            if (gestureCallback?.onFlingEnd(dirction) == false) {
                gestureCallback?.onCellMoveEnd(e1, e2, velocityX, velocityY,dirction,true)
            }
            bFlingBegin = false
            bFlingDealFlag = false
        }
    }

    private fun doTranslateEnd(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float, em:Int) {
        if (bTranslateBegin && bTranslateDealFlag) {
            LCMediaLogger.log(4, "apptest", "onTranslateEnd")
            // If onTranslateEnd declines with false, the lift is handed to onCellMoveEnd with
            // bMustTans true.
            if (gestureCallback?.onTranslateEnd(em) == false) {
                gestureCallback?.onCellMoveEnd(e1, e2, velocityX, velocityY,dirction,true)
            }
            bTranslateDealFlag = false
            bTranslateBegin = false
        }
    }

    /**
     * A null event matches no branch.
     */
    open fun hitLongClick(ev: MotionEvent?) {
        when(ev?.action?.and(MotionEvent.ACTION_MASK)){
            MotionEvent.ACTION_DOWN->{
                // Only one long-click message is pending at a time, and the 450 ms delay is the
                // hold time before onLongClick.
                if (!mLongMsg.hasMessages(longClickMSG_ID)){
                    val message = Message()
                    message.what = longClickMSG_ID
                    mLongMsg.sendMessageDelayed(message,450)
                    mDownX = ev!!.rawX
                    mDownY = ev.rawY
                }
            }
            MotionEvent.ACTION_MOVE->{
                // Moving beyond the isMoving radius before the delay ends withdraws the long
                // click.
                if(isMoving(ev!!) && mLongMsg.hasMessages(longClickMSG_ID)){
                    mLongMsg.removeMessages(longClickMSG_ID)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                if (mLongMsg.hasMessages(longClickMSG_ID)){
                    mLongMsg.removeMessages(longClickMSG_ID)
                }
            }
        }
    }

    private var mDownX = 0f
    private var mDownY = 0f
    private fun isMoving(ev: MotionEvent): Boolean {
        val dx = ev.rawX - mDownX
        val dy = ev.rawY - mDownY
        var distance = (dx * dx + dy * dy).toDouble()

        // This compares the squared distance, so the radius is about 17.3 px, since 17.3² ≈ 300.
        return distance > 300.0f
    }

    open fun removeLongClickMsgInMorePoint(ev: MotionEvent?) {
        // A null event counts as 0 pointers, and a second finger cancels a pending long click.
        if(ev?.pointerCount ?: 0 > 1 && mLongMsg.hasMessages(longClickMSG_ID)){
            mLongMsg.removeMessages(longClickMSG_ID)
        }
    }

    /**
     * Sends onLongClickUp at most once per long click, because isLongClick is cleared first.
     */
    fun cancelLongClick() {
        if (isLongClick) {
            isLongClick = false
            gestureCallback?.onLongClickUp()
        }
    }

    companion object {
        private const val TAG = "CellWindowGestureListener"
        /**
         * The "what" code checked both when posting and in LongClickHandler.
         */
        private const val longClickMSG_ID = 6
    }

    /**
     * Holds the listener weakly, so a pending delayed message does not keep it reachable; if it is
     * gone, the message does nothing.
     */
    private class LongClickHandler(lcCellWindow: CellWindowGestureListener) : Handler(Looper.getMainLooper()){
        private val mLCCellWindow: Reference<CellWindowGestureListener> = WeakReference<CellWindowGestureListener>(lcCellWindow)
        override fun handleMessage(msg: Message) {
            if (msg.what == longClickMSG_ID){
                if (mLCCellWindow.get()?.supportLongClick == true){
                    mLCCellWindow.get()?.run {
                        isLongClick = true
                        mLCCellWindow.get()?.gestureCallback?.onLongClick()
                    }
                }

            }
        }
    }

}
