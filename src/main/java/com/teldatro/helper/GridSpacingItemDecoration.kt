/*
 * Adds divider-sized gaps between grid items and paints the theme's listDivider drawable into
 * them. getItemOffsets reserves the drawable's intrinsic width to the right of every item and its
 * height below it; a header at position 0, when hasHeader is set, gets only the height below.
 * onDraw then paints a strip under each visible child and another to its right, sized from the
 * same intrinsic dimensions, so gaps and strips line up.
 */
package com.teldatro.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

    private var hasHeader = false

    constructor(context: Context) {
        // The constructor body runs after property initializers, so ATTRS is ready here even
        // though it is declared further down.
        val a = context.obtainStyledAttributes(ATTRS)
        // If the theme has no listDivider, mDivider stays uninitialized and the first offset or
        // draw call throws UninitializedPropertyAccessException.
        a.getDrawable(0)?.let {
            mDivider = it
        }

        a.recycle()
    }

    constructor(context: Context, header: Boolean) : this(context) {
        this.hasHeader = header
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        // Stays -1 for other layout managers; isLastColum then returns false without using it.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    private lateinit var mDivider: Drawable

    fun drawHorizontal(c: Canvas?, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child
                    .layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin
            // Widened by the divider width so this strip also covers the corner where it meets the
            // vertical strip.
            val right = child.right + params.rightMargin + mDivider.intrinsicWidth
            // Begins below the child's bottom margin, inside the gap getItemOffsets reserved.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            c?.let {
                mDivider.draw(it)
            }
        }
    }

    fun drawVertical(c: Canvas?, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child
                    .layoutParams as RecyclerView.LayoutParams
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            // Begins right of the child's right margin, inside the reserved right gap, and spans
            // the child's full height including its margins.
            val left = child.right + params.rightMargin
            val right = left + mDivider.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            c?.let {
                mDivider.draw(it)
            }
        }
    }

    /**
     * Example with spanCount 3 in a vertical grid: pos 5 gives 6 % 3 == 0, so it is the last
     * column, while pos 4 is not.
     */
    private fun isLastColum(parent: RecyclerView, pos: Int, spanCount: Int,
                            childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            if ((pos + 1) % spanCount == 0)
            {
                return true
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)
                {
                    return true
                }
            } else {
                // For horizontal staggered grids, childCount is the adapter item count, e.g. 10
                // items with span 3 gives 10 - 1 = 9, so only pos 9 and above count.
                if (pos >= childCount - childCount % spanCount)
                {
                    return true
                }
            }
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        // The adapter must be attached or this throws.
        val childCount = parent.adapter!!.itemCount
        var realPos: Int
        if (hasHeader) {
            if (itemPosition == 0) {
                outRect.set(0, 0, 0, mDivider.intrinsicHeight)
                return
            } else {
                realPos = itemPosition - 1
            }
        } else {
            realPos = itemPosition
        }
        // Both branches reserve the divider width on the right and its height below, so every
        // non-header item gets the same offsets.
        if (isLastColum(parent, realPos, spanCount, childCount)) {
            outRect.set(0, 0, mDivider.intrinsicWidth, mDivider.intrinsicHeight)
        } else {
            outRect.set(0, 0, mDivider.intrinsicWidth, mDivider.intrinsicHeight)
        }
    }
}
