package com.teldatro.lib_queue_remind.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

/**
 * 圆角背景的文字片段：文字画在 bgColor 的圆角矩形上，颜色均为颜色资源 id。
 */
class RoundBackgroundSpan(context: Context, bgColorRes: Int, textColorRes: Int) : ReplacementSpan() {

    private val bgColor = ContextCompat.getColor(context, bgColorRes)
    private val textColor = ContextCompat.getColor(context, textColorRes)
    private val padding = 4 * context.resources.displayMetrics.density
    private val radius = 4 * context.resources.displayMetrics.density

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return (paint.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) return
        val width = paint.measureText(text, start, end)
        val oldColor = paint.color
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
