package com.teldatro.scan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.teldatro.scan.camera.CameraManager

/**
 * Drawn over the camera preview: darkens everything outside the scan frame, marks the frame's
 * corners and moves a scan line down the frame while scanning. Open: the app module's scan screen
 * shares the layout (activity_scan_code) through a subclass.
 */
open class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskColor = Color.parseColor("#60000000")
    private val frameColor = Color.parseColor("#208BEE")
    private val cornerLength = resources.displayMetrics.density * 16
    private val cornerWidth = resources.displayMetrics.density * 3
    private var slideTop = -1

    override fun onDraw(canvas: Canvas) {
        val frame = CameraManager.get()?.getFramingRect() ?: return
        val width = width.toFloat()
        val height = height.toFloat()

        paint.color = maskColor
        canvas.drawRect(0f, 0f, width, frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom + 1f, paint)
        canvas.drawRect(frame.right + 1f, frame.top.toFloat(), width, frame.bottom + 1f, paint)
        canvas.drawRect(0f, frame.bottom + 1f, width, height, paint)

        paint.color = frameColor
        val l = frame.left.toFloat()
        val t = frame.top.toFloat()
        val r = frame.right.toFloat()
        val b = frame.bottom.toFloat()
        canvas.drawRect(l, t, l + cornerLength, t + cornerWidth, paint)
        canvas.drawRect(l, t, l + cornerWidth, t + cornerLength, paint)
        canvas.drawRect(r - cornerLength, t, r, t + cornerWidth, paint)
        canvas.drawRect(r - cornerWidth, t, r, t + cornerLength, paint)
        canvas.drawRect(l, b - cornerWidth, l + cornerLength, b, paint)
        canvas.drawRect(l, b - cornerLength, l + cornerWidth, b, paint)
        canvas.drawRect(r - cornerLength, b - cornerWidth, r, b, paint)
        canvas.drawRect(r - cornerWidth, b - cornerLength, r, b, paint)

        if (slideTop < frame.top || slideTop >= frame.bottom) {
            slideTop = frame.top
        }
        slideTop += SPEED
        canvas.drawRect(l + cornerWidth, slideTop.toFloat(), r - cornerWidth, slideTop + 2f, paint)
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom)
    }

    /** Redraws the frame (a new scan starts). */
    fun drawViewfinder() {
        invalidate()
    }

    companion object {
        private const val ANIMATION_DELAY = 16L
        private const val SPEED = 5
    }
}
