/*
 * Draws three stacked coloured bands forming a funnel whose widths follow the relative sizes in
 * areaRatios. calculateWidthRatios turns the data into fractions of the largest value,
 * onSizeChanged stores the usable width, and onDraw multiplies the two and centres each band, with
 * the whole block centred vertically. Each band narrows to the next band's width and the last
 * narrows to a point, unless two values match, in which case every band is a rectangle.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.teldatro.utils.DensityUtils
import kotlin.math.abs

class FunnelView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * 每段的高度
     */
    private val segmentHeight = DensityUtils.dp2px(40f).toFloat()

    /**
     * 段间距
     */
    private val segmentSpacing = DensityUtils.dp2px(6f).toFloat()

    /**
     * 数据：每个环节的涉及面积 (示例数据)
     */
    private var areaRatios = floatArrayOf(10f, 7f, 3f)

    /**
     * 预计算的宽度比例
     */
    private var widthRatios = FloatArray(areaRatios.size)

    /**
     * 水平方向留白比例
     */
    private val horizontalPaddingRatio = 0.1f

    /**
     * 指定的颜色 #5BA0ED, #28B3D8, #2CDEBD
     */
    private val fillColors = intArrayOf(0xFF5BA0ED.toInt(), 0xFF28B3D8.toInt(), 0xFF2CDEBD.toInt())

    private var viewWidth = 0f
    private var viewHeight = 0f

    private val epsilon = 0.01f // 浮点数比较的容差值

    init {
        // 预计算数据规范化
        calculateWidthRatios()
    }

    /**
     * 当视图大小发生变化时调用
     * @param w 当前宽度
     * @param h 当前高度
     * @param oldw 旧宽度
     * @param oldh 旧高度
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 1000px view gives 900px for the widest band.
        viewWidth = w * (1 - horizontalPaddingRatio)
        viewHeight = h.toFloat()
    }

    /**
     * 自定义视图绘制方法
     * @param canvas 画布对象
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (viewWidth <= 0f) return

        // The block is always 132dp tall whatever the data; offsetY goes negative when the view is
        // shorter.
        val totalHeight = (segmentHeight * 3) + (segmentSpacing * 2)
        // With the sample data 10, 7, 3 the fractions are 1, 0.7 and 0.3, so a 900px width gives
        // 900, 630 and 270px.
        val (firstWidth, secondWidth, thirdWidth) = calculateWidths(viewWidth)

        // 垂直居中布局
        val offsetY = (viewHeight - totalHeight) / 2

        // 绘制逻辑判断: 有比例相等时每段绘制为上下等宽的矩形
        val isSpecialDrawMode = areAllRatiosEqual() || areAnyTwoRatiosEqual()

        // 绘制所有段（使用预计算的宽度）
        var currentY = offsetY
        // Outside the special mode the bands taper 900 to 630px, 630 to 270px and 270px to a
        // point; with any two values within 0.01 of each other all three keep their top width at
        // the bottom.
        drawQuadrilateralSegment(
            canvas, currentY, segmentHeight,
            firstWidth, if (isSpecialDrawMode) firstWidth else secondWidth,
            fillColors[0]
        )

        // 绘制四边形段（使用预计算的宽度）
        currentY += segmentHeight + segmentSpacing
        if (secondWidth > 0) {
            drawQuadrilateralSegment(
                canvas, currentY, segmentHeight,
                secondWidth, if (isSpecialDrawMode) secondWidth else thirdWidth,
                fillColors[1]
            )
        }

        // 绘制四边形段（使用预计算的宽度）
        currentY += segmentHeight + segmentSpacing
        if (thirdWidth > 0) {
            drawQuadrilateralSegment(
                canvas, currentY, segmentHeight,
                thirdWidth, if (isSpecialDrawMode) thirdWidth else 0f,
                fillColors[2]
            )
        }
    }

    /**
     * 判断所有有效比例是否相等
     */
    private fun areAllRatiosEqual(): Boolean {
        val ratios = areaRatios

        // 检查相邻值是否在容差范围内
        return abs(ratios[0] - ratios[1]) < epsilon &&
                abs(ratios[1] - ratios[2]) < epsilon
    }

    /**
     * Reads indices 0 to 2, so the data needs at least three entries; values such as 5 and 5.005
     * count as equal.
     */
    private fun areAnyTwoRatiosEqual(): Boolean {
        val ratios = areaRatios

        // 检查两两值是否在容差范围内
        return abs(ratios[0] - ratios[1]) < epsilon ||
                abs(ratios[1] - ratios[2]) < epsilon ||
                abs(ratios[0] - ratios[2]) < epsilon
    }

    /**
     * 预计算三段宽度
     */
    private fun calculateWidths(maxWidth: Float): Triple<Float, Float, Float> {
        return Triple(
            maxWidth * widthRatios[0],
            maxWidth * widthRatios[1],
            maxWidth * widthRatios[2]
        )
    }

    /**
     * 计算每段的宽度比例
     */
    private fun calculateWidthRatios() {
        // 1. 数据有效性检查
        val validData = areaRatios.copyOf().also { data ->
            if (data.sum() <= 0) {
                // When the values sum to zero or less every entry becomes 1, so all fractions are
                // 1 and three equal rectangles are drawn.
                data.fill(1f)
            }
        }

        // 2. 找出最大值用于归一化
        val maxValue = validData.maxOrNull() ?: 1f

        // 3. 计算相对宽度比例（相对于最大值）
        val ratios = FloatArray(validData.size) { index ->
            validData[index] / maxValue
        }


        // The copy above leaves areaRatios holding the raw values that the equality checks
        // compare.
        widthRatios = ratios
    }

    /**
     * 绘制一个梯形段
     * @param canvas 画布
     * @param y 段的起始Y坐标
     * @param height 段高度
     * @param topWidth 顶部宽度
     * @param bottomWidth 底部宽度
     * @param color 填充颜色
     */
    private fun drawQuadrilateralSegment(
        canvas: Canvas,
        y: Float,
        height: Float,
        topWidth: Float,
        bottomWidth: Float,
        color: Int
    ) {
        val paint = createPaint(color)

        // 计算顶部和底部的中心位置
        val topLeft = (width - topWidth) / 2
        // Centring on the full view width splits the horizontal padding evenly, 50px each side for
        // a 1000px view.
        val bottomLeft = (width - bottomWidth) / 2

        // 定义梯形四边形的路径
        val path = Path().apply {
            // A bottom width of 0 collapses the last two points into one, giving a triangle.
            moveTo(topLeft, y)
            lineTo(topLeft + topWidth, y)
            lineTo(bottomLeft + bottomWidth, y + height)
            lineTo(bottomLeft, y + height)
            close()
        }
        canvas.drawPath(path, paint)
    }

    /**
     * 创建绘制段用的画笔
     * @param fillColor 填充颜色
     * @return 配置好的Paint对象
     */
    private fun createPaint(fillColor: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
            // A 4dp round-joined stroke grows each shape by 2dp on every side and rounds its
            // corners, narrowing the visible 6dp gaps to about 2dp.
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeMiter = 4f
            strokeWidth = DensityUtils.dp2px(4f).toFloat()
        }
    }


    /**
     * 更新段的占比信息（触发重新绘制）
     * @param ratios 新的宽度比例数组
     */
    fun setAreaRatios(ratios: FloatArray) {
        // Copies the caller's array, so later changes to it do not reach the view until this is
        // called again.
        areaRatios = ratios.copyOf()
        calculateWidthRatios() // 重新计算比例数据
        invalidate()
    }

}
