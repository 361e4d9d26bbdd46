package com.oblaria.cameraview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * Round result button of the capture bar: type 1 cancels (a back arrow), type 2 confirms (a tick).
 */
@SuppressLint("ViewConstructor")
class TypeButton(context: Context, private val type: Int, private val size: Int) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val c = size / 2f
        paint.style = Paint.Style.FILL
        paint.color = if (type == TYPE_CONFIRM) Color.WHITE else 0xEEDCDCDC.toInt()
        canvas.drawCircle(c, c, c, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 30f
        paint.color = if (type == TYPE_CONFIRM) 0xFF00CC00.toInt() else Color.BLACK
        val u = size / 6f
        if (type == TYPE_CONFIRM) {
            canvas.drawLine(c - u, c, c - u / 4, c + u * 0.75f, paint)
            canvas.drawLine(c - u / 4, c + u * 0.75f, c + u, c - u * 0.75f, paint)
        } else {
            canvas.drawLine(c - u, c, c + u, c, paint)
            canvas.drawLine(c - u, c, c - u / 3, c - u * 0.66f, paint)
            canvas.drawLine(c - u, c, c - u / 3, c + u * 0.66f, paint)
        }
    }

    companion object {
        const val TYPE_CANCEL = 1
        const val TYPE_CONFIRM = 2
    }
}
