package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A status stamp: its text inside a rounded border, both in the stamp colour, tilted a little
 * like a rubber stamp.
 */
class StampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
    }
    private val rect = RectF()
    private var stampColor = Color.parseColor("#3B6B94")

    init {
        gravity = Gravity.CENTER
        val pad = (6 * density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        rotation = -15f
        setStampColor(stampColor)
    }

    /** The colour of the text and the border. */
    fun setStampColor(color: Int) {
        stampColor = color
        setTextColor(color)
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = borderPaint.strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint)
    }
}
