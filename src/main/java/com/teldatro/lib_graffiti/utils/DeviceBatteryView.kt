/*
 * Custom view that draws a battery. It has an outlined rounded body, a filled terminal nub on the
 * right, and an inner fill whose width follows the charge level. The percentage text is centred on
 * the fill, and a translucent white wash covers the whole view when offline. The level and offline
 * setters clamp or store their value and then trigger a redraw.
 */
package com.teldatro.lib_graffiti.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_graffiti.R
import com.teldatro.utils.DensityUtils

class DeviceBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Held in the range 0..100 once set through setBatteryLevel; it starts full.
     */
    private var batteryLevel: Int = 100

    /**
     * One dp in pixels. It is the inset between the view edge, the outline and the fill.
     */
    private val padding by lazy {
        DensityUtils.dp2px(context, 1)
    }

    private var isOffline = false

    private val borderPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_B2B2B2)
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dp2px(context, 1).toFloat()
        isAntiAlias = true
    }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    fun setBatteryLevel(level: Int) {
        // For example, 150 is stored as 100 and -5 as 0.
        batteryLevel = level.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 电池头部区域
        val batteryWidth = width.toFloat() - DensityUtils.dp2px(context, 3)
        val batteryHeight = height.toFloat()
        val rectF = RectF(
            batteryWidth,
            batteryHeight / 3,
            width.toFloat() - padding,
            batteryHeight / 3 * 2
        )

        val fullRect = RectF(
            0f + padding,
            0f + padding,
            rectF.left,
            batteryHeight - padding
        )

        // The paint is shared with the nub, which switches it to FILL below. Without this reset,
        // the next frame would fill the outline.
        borderPaint.style = Paint.Style.STROKE
        // 画外层圆角矩形
        canvas.drawRoundRect(fullRect, 5f, 5f, borderPaint)
        borderPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, 2f, 2f, borderPaint)

        // 电量填充
        fillPaint.color = if (batteryLevel <= 20) Color.parseColor("#FF1111") else Color.GREEN

        // The fill width is the body's inner width scaled by the level. A body 100 px wide with 2
        // px padding at 50 % gives (100 − 4) × 50 / 100 = 48 px.
        val fillRect = RectF(
            fullRect.left + padding,
            fullRect.top + padding,
            fullRect.left + padding + (fullRect.width() - padding * 2) * batteryLevel / 100,
            fullRect.bottom - padding
        )
        canvas.drawRoundRect(fillRect, 5f, 5f, fillPaint)

        val text = "$batteryLevel%"
        val textBounds = Rect()
        val paint = Paint().apply {
            color = Color.parseColor("#666666")
            // The text size is in raw pixels and is not scaled by density.
            textSize = 20f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            getTextBounds(text, 0, text.length, textBounds)
        }

        // 在中央位置绘制文字
        val textHeight = textBounds.height().toFloat()
        // Puts the glyph box centre on the fill centre. With bounds top −15 and bottom 5, textY =
        // cy + 5, so the box spans cy − 10 to cy + 10. The text therefore moves with the fill
        // width.
        val textY = fillRect.centerY() + (textHeight / 2 - textBounds.bottom)

        // 绘制文字
        canvas.drawText(
            text,
            fillRect.centerX(),
            textY,
            paint
        )

        // Drawn last so that alpha 110 out of 255 washes over everything drawn before it.
        if (isOffline) {
            val width = this.width.toFloat()
            val height = this.height.toFloat()
            val paint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.white)
                alpha = 110
                isAntiAlias = true
                style = Paint.Style.FILL
            }
            canvas.drawRect(0f, 0f, width, height, paint)
        }
    }

    fun setIsOffline(isOffline: Boolean) {
        this.isOffline = isOffline
        invalidate()
    }

}
