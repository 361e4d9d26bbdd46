package com.teldatro.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Divides a grid's cells by a gap of the given dimension, painted in the given colour: a gap right
 * of every cell but the last of its row, and below every cell but those of the last row.
 */
class GridDividerItemDecoration(context: Context, @DimenRes dividerSize: Int, @ColorRes dividerColor: Int) :
    RecyclerView.ItemDecoration() {

    private val size: Int = context.resources.getDimensionPixelSize(dividerSize)

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, dividerColor)
        style = Paint.Style.FILL
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> 1
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = getSpanCount(parent)
        val itemCount = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        // Each cell of a row gives up an equal share of the gaps, so the cells stay the same width.
        outRect.left = column * size / spanCount
        outRect.right = size - (column + 1) * size / spanCount
        outRect.bottom = if (position >= lastRowStart) 0 else size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Below the cell, across its width and the gap to its right.
            val left = child.left - params.leftMargin
            val right = child.right + params.rightMargin + size
            val top = child.bottom + params.bottomMargin
            val spanCount = getSpanCount(parent)
            val itemCount = parent.adapter?.itemCount ?: 0
            val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
            if (parent.getChildAdapterPosition(child) < lastRowStart) {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
            }
            // Right of the cell, down its height.
            val rLeft = child.right + params.rightMargin
            c.drawRect(rLeft.toFloat(), (child.top - params.topMargin).toFloat(), (rLeft + size).toFloat(), (child.bottom + params.bottomMargin).toFloat(), paint)
        }
    }
}
