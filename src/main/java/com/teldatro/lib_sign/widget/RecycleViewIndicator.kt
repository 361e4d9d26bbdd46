package com.teldatro.lib_sign.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的滚动指示条：灰色轨道上的滑块随绑定的 RecyclerView 横向滚动移动，
 * 滑块宽度按可见部分占总内容的比例；内容不超出一屏时不显示。
 */
class RecycleViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E88E5") }
    private val rect = RectF()
    private var ratio = 1f
    private var progress = 0f

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(recyclerView)
            }
        })
        recyclerView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> update(v as RecyclerView) }
    }

    private fun update(recyclerView: RecyclerView) {
        val range = recyclerView.computeHorizontalScrollRange()
        val extent = recyclerView.computeHorizontalScrollExtent()
        val offset = recyclerView.computeHorizontalScrollOffset()
        if (range <= 0 || range <= extent) {
            ratio = 1f
            progress = 0f
            visibility = INVISIBLE
        } else {
            ratio = extent.toFloat() / range
            progress = offset.toFloat() / (range - extent)
            visibility = VISIBLE
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val r = h / 2
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, r, r, trackPaint)
        val thumbWidth = w * ratio
        val left = (w - thumbWidth) * progress.coerceIn(0f, 1f)
        rect.set(left, 0f, left + thumbWidth, h)
        canvas.drawRoundRect(rect, r, r, thumbPaint)
    }
}
