/*
 * Draws a full-width horizontal bar that sweeps from the top of the view to the bottom over and
 * over, optionally shaded by a vertical gradient. Colour, bar height, sweep duration and gradient
 * can come from XML attributes or from setters. startScanAnimation creates an endlessly restarting
 * animator whose updates store the bar's top edge in scanLinePosition and redraw. onDraw paints
 * the bar only while isAnimating is true, so stopping cancels the animator and hides the bar on
 * the next redraw. Detaching from the window also stops the sweep.
 */
package com.teldatro.widget.animation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.teldatro.lib_common.R

/**
 * 扫描动画View - 使用传统View绘制实现扫描效果
 */
class ScanAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var scanLineColor = Color.parseColor("#00FF00")
    private var scanLineHeight = 4f
    /**
     * Duration in milliseconds of one top-to-bottom sweep, so a larger value means a slower sweep.
     */
    private var scanLineSpeed = 2000L
    private var enableGradient = true

    // 扫描线位置
    private var scanLinePosition = 0f

    // 动画
    private var scanAnimator: ValueAnimator? = null
    /**
     * Blocks a second animator from being started and decides whether onDraw paints the bar.
     */
    private var isAnimating = false

    // 绘制区域
    private val scanRect = RectF()

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.SimpleScanAnimationView
            ).apply {
                scanLineColor = getColor(R.styleable.SimpleScanAnimationView_simpleScanLineColor, scanLineColor)
                scanLineHeight = getDimension(R.styleable.SimpleScanAnimationView_simpleScanLineHeight, scanLineHeight)
                // The value is read as an Int and widened to Long, so XML cannot express durations
                // beyond the Int range.
                scanLineSpeed = getInt(R.styleable.SimpleScanAnimationView_simpleScanLineSpeed, scanLineSpeed.toInt()).toLong()
                enableGradient = getBoolean(R.styleable.SimpleScanAnimationView_enableGradient, enableGradient)
                // Recycling releases the TypedArray, so it must come after every attribute has
                // been read.
                recycle()
            }
        }

        // Runs after the attributes are read so the paint takes the XML colour.
        setupPaint()
    }

    private fun setupPaint() {
        scanLinePaint.apply {
            style = Paint.Style.FILL
            color = scanLineColor
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The position resets only when idle so a running sweep is not snapped back to the top;
        // the sweep's end point is not recalculated on resize.
        scanRect.set(0f, 0f, w.toFloat(), h.toFloat())
        if (!isAnimating) {
            scanLinePosition = 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isAnimating) {
            drawScanLine(canvas)
        }
    }

    private fun drawScanLine(canvas: Canvas) {
        if (enableGradient) {
            // 创建渐变效果
            val gradient = LinearGradient(
                0f, scanLinePosition,
                0f, scanLinePosition + scanLineHeight,
                intArrayOf(
                    ColorUtils.setAlphaComponent(scanLineColor, Color.alpha(ContextCompat.getColor(context, R.color.color_00FFFFFF))),
                    ColorUtils.setAlphaComponent(scanLineColor, Color.alpha(ContextCompat.getColor(context, R.color.color_B3FFFFFF)))
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            scanLinePaint.shader = gradient
        } else {
            // Without a gradient, the bar is filled with the plain paint colour.
            scanLinePaint.shader = null
        }

        // 绘制扫描线
        val lineRect = RectF(
            scanRect.left,
            scanLinePosition,
            scanRect.right,
            scanLinePosition + scanLineHeight
        )

        canvas.drawRect(lineRect, scanLinePaint)

        // 清除渐变
        scanLinePaint.shader = null
    }

    /**
     * 开始扫描动画
     */
    fun startScanAnimation() {
        if (isAnimating) return

        isAnimating = true

        // The travel range keeps the bar inside the view; for example, height 400 and bar height 4
        // give 0 to 396. The range is fixed at this call, so starting before layout, while the
        // rect is still empty, gives 0 to minus the bar height.
        scanAnimator = ValueAnimator.ofFloat(0f, scanRect.height() - scanLineHeight).apply {
            duration = scanLineSpeed
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // RESTART jumps the bar back to the top on each cycle instead of reversing.
            repeatMode = ValueAnimator.RESTART

            addUpdateListener { animation ->
                scanLinePosition = animation.animatedValue as Float
                invalidate()
            }
        }

        scanAnimator?.start()
    }

    /**
     * 停止扫描动画
     */
    fun stopScanAnimation() {
        // The flag is cleared first so the following redraw paints nothing. Nulling the animator
        // lets the next start create a fresh one.
        isAnimating = false
        scanAnimator?.cancel()
        scanAnimator = null
        invalidate()
    }

    /**
     * 检查是否正在动画
     */
    fun isAnimating(): Boolean = isAnimating

    /**
     * 设置扫描线颜色
     */
    fun setScanLineColor(scanLineColor: Int) {
        // setupPaint must run to copy the new colour onto the paint.
        this.scanLineColor = scanLineColor
        setupPaint()
        invalidate()
    }

    /**
     * 设置扫描线高度
     */
    fun setScanLineHeight(height: Float) {
        // Drawing uses the new height at once, but the sweep range keeps the old height until the
        // animation restarts.
        scanLineHeight = height
        invalidate()
    }

    /**
     * 设置扫描速度
     */
    fun setScanLineSpeed(speed: Long) {
        scanLineSpeed = speed
        // Duration is fixed when the animator is created, so a running sweep is restarted from the
        // top to apply the new speed.
        if (isAnimating) {
            stopScanAnimation()
            startScanAnimation()
        }
    }

    /**
     * 设置是否启用渐变效果
     */
    fun setEnableGradient(enable: Boolean) {
        enableGradient = enable
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the endless animator would keep running and invalidating a view that is no
        // longer shown.
        stopScanAnimation()
    }
}
