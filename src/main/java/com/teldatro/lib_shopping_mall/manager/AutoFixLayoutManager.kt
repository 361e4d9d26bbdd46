/*
 * Lays out RecyclerView items in a flow from left to right, and starts a new row when the next
 * item would pass the RecyclerView's width. onLayoutChildren scraps the attached views, then
 * fetches, measures and places every adapter position in one pass. It tracks the current row's
 * right edge, its top and its tallest height. Two scale factors, set through setScale, resize each
 * item and the fixed-size children inside it, but only during a measuring pass. Both factors
 * default to 1, which leaves sizes untouched.
 */
package com.teldatro.lib_shopping_mall.manager

import android.view.View
import android.view.ViewGroup

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义 RecyclerView 流式布局, 一行放不下时自动换行
 *
 */
class AutoFixLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Items without their own params get wrap-content in both directions, so measurement uses each
     * item's natural size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    //比例因子, 用来调整item的大小
    private var parentScale = 1.0f

    //比例因子, 用来调整item中子view的大小
    private var childScale = 1.0f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Scrapping first lets getViewForPosition reuse the views just removed instead of creating
        // new ones.
        detachAndScrapAttachedViews(recycler)
        var childCount = itemCount
        val parentWidth = width
        // temp_left is the right edge of the last placed item, temp_top is the current row's top,
        // and temp_bottom is that row's tallest height so far.
        var temp_left = 0
        var temp_top = 0
        var temp_bottom = 0

        //定位的核心
        for (i in 0 until childCount) {
            val childView = recycler.getViewForPosition(i)
            //确定每个view的大小和位置
            measureChildWithMargins(childView, 0, 0)

            // Decorated sizes include item decoration insets, so row widths and heights account
            // for them.
            val viewWidth = getDecoratedMeasuredWidth(childView) //测量包含分割线的长度
            val viewHeight = getDecoratedMeasuredHeight(childView)

            //按比例改变item的大小
            if (parentScale != 1.0f && state != null && state.isMeasuring) {
                // The placement below still uses viewWidth and viewHeight from the measurement
                // made before these params change.
                val layoutParams = childView.layoutParams
                layoutParams.width = (viewWidth * parentScale).toInt()
                layoutParams.height = (viewHeight * parentScale).toInt()
                childView.layoutParams = layoutParams
            }

            addView(childView)

            //用来改变item中子view的大小
            if (childScale != 1.0f) {
                //只需要在state.isPreLayout()预布局阶段或者state.isMeasuring()测量阶段,进行放大,系统会自动布局的
                if (state != null && state.isMeasuring) {
                    // When childScale is not 1, this cast requires every item view to be a
                    // ViewGroup; otherwise it throws ClassCastException.
                    scaleItemChildView(childView as ViewGroup)
                }
            }

            val childViewWidth = viewWidth

            // Example with parentWidth 300 and items 120x40, 120x50 and 100x30. The first two fit,
            // with right edges 120 and 240 and a row height of 50. The third pushes temp_left to
            // 340, so it starts a new row at top 50, spanning 0 to 100.
            temp_left += childViewWidth

            //当前行放得下则直接放置, 否则换到下一行
            if (temp_left <= parentWidth) {
                layoutDecorated(
                    childView,
                    temp_left - viewWidth,
                    temp_top,
                    temp_left,
                    temp_top + viewHeight
                )
                //取行高度为最高的item高度
                temp_bottom = Math.max(temp_bottom, viewHeight)
            } else {
                //第一行的高度单独处理
                if (temp_bottom == 0) {
                    temp_bottom = viewHeight
                }
                // The new row starts below the previous row's tallest item, and the wrapping item
                // becomes its first entry at the left edge.
                temp_top += temp_bottom
                temp_left = childViewWidth
                layoutDecorated(childView, 0, temp_top, temp_left, temp_top + viewHeight)
                //记录新一行的行高
                temp_bottom = viewHeight
            }

        }
    }

    /**
     * Scales each direct child of an item that has explicit pixel sizes by childScale, then lays
     * it out centred in the item's declared width and height. Children with a negative width or
     * height, such as MATCH_PARENT or WRAP_CONTENT, are skipped.
     */
    private fun scaleItemChildView(itemView: ViewGroup) {
        val childCount = itemView.childCount
        var layoutParams: ViewGroup.LayoutParams?
        var childViewWidth = 0
        var childViewHeight = 0
        for (i in 0 until childCount) {
            val childView = itemView[i]
            childViewWidth = childView.layoutParams.width
            childViewHeight = childView.layoutParams.height
            if (childViewWidth < 0 || childViewHeight < 0) {
                continue
            }

            layoutParams = childView.layoutParams
            layoutParams!!.width = (childViewWidth * childScale).toInt()
            layoutParams!!.height = (childViewHeight * childScale).toInt()
            childView.layoutParams = layoutParams

            childViewWidth = childView.layoutParams.width
            childViewHeight = childView.layoutParams.height

            // Centring uses the item's layout params, not its measured size. For example, a 100x60
            // item and a 40x20 child give left 30 and top 20.
            val left = itemView.layoutParams.width / 2 - childViewWidth / 2
            val top = itemView.layoutParams.height / 2 - childViewHeight / 2

            childView.layout(
                left, top,
                left + childView.layoutParams.width,
                top + childView.layoutParams.height
            )
        }
    }

    /**
     * Only stores the factors; they take effect on the next layout pass, which this method does
     * not request.
     */
    fun setScale(parentScale: Float, childScale: Float) {
        this.parentScale = parentScale
        this.childScale = childScale
    }
}
