package com.teldatro.widget.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame of the product recognition camera: a corner mark at each corner of the view, showing
 * where the product is to be placed.
 */
class RecognitionBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val len = 24 * density
        val thick = 3 * density
        canvas.drawRect(0f, 0f, len, thick, paint)
        canvas.drawRect(0f, 0f, thick, len, paint)
        canvas.drawRect(w - len, 0f, w, thick, paint)
        canvas.drawRect(w - thick, 0f, w, len, paint)
        canvas.drawRect(0f, h - thick, len, h, paint)
        canvas.drawRect(0f, h - len, thick, h, paint)
        canvas.drawRect(w - len, h - thick, w, h, paint)
        canvas.drawRect(w - thick, h - len, w, h, paint)
    }
}
