/*
 * Draws a line chart and then marks the entries with the highest and lowest y across all data
 * sets. Each gets a dashed vertical line spanning the content area and a filled triangle beside
 * the point: red for the maximum, green for the minimum. drawData finds both extremes and records
 * their x values in public fields. It hands each entry to drawLineAndLabel, which draws the line
 * and then calls drawTriangle. CustomXAxisRenderer reads the recorded x values to colour matching
 * axis labels, so they reflect whatever the latest drawData call found.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 自定义折线图渲染器
 * @param chart 继承于LineDataProvider，用LineChart实现即可
 *     LineChart是LineDataProvider接口的子类
 * @param animator 动画执行器
 * @param viewPortHandler 视图窗口的处理器
 */
class CustomLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Shared by both marker lines; its colour is overwritten on every drawLineAndLabel call, so
     * only the stroke and the dash pattern (10 px on, 10 px off) stay fixed.
     */
    private val linePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f) // 设置虚线样式
        strokeWidth = 3f
        isAntiAlias = true
    }

    /**
     * Fill paint for the triangles; its colour is likewise set per call just before drawing.
     */
    private val trianglePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Holds the x of the lowest-y entry after the last drawData, or Float.MAX_VALUE when there are
     * no entries; the max field falls back to Float.MIN_VALUE, which is the smallest positive
     * float, not the most negative one.
     */
    var minXValue: Float = Float.MAX_VALUE
    var maxXValue: Float = Float.MIN_VALUE

    // 对折线图的数据绘制
    override fun drawData(c: Canvas) {
        super.drawData(c)
        // 获取折线图表中所有的数据
        val lineData = mChart.lineData
        // dataSets 意味着一个折线图可以绘制多个数据
        for (set in lineData.dataSets) {
            if (set.isVisible) {
                drawDataSet(c, set)
            }
        }

        // 获取所有数据集合，并找到最大和最小的 Entry
        val allEntries = lineData.dataSets.flatMap { dataSet ->
            (0 until dataSet.entryCount).map { index -> dataSet.getEntryForIndex(index) }
        }

        // Extremes are taken over every data set, visible or not; on equal y the first entry in
        // set order wins, so with y values 5, 9, 9 the first 9 is the maximum.
        val maxEntry = allEntries.maxByOrNull { it.y }
        val minEntry = allEntries.minByOrNull { it.y }

        // Writing the fallbacks when a list is empty keeps an empty chart from leaving earlier x
        // values for the axis renderer to highlight.
        minXValue = minEntry?.x ?: Float.MAX_VALUE
        maxXValue = maxEntry?.x ?: Float.MIN_VALUE

        // 画直线并标注
        minEntry?.let {
            drawLineAndLabel(c, it, Color.GREEN)
        }

        maxEntry?.let {
            drawLineAndLabel(c, it, Color.RED)
        }

    }

    private fun drawLineAndLabel(c: Canvas, entry: Entry, color: Int) {
        // Entry values are converted to pixels with the left-axis transformer whichever axis the
        // data set uses.
        val pixelPointD: MPPointD = mChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(entry.x, entry.y)
        linePaint.color = color
        // The line spans the full content height at the entry's pixel x, independent of its y.
        c.drawLine(
            pixelPointD.x.toFloat(), mViewPortHandler.contentTop(),
            pixelPointD.x.toFloat(), mViewPortHandler.contentBottom(), linePaint
        )

        // 画三角形，并使用相同颜色填充
        drawTriangle(c, entry, color)
    }

    private fun drawTriangle(c: Canvas, entry: Entry, color: Int) {
        val pixelPointD: MPPointD = mChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(entry.x, entry.y)

        val path = Path()
        // Shape is chosen by colour: only Color.RED gets the upward triangle below the point, and
        // any other colour gets the downward one above it; screen y grows downward, so adding the
        // offset moves down.
        if (color == Color.RED) {
            // 画正三角形
            val triangleHeight = 25f
            val triangleWidth = 25f
            val yOffset = 20f
            // Example: a point at pixel (100, 200) gives the apex (100, 220) and a base from
            // (87.5, 245) to (112.5, 245), leaving a 20 px gap under the point.
            path.moveTo(pixelPointD.x.toFloat(), (pixelPointD.y + yOffset.toDouble()).toFloat())
            path.lineTo((pixelPointD.x - triangleWidth / 2).toFloat(), (pixelPointD.y + triangleHeight + yOffset.toDouble()).toFloat())
            path.lineTo((pixelPointD.x + triangleWidth / 2).toFloat(), (pixelPointD.y + triangleHeight + yOffset.toDouble()).toFloat())
        } else {
            // 画倒三角形
            val triangleHeight = 25f
            val triangleWidth = 25f
            val yOffset = 20f
            // Mirror of the red case: the point (100, 200) gives the tip (100, 180) and a base at
            // y 155 from x 87.5 to 112.5.
            path.moveTo(pixelPointD.x.toFloat(), (pixelPointD.y - yOffset.toDouble()).toFloat())
            path.lineTo((pixelPointD.x + triangleWidth / 2).toFloat(), (pixelPointD.y - triangleHeight - yOffset.toDouble()).toFloat())
            path.lineTo((pixelPointD.x - triangleWidth / 2).toFloat(), (pixelPointD.y - triangleHeight - yOffset.toDouble()).toFloat())
        }
        // close() joins the last corner back to the tip so the fill covers the whole triangle.
        path.close()
        trianglePaint.color = color
        c.drawPath(path, trianglePaint)
    }
}
