/*
 * Draws a gray mask over the whole view except a centered circle, so whatever lies beneath shows
 * only through the circle. The circle's diameter is the smaller of the view's width and height,
 * and the path is rebuilt from the current size on every draw, so resizing needs no extra
 * handling.
 */
package com.lc.media.components.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.lorreno.common.log.LCLogger

import kotlin.math.min

/**
 * Des：鱼眼圆形背景，圆形区域之外填充灰色
 */

class LCFishEyeCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LCFishEyeBGView---------"
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawableRect =RectF(0f, 0f, width.toFloat(), height.toFloat())
        val path = Path()
        // For a 1080x720 view the circle is centred at (540, 360) with radius 360, so the gray
        // fills the left and right bands and the corners.
        path.addCircle(
            drawableRect.centerX(),
            drawableRect.centerY(),
            min(drawableRect.width(), drawableRect.height()) / 2,
            Path.Direction.CW
        )
        LCLogger.d(TAG, "onDraw------------")
        // From O the circle is clipped out with clipOutPath; below that a DIFFERENCE clip is used,
        // so drawColor only fills outside the circle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(path)
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(Color.GRAY)
    }
}
