package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.problemaudit.AreaDetailBean

/**
 * An image with the AI detection results drawn over it: each result's box (given in picture
 * pixels, see setPicSize) with its name, and the detection areas as dashed outlines. The picture
 * is stretched over the whole view, so boxes scale by view size / picture size.
 */
class TAGImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var picWidth = 0
    private var picHeight = 0
    private var landscape = false
    private val results: MutableList<ResultsBean> = ArrayList()
    private val areas: MutableList<List<AreaDetailBean>> = ArrayList()

    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        textSize = 12 * density
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.YELLOW
        strokeWidth = 2 * density
        pathEffect = DashPathEffect(floatArrayOf(8 * density, 4 * density), 0f)
    }
    private val rect = RectF()
    private val path = Path()

    init {
        scaleType = ScaleType.FIT_XY
    }

    /** The pixel size of the picture the result boxes refer to. */
    fun setPicSize(width: Int, height: Int) {
        picWidth = width
        picHeight = height
        invalidate()
    }

    /** The detection results to mark; null or empty marks nothing. */
    fun setNewLocation(list: List<ResultsBean>?) {
        results.clear()
        if (list != null) {
            results.addAll(list)
        }
        invalidate()
    }

    /** The detection areas (each a polygon of picture points) drawn as dashed outlines. */
    fun setDottedLineLocation(list: List<List<AreaDetailBean>>?) {
        areas.clear()
        if (list != null) {
            areas.addAll(list)
        }
        invalidate()
    }

    /** As above; the area status (1 inside, 2 entering the store, 3 outside) is drawn alike. */
    fun setDottedLineLocation(list: List<List<AreaDetailBean>>?, areaStatus: Int) {
        setDottedLineLocation(list)
    }

    /** As above; with show false no area is drawn. */
    fun setDottedLineLocation(list: List<List<AreaDetailBean>>?, show: Boolean) {
        setDottedLineLocation(if (show) list else null)
    }

    /** Full-screen video uses larger labels. */
    fun setLandscape(isLandscape: Boolean) {
        landscape = isLandscape
        textPaint.textSize = (if (landscape) 16 else 12) * density
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (picWidth <= 0 || picHeight <= 0) {
            return
        }
        val sx = width.toFloat() / picWidth
        val sy = height.toFloat() / picHeight
        for (result in results) {
            val location = result.location ?: continue
            rect.set(
                location.left * sx,
                location.top * sy,
                (location.left + location.width) * sx,
                (location.top + location.height) * sy
            )
            canvas.drawRect(rect, boxPaint)
            result.name?.let {
                canvas.drawText(it, rect.left, (rect.top - 4 * density).coerceAtLeast(textPaint.textSize), textPaint)
            }
        }
        for (area in areas) {
            if (area.size < 2) {
                continue
            }
            path.reset()
            area.forEachIndexed { index, point ->
                if (index == 0) {
                    path.moveTo(point.x * sx, point.y * sy)
                } else {
                    path.lineTo(point.x * sx, point.y * sy)
                }
            }
            path.close()
            canvas.drawPath(path, areaPaint)
        }
    }
}
