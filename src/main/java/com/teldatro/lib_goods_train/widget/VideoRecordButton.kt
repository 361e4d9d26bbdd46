/*
 * Draws a round record button with two looks: idle is a filled white disc with a red inner disc,
 * and recording is a white ring around a small red rounded square. onSizeChanged works out all
 * geometry from the view's shorter side, and onDraw uses that geometry with the pressed and
 * square-mode flags. Before the first layout every radius is 0, so nothing visible is drawn.
 * dispatchSetPressed, setSquareMode and setRecording only change a flag and request a redraw.
 */
package com.teldatro.lib_goods_train.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class VideoRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var centerX = 0f
    private var centerY = 0f
    private var outerRadius = 0f
    private var innerRadius = 0f
    private var isPressed = false
    
    // 录制状态的方块参数
    private var isSquareMode = false
    /**
     * Given in raw pixels and never scaled by screen density or view size.
     */
    private val cornerRadius = 8f // 圆角半径
    
    private val mOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val mRecordingOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 0f
    }
    private val mInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.RED
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // For example, a 200×120 view gives outerRadius 60, innerRadius 48 and a ring stroke of
        // 12.
        outerRadius = min(w, h) / 2f
        innerRadius = outerRadius * 0.8f
        mRecordingOuterPaint.strokeWidth = outerRadius * 0.2f
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        isPressed = pressed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A pressed button dims both fills to alpha 180 out of 255; the ring paint keeps full
        // opacity.
        val alpha = if (isPressed) 180 else 255
        mOuterPaint.alpha = alpha
        mInnerPaint.alpha = alpha

        if (isSquareMode) {
            // 绘制外环
            canvas.drawCircle(centerX, centerY, outerRadius - mRecordingOuterPaint.strokeWidth / 2, mRecordingOuterPaint)
            
            // 绘制圆角方块
            val squareSize = innerRadius * 0.8f
            // squareSize is the full side, so each edge sits 0.4 × innerRadius from the centre:
            // innerRadius 48 gives a 38.4 side and left = centerX − 19.2.
            val left = centerX - squareSize / 2
            val top = centerY - squareSize / 2
            val right = centerX + squareSize / 2
            val bottom = centerY + squareSize / 2
            
            val squareRect = RectF(left, top, right, bottom)
            canvas.drawRoundRect(squareRect, cornerRadius, cornerRadius, mInnerPaint)
        } else {
            // 正常状态绘制圆形
            canvas.drawCircle(centerX, centerY, outerRadius, mOuterPaint)
            canvas.drawCircle(centerX, centerY, innerRadius, mInnerPaint)
        }
    }

    fun isInSquareMode(): Boolean {
        return isSquareMode
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls with the same value cause no
     * redraw.
     */
    fun setSquareMode(squareMode: Boolean) {
        // 如果当前已经处于该状态，则不进行任何操作
        if (isSquareMode == squareMode) return
        
        isSquareMode = squareMode
        invalidate() // 需要时进行重绘
    }

    /**
     * 设置是否为录制状态
     */
    fun setRecording(isRecording: Boolean) {
        // Recording and square mode are the same flag.
        setSquareMode(isRecording)
    }
}
