package com.teldatro.lib_shop_detective.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The time axis of a detective store's log: each row is moved right by a left margin in which a
 * vertical line joins the rows and a dot marks each row's top. The line stops at the last row's
 * dot.
 */
class TimeAxisItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val offsetLeft = (40 * density).toInt()
    private val dotRadius = 5 * density
    private val dotTop = 16 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFD8D8D8")
        strokeWidth = 1 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF2A87EB")
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offsetLeft, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val x = parent.paddingLeft + offsetLeft / 2f
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val top = child.top.toFloat()
            val dotY = top + dotTop
            if (position > 0) {
                c.drawLine(x, top, x, dotY - dotRadius, linePaint)
            }
            if (position != last) {
                c.drawLine(x, dotY + dotRadius, x, child.bottom.toFloat(), linePaint)
            }
            c.drawCircle(x, dotY, dotRadius, dotPaint)
        }
    }
}
