package com.oblaria.cameraview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Range picker laid over the strip of video frames: two handles mark the start and end of the
 * part to keep, as fractions (0..1) of the video's length.
 */
class ThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnScrollBorderListener {
        fun onScrollBorder(start: Float, end: Float)
    }

    private val handleWidth = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnScrollBorderListener? = null
    private var dragging = 0

    /** Start of the kept part, 0..1. */
    var start = 0f
        private set

    /** End of the kept part, 0..1. */
    var end = 1f
        private set

    /** Shortest part that can be kept, as a fraction of the video. */
    var minRange = 0f

    fun setOnScrollBorderListener(listener: OnScrollBorderListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        val f = (event.x / width).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragging = if (abs(f - start) <= abs(f - end)) 1 else 2
            MotionEvent.ACTION_MOVE -> {
                if (dragging == 1) start = f.coerceAtMost(end - minRange).coerceAtLeast(0f)
                if (dragging == 2) end = f.coerceAtLeast(start + minRange).coerceAtMost(1f)
                invalidate()
                listener?.onScrollBorder(start, end)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = 0
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        paint.style = Paint.Style.FILL
        paint.color = 0x99000000.toInt()
        canvas.drawRect(0f, 0f, start * w, h, paint)
        canvas.drawRect(end * w, 0f, w, h, paint)
        paint.color = Color.WHITE
        canvas.drawRect(start * w, 0f, start * w + handleWidth, h, paint)
        canvas.drawRect(end * w - handleWidth, 0f, end * w, h, paint)
    }
}
