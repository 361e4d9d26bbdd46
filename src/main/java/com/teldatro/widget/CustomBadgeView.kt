/*
 * Red badge that draws a count centred in a circle, widened to an oval for two or more digits, and
 * shows "99+" above 99. Its default size comes from the text size. setNumber stores the count and
 * invalidates the view so onDraw repaints with the new value.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CustomBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    private var number = 0
    private var textPaint: Paint
    private var circlePaint: Paint

    init {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = 20f
        textPaint.textAlign = Paint.Align.CENTER
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = Color.RED
    }

    fun setNumber(number: Int) {
        this.number = number
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The default size is three text heights plus padding; with the 20f text size and no
        // padding it is 60 by 60.
        var width = (paddingLeft + paddingRight + textPaint.textSize * 3).toInt()
        var height = (paddingTop + textPaint.textSize * 3 + paddingBottom).toInt()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY uses the given size, AT_MOST takes the smaller of the limit and the default, and
        // UNSPECIFIED keeps the default.
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = widthSize.coerceAtMost(width)
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = heightSize.coerceAtMost(height)
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Leaves a margin of half a text height: a 60 by 60 view gives 30 - 10 = 20. The oval
        // spans 1.5 radii on each side, which is 0 to 60 across here.
        val radius = min(width, height) / 2f - textPaint.textSize * 0.5f
        val centerX = width / 2f
        val centerY = height / 2f
        if (number >= 10) {
            canvas.drawOval(RectF(
                centerX - 1.5f * radius,
                centerY - radius,
                centerX + 1.5f * radius,
                centerY + radius
            ), circlePaint)
        } else {
            canvas.drawCircle(centerX, centerY, radius, circlePaint)
        }
        // Any count of 99 or below, negatives included, is drawn as its plain digits.
        val text = if (number > 99) "99+" else number.toString()
        // The y value is the text baseline, so shifting it down by half the text size places the
        // digits around the centre.
        canvas.drawText(text, centerX, centerY + textPaint.textSize / 2f, textPaint)
    }
}
