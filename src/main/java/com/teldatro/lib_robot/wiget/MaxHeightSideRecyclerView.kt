/*
 * A RecyclerView whose height can be capped, by the maxHeight attribute or by setMaxHeight, and
 * which decides per move event whether its parent may take over the touch. When the list cannot
 * scroll any further in the drag direction, the parent is allowed to intercept, so an outer scroll
 * container can continue the gesture.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R

class MaxHeightSideRecyclerView : RecyclerView {
    private var mHeightMax: Int = 0

    /**
     * This constructor skips initialize, so there is no height cap until setMaxHeight is called.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(ctx: Context, attrs: AttributeSet) {
        ctx.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView, 0, 0).run {
            // With the attribute missing, the default of 0 means no cap.
            mHeightMax = getLayoutDimension(R.styleable.maxHeight_RecyclerView_maxHeight, mHeightMax)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap of 300 px, a parent limit of AT_MOST 500 or UNSPECIFIED yields 300, and
        // EXACTLY 200 yields 200. In each case the result is passed as AT_MOST.
        val limit = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) mHeightMax else minOf(mHeightMax, View.MeasureSpec.getSize(heightMeasureSpec))
        val heightSpec = if (mHeightMax > 0) {
            View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        } else {
           heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        mHeightMax = maxHeight
        requestLayout()
    }

    private var lastY = 0f

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = e.y // 记录按下位置
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = e.y - lastY // 计算滑动方向差值
                lastY = e.y

                // 判断是否需要拦截：当子项无法继续滚动时
                val shouldIntercept = shouldIntercept(dy)
                // Passing false lets the parent intercept the next events, which happens when this
                // list has reached an edge in the drag direction.
                parent.requestDisallowInterceptTouchEvent(shouldIntercept)
                super.onTouchEvent(e)
                // Returns the intercept decision instead of the result from super, even though
                // super still handles the move.
                return shouldIntercept
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * A negative dy (finger moving up) at the bottom, or a positive dy at the top, gives false. A
     * dy of 0, or room to scroll, gives true.
     */
    private fun shouldIntercept(dy: Float): Boolean {
        val canScrollDown = canScrollVertically(1)
        val canScrollUp = canScrollVertically(-1)

        return when {
            // 向上滑动（手指向上滑），但已经滑到底部了
            dy < 0 && !canScrollDown -> false
            // 向下滑动（手指向下滑），但已经滑到顶部了
            dy > 0 && !canScrollUp -> false
            else -> true
        }
    }
}
