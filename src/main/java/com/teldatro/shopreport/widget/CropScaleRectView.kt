/*
 * Draws a crop guide over whatever lies beneath it: the whole view is darkened except for a
 * centered rectangle, which is left transparent and outlined in white. onDraw recomputes that
 * rectangle from the current size on every draw and stores it, so getRect reflects the last drawn
 * frame.
 */
package com.teldatro.shopreport.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.shopreport.R

class CropScaleRectView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Width-to-height ratio of the crop rectangle.
     */
    private val scale = 1.6F
    /**
     * Total horizontal inset in pixels, split evenly, so 20 px on each side.
     */
    private val paddingLeftRight = 40
    private var linePaint: Paint? = null
    private var paint: Paint? = null

    private var rectF: RectF? = null

    init {
        initView()
    }

    /**
     * Returns a copy, so callers cannot move the stored rectangle. Before the first draw, the copy
     * is all zeros.
     */
    fun getRect(): RectF {
        val fullRect = RectF()
        rectF?.let {
            fullRect.set(it)
        }
        return fullRect
    }

    private fun initView() {
        linePaint = Paint()
        linePaint?.color = ContextCompat.getColor(context, R.color.white)
        linePaint?.isAntiAlias = true
        linePaint?.strokeWidth = 2F

        paint = Paint()
        paint?.color = Color.parseColor("#C9000000")
        paint?.style = Paint.Style.FILL

        rectF = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width
        val viewHeight = height
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint?.let {
            // The overlay is filled into a separate layer, so the CLEAR rectangle erases only that
            // fill and not the content drawn beneath this view.
            val saveCount =
                    canvas.saveLayer(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat(), it)
            canvas.drawRect(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat(), it)
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            // Centered crop rectangle whose height is its width divided by scale
            val startX = viewWidth / 2F - (viewWidth - paddingLeftRight) / 2F
            // For example, a 1080 x 1920 view gives startX 20 and endX 1060, and a half height of
            // 1040 / 1.6 / 2 = 325, so the hole spans y 635 to 1285.
            val startY = (viewWidth - paddingLeftRight).toFloat() / scale / 2
            val endX = viewWidth / 2F + (viewWidth - paddingLeftRight) / 2F
            rectF?.set(startX, viewHeight / 2F - startY, endX, viewHeight / 2F + startY)
            canvas.drawRect(rectF!!, it)


            // The xfermode is reset because the next draw reuses this paint for the overlay fill.
            // Restoring then composites the punched layer onto the canvas.
            it.xfermode = null
            canvas.restoreToCount(saveCount)
            // The border lines are drawn after the restore, so the CLEAR mode does not erase them.
            linePaint?.let { paintLine ->
                canvas.drawLine(startX, viewHeight / 2F - startY, endX, viewHeight / 2F - startY, paintLine)
                canvas.drawLine(startX, viewHeight / 2F + startY, endX, viewHeight / 2F + startY, paintLine)
                canvas.drawLine(startX, viewHeight / 2F - startY, startX, viewHeight / 2F + startY, paintLine)
                canvas.drawLine(endX, viewHeight / 2F - startY, endX, viewHeight / 2F + startY, paintLine)
            }
        }

    }

}
