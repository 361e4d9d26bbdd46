/*
 * Draws a horizontal progress bar as a 6dp strip centered vertically in the view. A colored part
 * grows from the left in proportion to progress/maxProgress, and scaleCount+1 white tick outlines
 * are evenly spaced across it, including both ends. Each setter stores its value and calls
 * invalidate, so the values only take effect in the next onDraw.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.utils.DensityUtils

class ScaleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progress: Float = 0f
    private var maxProgress: Float = 100f
    private var scaleCount: Int = 5

    private var progressHeight: Int = DensityUtils.dip2px(context, 6f)
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.color_F0F0F0)
    private var progressColor: Int = ContextCompat.getColor(context, R.color.color_FF7169FF)

    init {
        paint.style = Paint.Style.FILL
        progressPaint.style = Paint.Style.FILL
        scalePaint.style = Paint.Style.STROKE
        scalePaint.strokeWidth = DensityUtils.dip2px(context, 1f).toFloat()
        scalePaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景
        paint.color = backgroundColor
        // The strip spans (height - progressHeight)/2 to (height + progressHeight)/2. For a 40 px
        // view with an 18 px bar, that is 11 to 29.
        canvas.drawRect(0f, (height - progressHeight) / 2, width, (height + progressHeight) / 2, paint)

        // 绘制进度
        val progressWidth = (progress.coerceAtMost(maxProgress) / maxProgress) * width
        if (progressWidth > 0) {
            progressPaint.color = progressColor
            canvas.drawRect(0f, (height - progressHeight) / 2, progressWidth, (height + progressHeight) / 2, progressPaint)
        }

        // 绘制刻度
        for (i in 0..scaleCount) {
            // With scaleCount 5 and width 300, the ticks sit at 0, 60, 120, 180, 240 and 300. Each
            // one is a 2 px wide rectangle outlined in white, and the two end ticks extend partly
            // past the view's edges.
            val x = i * width / scaleCount
            canvas.drawRect(x - 1f, (height - progressHeight) / 2, x + 1f, (height + progressHeight) / 2, scalePaint)
        }
    }

    fun setProgress(progress: Float) {
        // Only the lower bound is applied here; the max is applied at draw time.
        this.progress = progress.coerceAtLeast(0f)
        invalidate()
    }

    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setScaleCount(count: Int) {
        this.scaleCount = count
        invalidate()
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
        invalidate()
    }
}
