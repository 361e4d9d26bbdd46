/*
 * Paints a rounded card: a white filled round rectangle over the whole bounds, then a one-dp
 * stroke on top whose colour is a three-stop linear gradient. Sizes are scaled by screen density
 * once, at construction. The gradient shader is rebuilt from the current bounds on every draw, and
 * alpha and colour filter are applied to both paints.
 */
package com.teldatro.lib_patrol_shop.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class AiUnqualifiedBorderDrawable(context: Context) : Drawable() {

    private val density = context.resources.displayMetrics.density
    private val borderWidth = 1f * density
    private val cornerRadius = 12f * density
    private val drawRect = RectF()
    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    private val borderPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) {
            return
        }

        val outerRect = RectF(bounds)
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint)

        // Inset by half the stroke width so the stroke, which is centred on the path, lands wholly
        // inside the bounds; the radius shrinks by the same amount to stay concentric with the
        // fill.
        val inset = borderWidth / 2f
        drawRect.set(outerRect)
        drawRect.inset(inset, inset)
        borderPaint.shader = createGradient(drawRect)
        canvas.drawRoundRect(drawRect, cornerRadius - inset, cornerRadius - inset, borderPaint)
    }

    private fun createGradient(rect: RectF): LinearGradient {
        // The angle is measured clockwise from straight up, with y negated because screen y grows
        // downward, so 148.9 degrees gives a direction of about (0.517, 0.856), pointing down and
        // to the right.
        val radians = Math.toRadians(148.9)
        val directionX = sin(radians).toFloat()
        val directionY = -cos(radians).toFloat()
        // Half the rect's extent along that direction, so the gradient ends meet the farthest
        // corners; for a 100x40 rect, (100*0.517 + 40*0.856)/2 is about 43.
        val projection =
            (abs(rect.width() * directionX) + abs(rect.height() * directionY)) / 2f
        val centerX = rect.centerX()
        val centerY = rect.centerY()
        return LinearGradient(
            centerX - directionX * projection,
            centerY - directionY * projection,
            centerX + directionX * projection,
            centerY + directionY * projection,
            intArrayOf(
                Color.parseColor("#F49779"),
                Color.parseColor("#EA72E2"),
                Color.parseColor("#3A45FF")
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported translucent since the area outside the rounded corners is left unpainted.
     */
    @Deprecated("Deprecated in Android SDK")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
