/*
 * Draws a Wi‑Fi signal icon made of a dot at the bottom centre and three concentric arcs above it.
 * Each part is drawn opaque or faded according to a clamped level from 0 to 4. The stroke width
 * and arc radii scale with the view's width, and setSignalLevel redraws the icon.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 描述：WiFi信号图标
 */
class WifiSignalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE // 白色弧线
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var signalLevel = 0 // 信号强度（0~4）

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val centerX = width / 2

        // 动态调整线宽
        paint.strokeWidth = width / 12
        // The centre sits half a stroke above the bottom edge so the dot and the arc ends are not
        // clipped.
        val centerY = height - paint.strokeWidth / 2 // 底部圆点Y坐标

        // 绘制底部圆点（最小信号时半透明）
        paint.style = Paint.Style.FILL
        // At level 0 the dot is faded, and from level 1 up it is opaque.
        paint.alpha = if (signalLevel >= 1) 255 else 70
        canvas.drawCircle(centerX, centerY, paint.strokeWidth / 2, paint)

        // 绘制三格扇形（从下到上）
        paint.style = Paint.Style.STROKE
        for (i in 1..3) {
            // Arc i is lit only when the level is above i: level 3 lights the dot and arcs 1 and
            // 2, and arc 3 needs level 4.
            paint.alpha = if (signalLevel > i) 255 else 70 // 当前层级有信号则白色，否则半透明
            // A width of 120 gives radii of 30, 60 and 90 with a stroke width of 10.
            val arcRadius = width * i / 4
            // A start of -135° with a 90° sweep draws the arc from -135° to -45°, a quarter circle
            // centred on straight up.
            canvas.drawArc(
                RectF(
                    centerX - arcRadius,
                    centerY - arcRadius,
                    centerX + arcRadius,
                    centerY + arcRadius
                ),
                -135f,
                90f,
                false,
                paint
            )
        }
    }

    fun setSignalLevel(level: Int) {
        // The level is clamped into 0..4: 7 becomes 4 and -1 becomes 0.
        signalLevel = when {
            level < 0 -> 0
            level > 4 -> 4
            else -> level
        }
        invalidate()
    }
}
