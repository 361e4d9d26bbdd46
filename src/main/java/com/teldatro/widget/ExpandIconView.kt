package com.teldatro.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A chevron that turns between "more" (state 0, pointing down) and "less" (state 1, pointing up),
 * used as the expand/collapse mark of titles and groups.
 */
class ExpandIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var state = MORE
    /** 0 = pointing down, 1 = pointing up. */
    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** Sets the state (MORE or LESS), turning the chevron over [ANIMATION_MS] when [animate]. */
    fun setState(state: Int, animate: Boolean) {
        this.state = state
        val target = if (state == LESS) 1f else 0f
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(fraction, target).apply {
                duration = ANIMATION_MS
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
    }

    /** True while the chevron shows "more" (the content it marks is folded): its callers unfold on false after a switch. */
    val isExpand: Boolean
        get() = state == MORE

    @JvmOverloads
    fun switchState(animate: Boolean = true) {
        setState(if (state == MORE) LESS else MORE, animate)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (resources.displayMetrics.density * DEFAULT_SIZE_DP).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0 || h <= 0) return
        paint.strokeWidth = Math.max(1f, Math.min(w, h) / 8f)
        val left = paddingLeft + w * 0.2f
        val right = paddingLeft + w * 0.8f
        val centerX = paddingLeft + w / 2f
        val top = paddingTop + h * 0.35f
        val bottom = paddingTop + h * 0.65f
        // The tip goes from the bottom (down) to the top (up) as fraction goes from 0 to 1.
        val tipY = bottom + (top - bottom) * fraction
        val armY = top + (bottom - top) * fraction
        path.reset()
        path.moveTo(left, armY)
        path.lineTo(centerX, tipY)
        path.lineTo(right, armY)
        canvas.drawPath(path, paint)
    }

    companion object {
        const val MORE = 0
        const val LESS = 1
        private const val ANIMATION_MS = 150L
        private const val DEFAULT_SIZE_DP = 16
    }
}
