/*
 * Draws a dashed line along the bottom edge and up the right edge, a mirrored L, with color,
 * width, dash and gap read from attributes.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_common.R

class ReverseLDashView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These values are replaced in init by the attribute values, whose defaults match them.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.white)
        strokeWidth = 4f
        pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
    }

    private val path = Path()

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ReverseLDashView, 0, 0
        )
        try {
            paint.apply {
                color = typedArray.getColor(R.styleable.ReverseLDashView_dash_line_color, ContextCompat.getColor(context, R.color.white))
                // getDimension returns the attributes in pixels, while the fallbacks 4, 20 and 10
                // are used as raw pixels.
                strokeWidth = typedArray.getDimension(R.styleable.ReverseLDashView_dash_line_width, 4f)
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        typedArray.getDimension(R.styleable.ReverseLDashView_dash_length, 20f),
                        typedArray.getDimension(R.styleable.ReverseLDashView_dash_gap, 10f)
                    ), 0f
                )
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.run {
            // The shared path is cleared on each draw; without reset, segments from earlier draws
            // would pile up.
            reset()
            // Starts at the bottom-left corner, runs to the bottom-right corner, then up to the
            // top-right corner.
            moveTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0f)
            canvas.drawPath(path, paint)
        }
    }
}
