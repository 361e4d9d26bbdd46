/*
 * A frame layout that passes touch events seen at its interception step to a GestureDetector, and
 * reports a wide horizontal drag to a CustomTouchListener set through setCustomTouchListener. If
 * no listener is set, drags are only logged. The gesture callbacks share the isSliding flag, which
 * keeps it to one report per gesture. None of the callbacks marks a gesture as handled, so they
 * never cause the view to take events away from its children.
 */
package com.teldatro.widget.gesture

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.socks.library.KLog

class CustomGestureDetectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "CustomGestureDetectorView"
    }

    //快速滑动是否执行了一次
    private var isSliding = false

    private var mCustomTouchListener: CustomTouchListener? = null

    private var onGestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.OnGestureListener {
            /**
             * 点击屏幕瞬间
             */
            override fun onDown(e: MotionEvent): Boolean {
                KLog.d(TAG, "onDown: 按下位置 " + e.x)
                isSliding = false
                return false
            }

            /**
             * 刚碰上还没松开
             */
            override fun onShowPress(e: MotionEvent) {
                KLog.d(TAG, "onShowPress: 刚碰上还没松开")
            }

            /**
             * 轻轻一碰后马上松开
             */
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                KLog.d(TAG, "onSingleTapUp: 轻轻一碰后马上松开")
                return false
            }

            /**
             * 按下后拖动
             */
            override fun onScroll(
                p0: MotionEvent?,
                e1: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                //如果滑动幅度超过了控件宽度的二分之一，则判断已经左滑或者右滑
                if (Math.abs(distanceX) > Math.abs(
                        distanceY
                    ) && Math.abs((p0?.x ?: 0f) - e1.x) > width * 0.5 && !isSliding
                ) {
                    // Reached when this step moves more across than down, and the finger is more
                    // than half the view's width from the down point, with a missing down event
                    // counted as x 0. For example, a 400 px wide view needs a gap over 200 px.
                    // Because the gap is absolute, a drag in either direction qualifies.
                    KLog.d(TAG, "右滑了")
                    mCustomTouchListener?.onFling()
                    // Keeps the report to once per swipe. This is cleared in onDown and onFling, so
                    // each new swipe can be reported once.
                    isSliding = true
                }
                KLog.d(TAG, "onScroll: 按下后拖动 $distanceX;;;$distanceY")
                return false
            }

            /**
             * 长按屏幕
             */
            override fun onLongPress(e: MotionEvent) {
                KLog.d(TAG, "onLongPress: 长按屏幕")
            }

            /**
             * 快速滑动
             */
            override fun onFling(
                p0: MotionEvent?,
                e1: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                isSliding = false
                return false
            }
        }

    /**
     * Declared after onGestureListener because property initializers run in order; placed above
     * it, the detector would receive an uninitialized listener.
     */
    private val mGestureDetector = GestureDetector(context, onGestureListener)

    fun setCustomTouchListener(customTouchListener: CustomTouchListener?) {
        mCustomTouchListener = customTouchListener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        KLog.d(TAG,"onInterceptTouchEvent:${event.action}")
        return mGestureDetector.onTouchEvent(event)
    }
}
