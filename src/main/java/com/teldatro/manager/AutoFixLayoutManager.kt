/*
 * RecyclerView layout manager that places every item in a flow, left to right, starting a new row
 * when the running row width would pass the parent width. Each new row starts below the previous
 * one, offset by the tallest item in that row. During measuring passes it can also resize item
 * layout params by parentScale and resize and center each item's fixed-size inner children by
 * childScale. Both factors come from setScale and default to 1, which turns scaling off. There is
 * no scroll handling, and each pass lays out all items, visible or not.
 */
package com.teldatro.manager

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

/**
 * 自切换布局样式的layoutManger
 */
class AutoFixLayoutManager : RecyclerView.LayoutManager() {
    /**
     * Multiplies each item's layout-param width and height, only while state.isMeasuring; 1f
     * leaves items unchanged.
     */
    private var parentScale: Float = 1.0f
    /**
     * Multiplies the size of each direct child inside an item; only children with explicit
     * non-negative sizes are changed.
     */
    private var childScale: Float = 1.0f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Walks items in adapter order, keeping lineWidth as the right edge of the current row,
     * topOffset as the row's top and currentHeight as the tallest item placed so far in the row.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Clears the previous layout so views can be reused from scrap before every item is placed
        // again.
        detachAndScrapAttachedViews(recycler)
        val width = width
        val count = itemCount
        var lineWidth = 0
        var topOffset = 0 // 换行时+1行元素的高来获得top
        var currentHeight = 0 // 这1行元素中Height的最大值
        for (i in 0 until count) {
            val child = recycler.getViewForPosition(i)
            // Measured sizes include decoration insets; no space is reported as already used.
            measureChildWithMargins(child, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)
            // Only the layout params change here; childWidth and childHeight used below in this
            // pass are the values measured before scaling.
            if (parentScale != 1f && state != null && state.isMeasuring) {
                val params = child.layoutParams
                params.width = (childWidth * parentScale).toInt()
                params.height = (childHeight * parentScale).toInt()
                child.layoutParams = params
            }
            addView(child)
            if (childScale != 1f && state != null && state.isMeasuring) {
                // When childScale is not 1, every item view must be a ViewGroup, or this cast
                // throws.
                scaleItemChildView(child as ViewGroup)
            }
            lineWidth += childWidth
            // Example with width 300 and items 120 wide: right edges reach 120 and 240, then 360
            // passes 300, so the third item moves to a new row at left 0.
            if (lineWidth <= width) {
                // 本行放得下就直接放下
                layoutDecorated(
                    child,
                    lineWidth - childWidth,
                    topOffset,
                    lineWidth,
                    topOffset + childHeight
                )
                // 记录本行元素高度的最大值
                currentHeight =
                    Math.max(currentHeight, childHeight)
            } else { // 超出宽度，说明这个孩子已经是下行第一个，因此需要换行，同时整行已摆放孩子的最大高度需要重置
                // Only the very first item can reach here with currentHeight 0, when it alone is
                // wider than the parent; the row then moves down by that item's own height.
                if (currentHeight == 0) {
                    currentHeight = childHeight
                }
                // 此时计算下行的top坐标，=上一行的最大高度达到的位置topOffset +
                // 上一行的最大高度currentHeight
                topOffset += currentHeight
                // 在流布局规则下此时你的孩子为下行第一个，直接靠着上行的竖线摆放
                lineWidth = childWidth
                // The wrapped item starts at left 0 and may still be wider than the parent.
                layoutDecorated(
                    child, 0, topOffset, lineWidth, topOffset + childHeight
                )
                // 由于你换行了，刷新新行currentHeight为你的childHeight
                currentHeight = childHeight
            }
        }
    }

    /**
     * Example: item params 200x100 and a 80x40 child with childScale 0.5 give a 40x20 child at
     * left 80 and top 40. MATCH_PARENT and WRAP_CONTENT children are skipped because their sizes
     * are negative.
     */
    private fun scaleItemChildView(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childView: View = viewGroup[i]
            val childWidth = childView.layoutParams.width
            val childHeight = childView.layoutParams.height
            if (childWidth >= 0 && childHeight >= 0) {
                val childParams = childView.layoutParams
                childParams.width = (childWidth * childScale).toInt()
                childParams.height = (childHeight * childScale).toInt()
                childView.layoutParams = childParams
                // Centering uses the item's layout-param width and height, not its measured size.
                val left = viewGroup.layoutParams.width / 2 - childView.layoutParams.width / 2
                val top = viewGroup.layoutParams.height / 2 - childView.layoutParams.height / 2
                childView.layout(
                    left,
                    top,
                    left + childView.layoutParams.width,
                    top + childView.layoutParams.height
                )
            }
        }
    }

    /**
     * Only stores the factors; they take effect in the next measuring layout pass, which this
     * method does not request.
     */
    fun setScale(parentScale: Float, childScale: Float) {
        this.parentScale = parentScale
        this.childScale = childScale
    }

}
