/*
 * Places RecyclerView items in rows that wrap when the next item would pass the inner width,
 * mirrored horizontally when RTL is set, and lets the result scroll vertically. onLayoutChildren
 * measures and attaches every adapter item in one pass, storing each frame in itemFrames and the
 * content height in totalHeight. scrollVerticallyBy clamps each scroll against totalHeight and
 * moves the attached children, keeping scrollOffset in step. Each setter requests a new layout,
 * and every layout restarts scrollOffset at zero.
 */
package com.teldatro.widget

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private var isRtl = false

    /**
     * Frame of each adapter position from the last layout, keyed by position; entries are
     * overwritten, not cleared, on each pass.
     */
    private val itemFrames = mutableMapOf<Int, Rect>()
    private var totalHeight = 0

    // Distance the content is currently scrolled from the top
    private var scrollOffset = 0

    fun setHorizontalSpacing(spacing: Int) {
        horizontalSpacing = spacing
        requestLayout()
    }

    fun setVerticalSpacing(spacing: Int) {
        verticalSpacing = spacing
        requestLayout()
    }

    fun setRtl(rtl: Boolean) {
        isRtl = rtl
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount <= 0) return

        detachAndScrapAttachedViews(recycler)
        scrollOffset = 0

        var currentX = 0
        var currentY = paddingTop
        var rowHeight = 0
        val availableWidth = width - paddingLeft - paddingRight

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)

            // The gap is added only between items in a row: with availableWidth 300, currentX 200,
            // spacing 10 and a 100 wide child, 310 exceeds 300 and the child starts a new row.
            val spacing = if (currentX > 0) horizontalSpacing else 0
            if (currentX + spacing + childWidth > availableWidth) {
                currentX = 0
                currentY += rowHeight + verticalSpacing
                rowHeight = 0
            }

            val left: Int
            if (isRtl) {
                // RTL mirrors the position: with availableWidth 300, currentX 0, a 100 wide child
                // and paddingLeft 8, left is 208, flush with the right inner edge.
                left = availableWidth - currentX - childWidth + paddingLeft
            } else {
                left = currentX + paddingLeft
            }

            // currentX does not yet include the gap before this child, so the gap is applied here,
            // moving the child away from the previous one in either direction.
            val actualLeft = if (currentX > 0) {
                if (isRtl) left - horizontalSpacing else left + horizontalSpacing
            } else {
                left
            }

            layoutDecorated(view, actualLeft, currentY, actualLeft + childWidth, currentY + childHeight)
            itemFrames[i] = Rect(actualLeft, currentY, actualLeft + childWidth, currentY + childHeight)

            currentX += (if (currentX > 0) horizontalSpacing else 0) + childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }

        totalHeight = currentY + rowHeight + paddingBottom
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxScroll = totalHeight - height
        if (maxScroll <= 0) return 0

        // Clamps the result to the range 0..maxScroll: at offset 50, a dy of -80 becomes -50 and
        // stops at the top.
        val scrollY = when {
            scrollOffset + dy < 0 -> -scrollOffset
            scrollOffset + dy > maxScroll -> maxScroll - scrollOffset
            else -> dy
        }

        scrollOffset += scrollY
        offsetChildrenVertical(-scrollY)
        return scrollY
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = totalHeight

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val first = getChildAt(0)!!
        return getDecoratedTop(first)
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    override fun canScrollVertically(): Boolean = true
    override fun isAutoMeasureEnabled(): Boolean = true
}
