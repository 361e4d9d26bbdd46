/*
 * Draws a radar chart: a web of six stacked polygons with one spoke per label, labels around the
 * outside, "0/40/80" scale text on the upward axis, and up to two data polygons on top. onDraw
 * always runs in the same order: web, then labels, then data. Later layers paint over earlier
 * ones, so the data areas sit above the grid. Every pass works out the same center and radius from
 * the current view size. The setters only store the arrays and call invalidate, so all geometry is
 * recomputed on the next draw.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.utils.DensityUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RadarChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Shared by the web, axis lines and data areas, and each of them rewrites style, color and
     * stroke width before drawing. Whatever the previous step left set carries over, so the axis
     * lines use the divider color and the 1dp width from the last web level.
     */
    private var paint = Paint()
    private var labels: Array<String> = arrayOf()
    /**
     * Values are scaled against maxDataValue. A value of 100 reaches the outer polygon and 0 sits
     * at the center.
     */
    private var dataPoints1: Array<Float> = arrayOf()
    private var dataPoints2: Array<Float> = arrayOf()

    // 最大数据值
    private val maxDataValue = 100f

    // Number of concentric polygons (levels)
    private val numberOfLevels = 6  // Modify this value to control the number of concentric circles

    // Margin to place the labels further from the center
    private val labelRadiusOffset = 60 // Increase this value to push labels further from the center

    init {
        initPaint()
    }

    private fun initPaint() {
        paint.isAntiAlias = true
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制蜘蛛网图
        drawSpiderWeb(canvas)
        // 绘制标签
        drawLabels(canvas)
        // 绘制数据点和连接区域
        drawDataPoints(canvas)
    }

    private fun drawSpiderWeb(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        // labelRadiusOffset is in raw pixels and leaves room for the labels. For a 600×800 view,
        // centerX=300 and centerY=400, so radius = 300 - 60 = 240.
        val radius = min(centerX, centerY) - labelRadiusOffset
        // 倒序绘制
        for (level in numberOfLevels downTo 1) {  // Use the dynamic numberOfLevels
            // Levels are drawn outermost first so each smaller filled polygon covers the middle of
            // the larger one, which leaves alternating bands. With radius 240, level 6 is 240 px
            // and level 3 is 120 px.
            val currentRadius = (radius * level) / numberOfLevels.toFloat()

            // 绘制每一层的多边形
            val path = Path()
            for (i in labels.indices) {
                // Index 0 is at -90°, which is straight up because canvas y grows downward. With 5
                // labels, index 1 is at 72° - 90° = -18°, up and to the right.
                val angle = 2 * PI / labels.size * i - PI / 2  // Rotate so the first vertex points up
                val x = (centerX + currentRadius * cos(angle)).toFloat()
                val y = (centerY + currentRadius * sin(angle)).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()

            // Each level is filled with its band color first, then outlined with the divider
            // color, so the outline stays visible over the fill.
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = if (level % 2 == 1) {
                ContextCompat.getColor(context, R.color.white) // 奇数层：白色背景
            } else {
                ContextCompat.getColor(context, R.color.color_f7f7f7) // 偶数层：浅灰色背景
            }
            canvas.drawPath(path, paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DensityUtils.dp2px(context, 1).toFloat()
            paint.color = ContextCompat.getColor(context, R.color.divider_e9e9e9)
            canvas.drawPath(path, paint)

        }
        // 绘制穿过中心的坐标轴线
        paint.style = Paint.Style.STROKE
        // Each line runs from a vertex through the center to the mirrored point on the other side.
        // With an odd label count, that far end does not land on a vertex.
        for (i in labels.indices) {
            val angle = 2 * PI / labels.size * i - PI / 2
            val x = centerX + radius * cos(angle)
            val y = centerY + radius * sin(angle)
            canvas.drawLine(x.toFloat(), y.toFloat(), (centerX - radius * cos(angle)).toFloat(), (centerY - radius * sin(angle)).toFloat(), paint)
        }

        drawAxisLabels(canvas, centerX, centerY, radius)
    }

    private fun drawAxisLabels(canvas: Canvas, centerX: Int, centerY: Int, radius: Int) {
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.textSize = DensityUtils.sp2px(context, 12).toFloat()
        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.color = ContextCompat.getColor(context, R.color.color_B2B2B2)
        labelPaint.style = Paint.Style.FILL

        // Steps of 40 on the data scale, so with radius 200 the text sits at 0, 80 and 160 px above the center.
        val axisLabelOffset = radius * 40 / maxDataValue

        for (i in 0 until 3) {
            // cos(-π/2) is about 0 and sin(-π/2) is -1, so every label stays at centerX and moves
            // up by one step per index.
            val labelX = centerX + axisLabelOffset * i * cos(-PI / 2)
            val labelY = centerY + axisLabelOffset * i * sin(-PI / 2)

            // 绘制数值标签
            when (i) {
                // The text is shifted left by one text size so it sits beside the spoke rather
                // than on it. It is shifted down by half a text size so its baseline roughly
                // centers the text on the tick height.
                0 -> canvas.drawText("0", (labelX - labelPaint.textSize).toFloat(), (labelY + labelPaint.textSize / 2).toFloat(), labelPaint)
                1 -> canvas.drawText("40", (labelX - labelPaint.textSize).toFloat(), (labelY + labelPaint.textSize / 2).toFloat(), labelPaint)
                2 -> canvas.drawText("80", (labelX - labelPaint.textSize).toFloat(), (labelY + labelPaint.textSize / 2).toFloat(), labelPaint)
            }

        }
    }

    // 绘制标签
    private fun drawLabels(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        // The labels are placed at radius + labelRadiusOffset, which equals min(centerX, centerY).
        // In the 600×800 example that is 300 px, the edge of the narrower dimension.
        val radius = min(centerX, centerY) - labelRadiusOffset
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint.textSize = DensityUtils.sp2px(context, 12).toFloat()
        labelPaint.textAlign = Paint.Align.CENTER
        labelPaint.color = ContextCompat.getColor(context, R.color.text_333333)
        labelPaint.style = Paint.Style.FILL

        // Adjust the label position to place it outside the largest radius
        for (i in labels.indices) {
            val angle = 2 * PI / labels.size * i - PI / 2
            // The size is read from the shared paint, not labelPaint. The top label (index 0)
            // moves down by 2.5 text sizes, and the label at index size/2 moves up by 2/3 of one.
            // With a single label both indices are 0, and the first branch wins.
            val offset: Float = if (i== 0 || i == labels.size/2){
                if (i == 0) (paint.textSize * 5)/2 else (-paint.textSize * 2)/3
            } else {
                0f
            }
            val labelX =
                (centerX + (radius + labelRadiusOffset) * cos(angle)).toFloat()
            val labelY =
                (centerY + (radius + labelRadiusOffset) * sin(angle)).toFloat()
            val label = labels[i]
            canvas.drawText(label, labelX, labelY + offset, labelPaint)
        }
    }

    private fun drawDataPoints(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        val radius = min(centerX, centerY) - labelRadiusOffset

        // Draw first data area (connectPath)
        val connectPath = Path()
        // The angles come from this array's own size, not labels.size, so the vertices only line
        // up with the spokes when both lengths match.
        for (i in dataPoints1.indices) {
            val angle = 2 * PI / dataPoints1.size * i - PI / 2  // Rotate so the first vertex points up
            // With radius 240, a value of 50 lands 120 px from the center. Values above 100 fall
            // outside the outer polygon, and negative values flip to the opposite side.
            val x = (centerX + (dataPoints1[i] / maxDataValue) * radius * cos(angle)).toFloat()
            val y = (centerY + (dataPoints1[i] / maxDataValue) * radius * sin(angle)).toFloat()
            if (i == 0) connectPath.moveTo(x, y)
            else connectPath.lineTo(x, y)
        }
        connectPath.close()

        // Fill first area with green color
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = ContextCompat.getColor(context, R.color.color_3379D658)
        canvas.drawPath(connectPath, paint)

        // Draw first border
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dp2px(context, 2).toFloat()
        paint.color = ContextCompat.getColor(context, R.color.color_FF79D658)
        canvas.drawPath(connectPath, paint)

        // Draw second data area (underPath)
        val underPath = Path()
        // The second data set is drawn after the first, so where the two overlap its fill and
        // border appear on top.
        for (i in dataPoints2.indices) {
            val angle = 2 * PI / dataPoints2.size * i - PI / 2  // 旋转使第一个顶点指向上方
            val x = (centerX + (dataPoints2[i] / maxDataValue) * radius * cos(angle)).toFloat()
            val y = (centerY + (dataPoints2[i] / maxDataValue) * radius * sin(angle)).toFloat()
            if (i == 0) underPath.moveTo(x, y)
            else underPath.lineTo(x, y)
        }
        underPath.close()

        // Fill second area with orange color
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = ContextCompat.getColor(context, R.color.color_33FFA724)
        canvas.drawPath(underPath, paint)

        // Draw second border
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dp2px(context, 2).toFloat()
        paint.color = ContextCompat.getColor(context, R.color.color_FFFFA724)
        canvas.drawPath(underPath, paint)
    }

    // 设置标签
    fun setLabels(labels: Array<String>) {
        // Only the array reference is stored. invalidate schedules onDraw, which recomputes
        // everything from the new labels.
        this.labels = labels
        invalidate()
    }

    // 设置数据点 (为两个数据集分别设置)
    fun setDataPoints(dataPoints1: Array<Float>, dataPoints2: Array<Float>) {
        this.dataPoints1 = dataPoints1
        this.dataPoints2 = dataPoints2
        invalidate()
    }
}
