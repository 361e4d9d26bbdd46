/*
 * Custom view that draws a smooth curve through an ordered list of points, with debug markers
 * showing how each segment is built. Each pair of neighbouring points becomes one cubic Bézier
 * segment whose two control points come from a Catmull-Rom spline with alpha 0.5. The first and
 * last points are repeated to supply the missing outer neighbours. onDraw recomputes everything
 * from the current list on each pass, drawing the points, then the curve, then the control points
 * and dashed control lines on top. setPoint replaces the list and requests a redraw.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.teldatro.utils.DensityUtils
import kotlin.math.pow

class CatmullRomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 曲线经过的点列表
    private var points = listOf(
        PointF(257f, 285f),
        PointF(268f, 415f),
        PointF(180f, 545f),
        PointF(104f, 675f),
        PointF(142f, 805f),
        PointF(216f, 935f),
        PointF(267f, 1065f),
        PointF(262f, 1195f),
        PointF(197f, 1325f),
        PointF(131f, 1455f),
        PointF(109f, 1585f),
        PointF(122f, 1715f),
        PointF(156f, 1845f),
        PointF(207f, 1975f),
        PointF(246f, 2145f)
    )

    // 曲线经过点的画笔
    private val pointPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        strokeWidth = 8f
        isAntiAlias = true
    }

    // 曲线画笔
    private val curvePaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 5f
        isAntiAlias = true
    }

    // 控制点画笔
    private val controlPointPaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.FILL
        strokeWidth = 6f
        isAntiAlias = true
    }

    // 控制线画笔
    private val controlLinePaint = Paint().apply {
        color = Color.GRAY
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // Dashes are 10 px on and 5 px off, which sets the construction lines apart from the solid
        // blue curve.
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        isAntiAlias = true
    }

    init {

        // The built-in coordinates are in dp. Each PointF is converted to pixels in place, with y
        // shifted by 44 dp first. dp2px takes an Int, so any fractional dp is truncated. This runs
        // only at construction.
        for (point in points) {
            point.x = DensityUtils.dp2px(context, point.x.toInt()).toFloat()
            point.y = DensityUtils.dp2px(context, (point.y - 44).toInt()).toFloat()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制曲线经过的点
        for (point in points) {
            canvas.drawCircle(point.x, point.y, 12f, pointPaint)
        }

        // 绘制 Catmull-Rom 曲线
        val path = createCatmullRomPath(points, 0.5f)
        canvas.drawPath(path, curvePaint)

        // 绘制控制点和控制线
        drawControlPointsAndLines(canvas, points, 0.5f)
    }

    /**
     * 创建曲线路径
     */
    private fun createCatmullRomPath(points: List<PointF>, alpha: Float): Path {
        val path = Path()
        // With fewer than two points the path stays empty. The overlay loop range is then empty as
        // well, so only the dots are drawn.
        if (points.size < 2) return path

        path.moveTo(points[0].x, points[0].y)

        for (i in 0 until points.size - 1) {
            // At the ends the missing neighbour is the endpoint itself. Its distance term then
            // becomes 0, so the end tangent depends only on the segment's own chord.
            val p0 = if (i == 0) points[0] else points[i - 1]
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = if (i + 2 < points.size) points[i + 2] else points[i + 1]

            val controlPoints = calculateControlPoints(p0, p1, p2, p3, alpha)
            path.cubicTo(
                controlPoints[0].x, controlPoints[0].y,
                controlPoints[1].x, controlPoints[1].y,
                p2.x, p2.y
            )
        }
        return path
    }

    /**
     * 计算两个控制点
     */
    private fun calculateControlPoints(p0: PointF, p1: PointF, p2: PointF, p3: PointF, alpha: Float): Array<PointF> {
        val d01 = Math.sqrt((p0.x - p1.x).toDouble().pow(2.0) + (p0.y - p1.y).toDouble().pow(2.0)).toFloat()
        val d12 = Math.sqrt((p1.x - p2.x).toDouble().pow(2.0) + (p1.y - p2.y).toDouble().pow(2.0)).toFloat()
        val d23 = Math.sqrt((p2.x - p3.x).toDouble().pow(2.0) + (p2.y - p3.y).toDouble().pow(2.0)).toFloat()

        // Raising distances to alpha weights each span by the square root of its length at 0.5.
        // This is the centripetal form, which keeps the curve from looping on uneven spacing.
        val d0 = d01.toDouble().pow(alpha.toDouble()).toFloat()
        val d1 = d12.toDouble().pow(alpha.toDouble()).toFloat()
        val d2 = d23.toDouble().pow(alpha.toDouble()).toFloat()

        val v1x = (p2.x - p0.x) / (d0 + d1)
        val v1y = (p2.y - p0.y) / (d0 + d1)
        val v2x = (p3.x - p1.x) / (d1 + d2)
        val v2y = (p3.y - p1.y) / (d1 + d2)

        // Example with p0 = p1 = (0,0) and p2 = (0,100): d0 = 0, d1 = 10, v1y = 100/10 = 10, so
        // cp1y = 10·10/3 ≈ 33.3, a third of the way to p2.
        val cp1x = p1.x + v1x * d1 / 3
        val cp1y = p1.y + v1y * d1 / 3
        val cp2x = p2.x - v2x * d1 / 3
        val cp2y = p2.y - v2y * d1 / 3

        return arrayOf(PointF(cp1x, cp1y), PointF(cp2x, cp2y))
    }

    /**
     * 绘制控制点和控制线
     */
    private fun drawControlPointsAndLines(canvas: Canvas, points: List<PointF>, alpha: Float) {
        // This repeats the neighbour selection and control-point math of createCatmullRomPath so
        // that the markers match the drawn curve. The two methods must change together.
        for (i in 0 until points.size - 1) {
            val p0 = if (i == 0) points[0] else points[i - 1]
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = if (i + 2 < points.size) points[i + 2] else points[i + 1]

            val controlPoints = calculateControlPoints(p0, p1, p2, p3, alpha)

            // 绘制控制点
            canvas.drawCircle(controlPoints[0].x, controlPoints[0].y, 8f, controlPointPaint)
            canvas.drawCircle(controlPoints[1].x, controlPoints[1].y, 8f, controlPointPaint)

            // 绘制控制线
            canvas.drawLine(p1.x, p1.y, controlPoints[0].x, controlPoints[0].y, controlLinePaint)
            canvas.drawLine(p2.x, p2.y, controlPoints[1].x, controlPoints[1].y, controlLinePaint)
            // Together with the two lines above, this outlines each segment's Bézier control
            // polygon.
            canvas.drawLine(controlPoints[0].x, controlPoints[0].y, controlPoints[1].x, controlPoints[1].y, controlLinePaint)
        }
    }

    /**
     * The list is stored as given and is not converted from dp, so its coordinates are drawn
     * directly as pixels.
     */
    fun setPoint(list:List<PointF>){
        points = list
        invalidate()
    }

}
