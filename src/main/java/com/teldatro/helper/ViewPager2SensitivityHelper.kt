/*
 * Makes a ViewPager2 harder to swipe by consuming touch moves until a drag travels mostly sideways
 * past an enlarged slop. Listeners on the pager and its first child feed one handler that shares
 * the start point and flags; UP or CANCEL resets them for the next gesture.
 */
package com.teldatro.helper

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2
import com.socks.library.KLog
import kotlin.math.abs

class ViewPager2SensitivityHelper(private val mViewPager2: ViewPager2) {

    /**
     * Example: a system slop of 8px gives a 40px threshold.
     */
    private var mTouchSlop: Int = ViewConfiguration.get(mViewPager2.context).scaledTouchSlop* 5
    private var mStartX: Float = 0f
    private var mStartY: Float = 0f
    private var mIsScrolling: Boolean = false
    private var hasReceivedDown: Boolean = false

    init {
        setupChildTouchInterceptor()
    }

    private fun handleTouchEvent(event: MotionEvent): Boolean  {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                KLog.d("touchlog","ACTION_DOWN triggered")
                // Raw screen coordinates keep both listeners measuring in the same space.
                mStartX = event.rawX
                mStartY = event.rawY
                mIsScrolling = false
                hasReceivedDown = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!hasReceivedDown) {
                    // 第一次事件序列从MOVE开始，补充初始坐标
                    mStartX = event.rawX
                    mStartY = event.rawY
                    hasReceivedDown = true // 标记已处理初始化
                }
                // Once released, the rest of the gesture passes through unconsumed.
                if (mIsScrolling) return false // 已判定滑动则忽略事件

                val dx = abs(event.rawX - mStartX)
                val dy = abs(event.rawY - mStartY)
                KLog.d("touchlog","ACTION_MOVE dx:$dx dy:$dy touchSlop:$mTouchSlop")

                // 动态滑动判定
                if (dx > mTouchSlop || dy > mTouchSlop) {
                    // Example with slop 40: dx 50, dy 20 releases to the pager; dx 20, dy 50 stays
                    // consumed, so vertical drags never page.
                    if (dx > dy && dx > mTouchSlop) { // 优先检测水平滑动
                        mIsScrolling = true
                        return false
                    }
                    return true // 未达滑动条件继续监听
                }
                // 位移未超过阈值时消费事件
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                KLog.d("touchlog","ACTION_UP/CANCEL triggered")
                mIsScrolling = false
                hasReceivedDown = false
            }
        }
        // DOWN, UP and CANCEL are never consumed.
        return false
    }

    private fun setupChildTouchInterceptor() {
        // 捕获RecyclerView（ViewPager2第一个子视图）
        mViewPager2.getChildAt(0)?.setOnTouchListener { _, event ->
            handleTouchEvent(event)
        }

        // 双重保险：监听ViewPager2自身事件
        mViewPager2.setOnTouchListener { _, event ->
            handleTouchEvent(event)
        }
    }

    //TouchSlop乘法因子。正常情况下是膨胀，负值变敏感
    fun setTouchSlopMultiplier(multiplier: Int) {
        // 1 restores the system slop; 0 lets any motion pass the outer check, leaving only
        // direction to decide.
        mTouchSlop = ViewConfiguration.get(mViewPager2.context).scaledTouchSlop * multiplier
    }
}
