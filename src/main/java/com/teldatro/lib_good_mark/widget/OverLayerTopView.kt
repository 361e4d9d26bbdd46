package com.teldatro.lib_good_mark.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Layer over the camera preview: dims everything outside the centre rect and outlines the rect,
 * so the user frames the goods in the area the camera screen crops out.
 */
class OverLayerTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mCenterRect: Rect? = null
    private val mDensity = context.resources.displayMetrics.density
    private val mAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99000000")
        style = Paint.Style.FILL
    }
    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * mDensity
    }

    fun setCenterRect(rect: Rect?) {
        mCenterRect = rect
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = mCenterRect ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, rect.top.toFloat(), mAreaPaint)
        canvas.drawRect(0f, rect.bottom.toFloat(), w, h, mAreaPaint)
        canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), mAreaPaint)
        canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), w, rect.bottom.toFloat(), mAreaPaint)
        canvas.drawRect(rect, mLinePaint)
    }
}
