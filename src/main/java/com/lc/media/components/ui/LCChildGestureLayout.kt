package com.lc.media.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lc.media.components.log.LCMediaLogger
import com.lc.media.components.ui.interface_.LCChildWindowListener

class LCChildGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LCChildGestureLayout"
    }

    // 子窗口监听手势
    var childWindowListener: LCChildWindowListener? = null

    /**
     * One object implements both interfaces. GestureDetector registers a listener that is also an
     * OnDoubleTapListener for double-tap callbacks, so onSingleTapConfirmed and onDoubleTap depend
     * on this.
     */
    private val gestureListener = object : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        /**
         * Notified when a tap occurs with the down [MotionEvent]
         * that triggered it. This will be triggered immediately for
         * every down event. All other events should be preceded by this.
         *
         * @param e The down motion event.
         */
        override fun onDown(e: MotionEvent): Boolean {
            LCMediaLogger.log(3, TAG, "onDown")
            // Return values from this listener change nothing, because dispatchTouchEvent discards
            // the result of gesture.onTouchEvent.
            return true
        }

        /**
         * Notified when a single tap is confirmed, i.e. the first tap
         * is not followed by a second tap.
         *
         * @param e The down motion event of the single-tap.
         * @return true if the event is consumed, else false
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // never also reports a single tap. The earlier onSingleTapUp is not forwarded.
            LCMediaLogger.log(3, TAG, "onSingleTapConfirmed")
            childWindowListener?.onSingleTapUp()
            return true
        }

        /**
         * Notified when a double-tap occurs.
         *
         * @param e The down motion event of the first tap of the double-tap.
         * @return true if the event is consumed, else false
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            LCMediaLogger.log(3, TAG, "onDoubleTap")
            childWindowListener?.onDoubleTap()
            return true
        }

        /**
         * Notified when an event within a double-tap gesture occurs, including
         * the down, move, and up events.
         *
         * @param e The motion event that occurred during the double-tap gesture.
         * @return true if the event is consumed, else false
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            LCMediaLogger.log(3, TAG, "onDoubleTapEvent")
            return true
        }

        /**
         * Notified when a tap-down occurs but has not been recognized as scroll,
         * fling, or tap yet.
         *
         * @param e The down [MotionEvent]
         */
        override fun onShowPress(e: MotionEvent) {
            LCMediaLogger.log(3, TAG, "onShowPress")
        }

        /**
         * Notified when a tap occurs with the up [MotionEvent]
         * that triggered it.
         *
         * @param e The up motion event that completed the first tap
         * @return true if the event is consumed, else false
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            LCMediaLogger.log(3, TAG, "onSingleTapUp")
            return true
        }

        /**
         * Notified when a scroll occurs with the initial on down [MotionEvent] and the
         * current move [MotionEvent]. The distance in x and y is also supplied for
         * convenience.
         *
         * @param e1 The first down motion event that started the scrolling.
         * @param e2 The move motion event that triggered the current onScroll.
         * @param distanceX The scroll distance along the X axis.
         * @param distanceY The scroll distance along the Y axis.
         * @return true if the event is consumed, else false
         */
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            LCMediaLogger.log(
                3,
                TAG,
                "onScroll distanceX:$distanceX distanceY:$distanceY"
            )

            // Scrolls are only logged, not forwarded to childWindowListener.
            return false
        }

        /**
         * Notified when a long press occurs with the initial on down [MotionEvent]
         * that trigged it.
         *
         * @param e The initial on down motion event that started the longpress.
         */
        override fun onLongPress(e: MotionEvent) {
            LCMediaLogger.log(3, TAG, "onDown")
        }

        /**
         * Notified of a fling event when it occurs with the initial on down [MotionEvent]
         * and the matching up [MotionEvent]. The calculated velocity is supplied along
         * the x and y axis in pixels per second.
         *
         * @param e1 The first down motion event that started the fling.
         * @param e2 The move motion event that triggered the current onFling.
         * @param velocityX The velocity of this fling measured in pixels per second
         * along the x axis.
         * @param velocityY The velocity of this fling measured in pixels per second
         * along the y axis.
         * @return true if the event is consumed, else false
         */
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            LCMediaLogger.log(
                3,
                TAG,
                "onFling velocityX:$velocityX  velocityY:$velocityY"
            )

            // The dominant axis wins, and equal speeds count as horizontal. Screen y grows
            // downward, so a negative velocityY is an upward swipe. Rightward motion (velocityX >
            // 0) goes to the previous page; zero or leftward goes to the next. Example: velocityX
            // -800 and velocityY 300 give the next page.
            if (kotlin.math.abs(velocityY) > kotlin.math.abs(velocityX)){
                if (velocityY < 0) {
                    // 上下
                    childWindowListener?.onSlideUpPage()
                }else {
                    childWindowListener?.onSlideDownPage()
                }
            } else if (velocityX > 0) {
                // 上一页
                childWindowListener?.onSlideLastPage()
            } else {
                // 下一页
                childWindowListener?.onSlideNextPage()
            }


            return false
        }

    }

    /**
     * Declared after gestureListener so it receives an initialized listener.
     */
    private val gesture = GestureDetector(context, gestureListener)

    /**
     * Children see the event first. Only when none consumes it does the gesture detector run, and
     * the same event is then dispatched to the children a second time. Returning true in every
     * case keeps the whole touch stream, including later moves and the up, coming to this view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!super.dispatchTouchEvent(ev)) {
            gesture.onTouchEvent(ev)

            super.dispatchTouchEvent(ev)
        }

        return true
    }


}
