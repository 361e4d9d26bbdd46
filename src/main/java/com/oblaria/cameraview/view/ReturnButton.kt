package com.oblaria.cameraview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * The "back" chevron (pointing down) of the capture bar.
 */
@SuppressLint("ViewConstructor")
class ReturnButton(context: Context, private val size: Int) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = size / 15f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = Path()
        path.moveTo(paint.strokeWidth, paint.strokeWidth / 2)
        path.lineTo(size / 2f, size / 2f - paint.strokeWidth / 2)
        path.lineTo(size - paint.strokeWidth, paint.strokeWidth / 2)
        canvas.drawPath(path, paint)
    }
}
