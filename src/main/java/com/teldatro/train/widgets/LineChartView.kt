/*
 * Draws a fixed-slot line chart: up to maxVisiblePoints values are plotted left to right on evenly
 * spaced vertical grid lines. The values are joined by a smoothed Bézier curve with a gradient
 * fill below it. setData trims the list and invalidates, and onMeasure and then every onDraw
 * recompute pointSpacing from the view width. calculateY maps a value onto the band between
 * topPadding and the bottom padding line. One shared Paint and Path are reconfigured by each
 * drawing step, so each step sets the style, colour or shader it relies on before drawing, and the
 * curve is drawn last so it sits on top of grid and labels.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.train.R
import com.teldatro.utils.DensityUtils

/**
 * 自定义平滑曲线统计图表，支持：
 * 1. 平滑曲线与渐变填充
 * 2. 默认显示10个点
 */
class LineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 曲线颜色
    private var lineColor: Int = ContextCompat.getColor(context, R.color.color_FF7169FF)
    // 线宽
    private var lineWidth: Float = DensityUtils.dp2px(context,2).toFloat()
    // 最大可见点数（默认10个点）
    private var maxVisiblePoints: Int = 10
    // 数据源（最多maxVisiblePoints个点）
    private var data: List<Float> = emptyList()

    // 绘图工具
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw; the curve routine resets it before each build instead of allocating a
     * new path.
     */
    private val path = Path()
    // 动态计算的点间距（确保首点在Y轴上，末点在X轴右侧）
    private var pointSpacing: Float = 100f
    // 内边距（用于留出坐标轴和边距）
    private var leftPadding: Int = DensityUtils.dp2px(context,36) // 左侧留给Y轴文字
    /**
     * Paddings are in pixels; bottomPadding also has to hold the X labels, whose baselines sit
     * 12dp below the plot bottom.
     */
    private var rightPadding: Int = DensityUtils.dp2px(context,16)
    private var topPadding: Int = DensityUtils.dp2px(context,10)
    private var bottomPadding: Int = DensityUtils.dp2px(context,16)
    // 曲线绘制区域高度
    private var chartHeight: Float = 0f
    // 数据最大值（用于Y轴缩放）
    private var maxValue: Float = 100f

    /**
     * 设置数据
     * @param entries 数据列表，超出maxVisiblePoints的部分被忽略
     */
    fun setData(entries: List<Float>) {
        // Entries beyond maxVisiblePoints are dropped; with fewer than two values the curve is
        // skipped, but the grid and labels are still drawn.
        data = entries.take(maxVisiblePoints) // 限制最多显示10个点
        invalidate() // 触发重绘
    }

    /**
     * Layout values are recomputed on every draw, so a size change needs no extra call before the
     * next redraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算坐标系参数
        calculateCoordinateSystem()

        // 绘制背景网格
        drawBackgroundGrid(canvas)

        // 绘制Y轴标签（0,25,50,75,100）
        drawYLabels(canvas)

        // 绘制X轴标签（1-10）
        drawXLabels(canvas)



        // 绘制平滑曲线和渐变填充
        drawSmoothCurveWithGradientFill(canvas)
    }

    /**
     * 计算坐标系参数
     */
    private fun calculateCoordinateSystem() {
        // 计算可用宽度（减去左右内边距）
        val availableWidth = width - leftPadding - rightPadding
        // 计算可用高度（减去上下内边距）
        chartHeight = (height - topPadding - bottomPadding).toFloat()


        // 计算点间距：让最后一个点刚好在X轴右侧（总间距 = 可用宽度，点间隔 = 总间距/(点数-1)）
        pointSpacing = (availableWidth / (maxVisiblePoints - 1)).toFloat()

    }

    /**
     * 绘制Y轴标签（0,25,50,75,100）
     */
    private fun drawYLabels(canvas: Canvas) {
        paint.apply {
            // Style is forced to FILL because the previous frame's curve step leaves the shared
            // paint in STROKE mode.
            color = ContextCompat.getColor(context,R.color.color_FF7F7F7F)
            textSize = DensityUtils.sp2px(context,12).toFloat()
            textAlign = Paint.Align.RIGHT
            style = Paint.Style.FILL
        }

        // Y轴标签值（0,25,50,75,100）
        val labels = listOf(0f, 25f, 50f, 75f, 100f).map { it * maxValue / 100f }

        // Each label's baseline is placed at its value's height, so the text sits just above that
        // level; with maxValue 100 the labels read 0, 25, 50, 75, 100 from bottom to top.
        labels.forEach { value ->
            val y = calculateY(value)

            // 不保留小数
            val label = String.format("%.0f", value) // 调整小数位数，视数据精度需求
            // 调整x坐标，确保标签不遮挡数据
            canvas.drawText(label, (leftPadding - DensityUtils.dp2px(context,16)).toFloat(), y, paint)
        }
    }

    /**
     * 绘制背景网格
     */
    private fun drawBackgroundGrid(canvas: Canvas) {
        paint.apply {
            // Only colour and width are set, which is enough because drawLine strokes a line
            // whatever the paint style is.
            color = ContextCompat.getColor(context,R.color.color_FFE5E5E5) // 浅灰色网格线
            strokeWidth = DensityUtils.dp2px(context,1).toFloat()
        }


        // 绘制Y轴网格线（10条竖线）
        for (i in 0 until maxVisiblePoints) {
            // A line is drawn for every slot, not only filled ones; with leftPadding 108 and
            // pointSpacing 102 the lines fall at x = 108, 210, … 1026.
            val x = leftPadding + i * pointSpacing
            canvas.drawLine(x, topPadding.toFloat(), x, height.toFloat() - bottomPadding, paint)
        }
    }

    /**
     * 绘制平滑曲线和渐变填充
     */
    private fun drawSmoothCurveWithGradientFill(canvas: Canvas) {
        // One point gives no segment to build, so nothing of the curve or fill is drawn.
        if (data.size < 2) return // 至少需要2个点才能绘制

        path.reset()
        paint.apply {
            color = lineColor
            strokeWidth = lineWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            pathEffect = null
        }

        // 构建平滑曲线路径
        val firstX = leftPadding.toFloat()
        // The curve starts on the first grid line, at the left padding edge.
        val firstY = calculateY(data[0])
        path.moveTo(firstX, firstY)

        for (i in 1 until data.size) {
            val value = data[i]
            val x = leftPadding + i * pointSpacing
            val y = calculateY(value)

            // 控制点逻辑（更平滑的贝塞尔曲线）
            if (i == 1) {
                // The single control point sits half a spacing before the second point at the
                // first point's height, so the curve leaves the first point flat.
                val cpX = x - 0.5f * pointSpacing
                val cpY = firstY
                path.quadTo(cpX, cpY, x, y) // 二次贝塞尔
            } else {
                val prevX = leftPadding + (i - 1) * pointSpacing
                val prevY = calculateY(data[i - 1])
                // Both control points sit half a spacing in from their endpoints at those
                // endpoints' heights, so the curve is horizontal at every data point and its
                // height stays between the two values.
                val cp1X = prevX + 0.5f * pointSpacing
                val cp1Y = prevY
                val cp2X = x - 0.5f * pointSpacing
                val cp2Y = y
                path.cubicTo(cp1X, cp1Y, cp2X, cp2Y, x, y)
            }
        }

        // 绘制渐变填充（仅当前线条下方区域）
        val gradient = LinearGradient(
            0f, 0f, // 渐变起点（顶部）
            0f, chartHeight, // 渐变终点（底部）
            lineColor, // 起始颜色
            Color.TRANSPARENT, // 结束颜色
            Shader.TileMode.CLAMP
        )

        // 将曲线路径闭合到X轴后填充
        paint.apply {
            // The gradient runs from view y 0 to chartHeight, so it reaches full transparency
            // topPadding above the baseline and CLAMP keeps everything below that transparent.
            shader = gradient
            style = Paint.Style.FILL
        }

        path.apply {
            // 填充到最后一个数据点对应的x坐标，而非maxVisiblePoints
            lineTo(leftPadding + (data.size - 1) * pointSpacing, height - bottomPadding.toFloat()) // 到最后一点底部
            lineTo(leftPadding.toFloat(), height - bottomPadding.toFloat()) // 到起点底部
            close()
        }
        canvas.drawPath(path, paint)

        // 恢复画笔设置（透明描边）
        paint.apply {
            // Clearing the shader is required, or the final stroke would be painted with the
            // gradient instead of the solid line colour.
            shader = null
            style = Paint.Style.STROKE
            color = Color.TRANSPARENT
        }

        // 重建路径
        path.reset()
        // 从左下角开始
        path.moveTo(leftPadding.toFloat(), height - bottomPadding.toFloat())
        // 绘制到右下角（到有数据的区域）
        path.lineTo(leftPadding + (data.size - 1) * pointSpacing, height - bottomPadding.toFloat())
        // 垂直向上到首点的高度
        path.lineTo(leftPadding + (data.size - 1) * pointSpacing, firstY)

        // 以透明色绘制该路径
        canvas.drawPath(path, paint)

        // The first path was closed for the fill, so the curve is rebuilt with the same control
        // points and stroked with lineWidth over the fill.
        paint.color = lineColor
        path.reset()
        path.moveTo(leftPadding.toFloat(), firstY)

        for (i in 1 until data.size) {
            val value = data[i]
            val x = leftPadding + i * pointSpacing // 与上面的计算保持一致
            val y = calculateY(value)

            if (i == 1) {
                val cpX = x - 0.5f * pointSpacing
                val cpY = firstY
                path.quadTo(cpX, cpY, x, y) // 二次贝塞尔
            } else {
                // 前一个数据点
                val prevX = leftPadding + (i - 1) * pointSpacing
                val prevY = calculateY(data[i - 1])
                val cp1X = prevX + 0.5f * pointSpacing
                val cp1Y = prevY
                val cp2X = x - 0.5f * pointSpacing
                val cp2Y = y
                path.cubicTo(cp1X, cp1Y, cp2X, cp2Y, x, y)
            }
        }
        canvas.drawPath(path, paint)
    }

    /**
     * 绘制X轴标签（1-10）
     */
    private fun drawXLabels(canvas: Canvas) {
        // paint 用于绘制标签的画笔
        val startX = leftPadding

        // 配置画笔
        paint.apply {
            color = ContextCompat.getColor(context, R.color.color_FF7F7F7F)
            textSize = DensityUtils.sp2px(context, 12).toFloat()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL // 确保画笔样式为填充
        }

        // 遍历10个标签位置
        for (i in 0 until maxVisiblePoints) {
            // Labels are numbered from 1 for every slot regardless of how many values are set,
            // centred on that slot's grid line.
            val centerX = startX + i * pointSpacing // 每个标签的中心位置
            val bottomY = height - bottomPadding // Y轴底部位置

            paint.color = ContextCompat.getColor(context, R.color.color_FF7F7F7F)
            canvas.drawText("${i + 1}",centerX,bottomY + DensityUtils.dp2px(context,12).toFloat(),paint)
        }
    }

    /**
     * 计算数据点对应的Y坐标
     */
    private fun calculateY(value: Float): Float {
        // 向下转换百分比（归一化值 * 总高度）
        val percentage = value / maxValue
        // With height 600, topPadding 30 and bottomPadding 48, chartHeight is 522, so value 50 of
        // maxValue 100 gives 552 - 261 = 291, value 0 the baseline 552 and value 100 gives 30;
        // values above maxValue land in the top padding or beyond.
        val y = (height - bottomPadding) - percentage * chartHeight

        return y
    }

    /**
     * 设置测量后的尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度：根据内容自适应（确保能容纳10个点）
        val width = (leftPadding + rightPadding + pointSpacing * maxVisiblePoints).toInt()
        // 高度：固定200dp（也可根据需求调整）
        val height = DensityUtils.dp2px(context,200)
        // The wanted width uses the pointSpacing current at that moment, initially 100. The
        // spacing is then recomputed from the measured width with integer division, so 924 usable
        // pixels over 9 gaps gives 102 and leaves the last point 6px short of the right padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))

        // 重新计算间距（确保适配实际宽度）
        pointSpacing = ((measuredWidth - leftPadding - rightPadding) / (maxVisiblePoints - 1)).toFloat()
    }
}
