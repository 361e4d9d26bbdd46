/*
 * Draws a horizontal battery icon: an outlined body, a small filled head at the right edge, a fill
 * bar whose width follows the charge level, and a translucent white overlay while offline.
 * setBatteryLevel and setIsOffline store state and call invalidate, so onDraw reads the new values
 * on the next frame. borderPaint is shared by the outline and the head, and its style is switched
 * between the two draws.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_robot.R
import com.teldatro.utils.DensityUtils

class BatteryView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * One dp, used both as the inset of the body from the view edges and as the gap between the
     * body and the fill bar.
     */
    private val padding by lazy { DensityUtils.dp2px(context, 1) }
    private var batteryLevel: Int = 100
    private var isOffline: Boolean = false
 private val borderPaint: Paint = Paint().apply {
     color = ContextCompat.getColor(context, R.color.color_B2B2B2)
     style = Paint.Style.STROKE
     strokeWidth = DensityUtils.dp2px(context, 1).toFloat()
     isAntiAlias = true
    }
   private val fillPaint: Paint = Paint().apply {
       style = Paint.Style.FILL
       isAntiAlias = true
    }
    fun setBatteryLevel(level: Int) {
        // Clamping keeps the fill width between zero and the full inner width, so 150 becomes 100
        // and -5 becomes 0.
        batteryLevel = level.coerceIn(0, 100)
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The head spans from width minus 3dp to width minus 1dp, which makes it 2dp wide, and
        // covers the middle third of the height. Its left edge is also the body's right edge.
        val batteryHeadRect = RectF(width - DensityUtils.dp2px(context, 3).toFloat(), height / 3f, width - padding.toFloat(), (height / 3f) * 2)
        // 绘制电池外框
        val batteryRect = RectF(
            padding.toFloat(),
            padding.toFloat(),
            batteryHeadRect.left,
            height - padding.toFloat()
        )
        // The style is reset here because the head draw below leaves borderPaint as FILL after
        // every frame.
        borderPaint.style = Paint.Style.STROKE
        canvas.drawRoundRect(batteryRect, 5f, 5f, borderPaint)

        // 绘制电池头部
        borderPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(batteryHeadRect, 2f, 2f, borderPaint)

        // Level 20 or less picks the first color, 21 to 30 the second, and anything above 30 the
        // third, so level 25 gets the second.
        fillPaint.color = when {
            batteryLevel <= 20 -> Color.parseColor("#FF1111")
            batteryLevel <= 30 -> Color.parseColor("#FFC56E")
            else -> Color.parseColor("#7F7F7F")
        }

        // 绘制电池内部分层
        val fillRect = RectF(batteryRect.left + padding, batteryRect.top + padding, batteryRect.left + padding + (batteryRect.width() - padding * 2) * batteryLevel / 100, batteryRect.bottom - padding)
        // The fill width is the inner width times level/100. For a 40px body with 2px padding at
        // level 50, that is 36 × 50 / 100 = 18px.
        canvas.drawRoundRect(fillRect, 5f, 5f, fillPaint)

        // 绘制电池离线状态图层
        if(isOffline){
            // Alpha 110 out of 255 white over the whole view dims everything drawn before it.
            val filter = Paint().apply {
                color = ContextCompat.getColor(context, R.color.white)
                this.alpha = 110
                isAntiAlias = true
                style = Paint.Style.FILL
            }
            val right: Float = width.toFloat()
            val bottom: Float = height.toFloat()
            canvas.drawRect(0f, 0f, right, bottom, filter)
        }
    }
    fun setIsOffline(isOffline: Boolean) {
        this.isOffline = isOffline
        invalidate()
    }
}
