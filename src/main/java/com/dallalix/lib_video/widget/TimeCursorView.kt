/*
 * Draws a red tag pointing right, with a rounded left end and an arrowhead on the right, and
 * centres the text property in its body. Setting text redraws the view. The arrowhead takes half
 * the view height from the right edge, and the text is centred in the remaining body.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R

class TimeCursorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(getContext(), R.color.color_FFFF1111)
        style = Paint.Style.FILL
    }

    val textPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(getContext(), R.color.white)
        style = Paint.Style.FILL
        textSize = 24f
        textAlign = Paint.Align.CENTER
    }

    private val path: Path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        path.reset()
        // Corner radii run top-left, top-right, bottom-right, bottom-left, so only the left
        // corners are rounded by 14 px; the body ends half a height before the right edge, e.g. at
        // 180 for width 200 and height 40.
        path.addRoundRect(RectF(0f, 0f, width - this.height/2, height), floatArrayOf(14f, 14f, 0f, 0f, 0f, 0f, 14f, 14f), Path.Direction.CW)
        // Triangle from the body's top-right corner to the mid-right point (200,20 in that
        // example) and back to the body's bottom-right corner.
        path.moveTo(width - this.height/2,0f)
        path.lineTo(width, height / 2)
        path.lineTo(width - height/2, height)
        path.close()
        canvas.drawPath(path, paint)

        // 绘制文本
        val textX = (this.width - this.height/2) / 2f
        // ascent is negative, so this moves the baseline below the midline until the glyphs are
        // vertically centred: ascent -22 and descent 6 give 20+8=28 for height 40.
        val textY = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, textX, textY, textPaint)
    }

}
