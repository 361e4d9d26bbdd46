/*
 * Paints the view's whole area as a soft background: a three-color diagonal gradient is combined
 * with a vertical white fade using MULTIPLY. Both shaders are rebuilt on every onDraw from the
 * current width and height, so the effect follows size changes, and the one Paint field only
 * carries the composed shader.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class BackGroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制环境光渐变
        val bgColor = intArrayOf(
            Color.parseColor("#FFF3E6"),
            Color.parseColor("#FFEFF8"),
            Color.parseColor("#EDEEFF")
        )
        // The gradient runs from the top-left corner to the bottom-right one, and null positions
        // spread the three colors evenly along that diagonal.
        val bgShader = LinearGradient(
            0f,0f, width.toFloat(), height.toFloat(), bgColor, null,
            Shader.TileMode.CLAMP
        )
        //绘制窗格中光线效果
        val whiteShader = LinearGradient(
            0f,
            0f,
            0f,
            getHeight().toFloat(),
            intArrayOf(
                Color.argb(255, 255, 255, 255),
                Color.argb(0, 255, 255, 255)
            ),
            floatArrayOf(0.45f, 1f),
            Shader.TileMode.CLAMP
        )

        // whiteShader stays opaque white down to 45% of the height, then fades to transparent
        // white at the bottom, and MULTIPLY combines it with the diagonal colors.
        paint.setAntiAlias(true)
        // 两个渐变色叠加
        paint.setShader(
            ComposeShader(
                bgShader,
                whiteShader,
                PorterDuff.Mode.MULTIPLY
            )
        )
        //绘制背景
        canvas.drawRect(0f,0f, getWidth().toFloat(), getHeight().toFloat(), paint)
    }
}
