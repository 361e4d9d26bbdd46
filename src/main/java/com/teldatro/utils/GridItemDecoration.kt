/*
 * Draws divider lines between a RecyclerView's children and reserves room for them. The divider
 * comes from the theme's listDivider attribute when the object is built, and setDrawable can
 * replace it. In VERTICAL mode a horizontal line is drawn along each child's bottom edge; in
 * HORIZONTAL mode a vertical line is drawn along each child's right edge. getItemOffsets opens a
 * gap at the bottom or right of each item, and onDraw paints into that gap. Both skip the divider
 * when no drawable is set.
 */
package com.teldatro.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.socks.library.KLog

class GridItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    /**
     * Stays null when the theme has no listDivider; while null, items get zero offsets and nothing
     * is drawn.
     */
    private var mDivider: Drawable? = null

    private var mOrientation = 0

    /**
     * Scratch rectangle used for each child in turn; getDecoratedBoundsWithMargins overwrites it
     * every time.
     */
    private val mBounds = Rect()

    init {
        val typedArray = context.obtainStyledAttributes(ATTRS)
        mDivider = typedArray.getDrawable(0)
        if (mDivider == null) {
            KLog.d(TAG, "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // Releases the TypedArray after the drawable has been read; it is not touched again.
        typedArray.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Any value other than the two LinearLayout constants throws IllegalArgumentException, so
        // mOrientation only ever holds HORIZONTAL or VERTICAL.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        mOrientation = orientation
    }

    fun setDrawable(drawable: Drawable?) {
        // A null argument throws, so this setter can never put the decoration back into the
        // no-divider state.
        requireNotNull(drawable) { "Drawable cannot be null." }
        mDivider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager the children have no decorated bounds to measure against.
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // This save is paired with the restore at the end, which undoes the clip set below.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding on, each line spans only the padded content width and the canvas is
        // clipped to it; otherwise lines run the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Stops one child short, so the last attached child gets no line; with zero or one child
        // nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY lets the line follow an item that is being animated.
            val bottom = mBounds.bottom + Math.round(child.translationY)
            // Example: decorated bottom 100 and intrinsic height 4 give bounds from top 98 to
            // bottom 100.
            val top = bottom - mDivider!!.intrinsicHeight / 2
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        // Unlike the vertical pass, this loop includes the last child.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager?.getDecoratedBoundsWithMargins(child, mBounds)
            val right = mBounds.right + Math.round(child.translationX)
            // Example: decorated right 300 and intrinsic width 2 give a line from x 298 to x 300.
            val left = right - mDivider!!.intrinsicWidth
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (mOrientation == VERTICAL) {
            // Example: a divider 4px tall adds 4px below every item, including the last one.
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, mDivider!!.intrinsicWidth, 0)
        }
    }

    companion object {

        const val HORIZONTAL = LinearLayout.HORIZONTAL
        const val VERTICAL = LinearLayout.VERTICAL

        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        private const val TAG = "DividerItem"
    }
}
