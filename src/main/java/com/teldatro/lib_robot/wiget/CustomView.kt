package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The Wi-Fi mark shown on the device network page: a dot with three arcs above it.
 */
class CustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF9900")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f + size * 0.3f
        val stroke = size / 12f
        paint.strokeWidth = stroke
        // The dot at the bottom, then three arcs of growing radius opening upwards.
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, stroke, paint)
        paint.style = Paint.Style.STROKE
        for (i in 1..3) {
            val r = size * 0.2f * i
            oval.set(cx - r, cy - r, cx + r, cy + r)
            canvas.drawArc(oval, 225f, 90f, false, paint)
        }
    }
}
