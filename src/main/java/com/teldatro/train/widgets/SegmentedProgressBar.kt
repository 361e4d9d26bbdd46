/*
 * Draws a row of equal rounded segments across the padded width, then paints the finished share of
 * them in a second color. Attributes read once at construction set the count, colors, spacing and
 * initial finished count. setSegmentCount turns a finished count into a 0 to 1 fraction kept in
 * currentProgress. onDraw splits that fraction into whole segments, drawn by drawSegments, and one
 * partly filled segment drawn directly; both step along x by segment width plus spacing.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.teldatro.train.R
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class SegmentedProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 进度比例（0~1），segmentCount 是总分段数
    private var currentProgress = 0f
    private var segmentSpacing = 0f // 每段之间的间距
    private var segmentCount = 4 // 默认分段数

    private var progressColor = Color.BLUE // 默认进度颜色
    private var backgroundColor = Color.LTGRAY // 默认背景颜色

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val defaultSegmentSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        )

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressBar)
        segmentCount = typedArray.getInt(
            R.styleable.SegmentedProgressBar_segmentCount, 4
        ) // 默认 4段
        progressColor = typedArray.getColor(R.styleable.SegmentedProgressBar_progressColor, Color.BLUE)
        backgroundColor =
            typedArray.getColor(R.styleable.SegmentedProgressBar_backgroundColor, Color.LTGRAY)
        segmentSpacing = typedArray.getDimension(
            R.styleable.SegmentedProgressBar_segmentSpacing, defaultSegmentSpacing
        ) // 默认 4dp
        // The initial finished count goes through setSegmentCount so it is clamped to the
        // attribute's segment count and turned into a fraction.
        val currentProgressSegment =
            typedArray.getInt(R.styleable.SegmentedProgressBar_initialFinishedCount, 0) // 默认 0段
        typedArray.recycle()

        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor

        // 设置初始进度
        setSegmentCount(currentProgressSegment, segmentCount) // 根据初始进度段数设置进度
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 总的可用宽度
        val totalWidth = width - paddingLeft - paddingRight
        val totalHeight = height - paddingTop - paddingBottom
        // Half the inner height as radius gives each segment round ends; segment width example:
        // inner width 300, spacing 4, count 4 gives (300 - 12) / 4 = 72.
        val cornerRadius = totalHeight / 2f

        // 每个分段的宽度，考虑到间距
        val segmentWidth =
            (totalWidth - segmentSpacing * (segmentCount - 1)) / segmentCount

        // 绘制背景分段
        drawSegments(canvas, segmentWidth, totalHeight, cornerRadius, backgroundPaint, segmentCount)

        // 计算当前进度对应的分段
        val completeSegments =
            floor(currentProgress * segmentCount).toInt() // 完整进度分段数量
        // Example: progress 0.6 with 4 segments gives 2.4, so 2 whole segments and a partial share
        // near 0.4.
        val partialSegment =
            (currentProgress * segmentCount) - completeSegments // 最后一个分段进度比例

        // 绘制完整进度的分段
        if (completeSegments > 0) {
            // Progress segments reuse the background geometry from the left edge, so they sit
            // exactly over the first segments.
            drawSegments(
                canvas, segmentWidth, totalHeight, cornerRadius, progressPaint, completeSegments
            )
        }

        // 绘制最后一个半段
        if (partialSegment > 0 && completeSegments < segmentCount) {
            // Starts where the next unfinished segment begins, e.g. 72 + 4 = 76 per step, so 2
            // finished segments put it at paddingLeft + 152.
            val startX =
                paddingLeft + (segmentWidth + segmentSpacing) * completeSegments
            val rect = RectF(
                startX, paddingTop.toFloat(), startX + segmentWidth * partialSegment,
                (paddingTop + totalHeight).toFloat()
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint)
        }
    }

    private fun drawSegments(
        canvas: Canvas, segmentWidth: Float, totalHeight: Int,
        cornerRadius: Float, paint: Paint, count: Int
    ) {
        // 绘制分段的起始位置
        var currentX = paddingLeft.toFloat()
        // Segment i starts at paddingLeft + i * (segmentWidth + segmentSpacing).
        for (i in 0 until count) {
            val rect = RectF(
                currentX, paddingTop.toFloat(), currentX + segmentWidth,
                (paddingTop + totalHeight).toFloat()
            )
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            currentX += segmentWidth + segmentSpacing // 增加间距
        }
    }

    // 设置分段进度（当前选中的分段）
    fun setSegmentCount(currentSegment: Int, totalSegments: Int) {
        // A total of zero or less leaves the count and progress unchanged and skips the redraw.
        if (totalSegments <= 0) return // 防止不合法的总分段数
        segmentCount = totalSegments
        // Example with 4 segments: 5 becomes 4 (progress 1.0) and -1 becomes 0 (progress 0).
        val validSegment = max(0, min(currentSegment, totalSegments)) // 限制进度范围在0到总分段数之间
        currentProgress = validSegment.toFloat() / segmentCount // 将进度设置为当前进度段的比例
        invalidate() // 重新绘制
    }
}
