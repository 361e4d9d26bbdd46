/*
 * Draws a rounded rectangle with a triangular tab centred on its bottom edge that points down.
 * Sizes and colours start from defaults and resource colours, may be overridden by XML attributes
 * in init, and can be changed later through the setters, each of which redraws the view. On every
 * draw the outline path is rebuilt from the current view size. If the fill colour is not
 * transparent the path is filled once, and then it is stroked, using one Paint whose style and
 * colour are switched between the two passes.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R

class RoundedRectangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One Paint serves both passes: setupPaint fixes the stroke width, join and cap, and each draw
     * swaps the style and colour.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The path is reset and rebuilt in every draw rather than allocated inside onDraw.
     */
    private val path = Path()

    // 自定义属性
    private var cornerRadius = 20f // 圆角半径
    private var triangleWidth = 40f // 箭头宽度
    /**
     * The tab's height is taken from the bottom of the view, so the rectangle body ends that far
     * above the bottom edge.
     */
    private var triangleHeight = 20f // 箭头高度

    // 描边属性
    private var strokeWidth = 4f // 描边宽度
    private var strokeColor = Color.TRANSPARENT // 描边颜色



    private var fillColor = Color.TRANSPARENT // 填充颜色


    init {
        // The resource colours are set before the attributes are read, so XML values override
        // them.
        strokeColor = ContextCompat.getColor(context,R.color.transparent)
        fillColor = ContextCompat.getColor(context,R.color.color_99FFFFFF)
        // 从 XML 属性中读取配置（如果有）
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomRoundedRectangleView).apply {
                cornerRadius = getDimension(R.styleable.CustomRoundedRectangleView_triangleCornerRadius, cornerRadius)
                triangleWidth = getDimension(R.styleable.CustomRoundedRectangleView_triangleWidth, triangleWidth)
                triangleHeight = getDimension(R.styleable.CustomRoundedRectangleView_triangleHeight, triangleHeight)
                strokeWidth = getDimension(R.styleable.CustomRoundedRectangleView_triangleStrokeWidth, strokeWidth)
                strokeColor = getColor(R.styleable.CustomRoundedRectangleView_triangleStrokeColor, strokeColor)
                fillColor = getColor(R.styleable.CustomRoundedRectangleView_triangleFillColor, fillColor)

                // A TypedArray has to be recycled once its values have been read.
                recycle()
            }
        }

        // This must run after the attributes are read so the paint picks up the XML stroke width
        // and colour.
        setupPaint()
    }

    private fun setupPaint() {

        paint.apply {
            style = Paint.Style.STROKE
            // The label is needed because inside apply a bare strokeWidth refers to the Paint's
            // own property.
            strokeWidth = this@RoundedRectangleView.strokeWidth
            color = strokeColor
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制一个圆角矩形
        drawRoundedRectangleWithTriangle(canvas)
    }

    private fun drawRoundedRectangleWithTriangle(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        // A stroke is centred on the path, so every edge is inset by half its width; with
        // strokeWidth 4 the outline sits 2px inside the view and is not clipped.
        val strokeOffset = strokeWidth / 2

        // 圆角矩形区域
        val rectTop = strokeOffset
        // With height 100, triangleHeight 20 and strokeWidth 4, the body ends at y 78 and the tip
        // is drawn at y 98.
        val rectBottom = height - triangleHeight - strokeOffset
        val rectLeft = strokeOffset
        val rectRight = width - strokeOffset
        val triangleTop = rectBottom
        // With width 200 and triangleWidth 40, the tab's base runs from x 80 to x 120 and its tip
        // is at x 100.
        val triangleLeftX = width / 2 - triangleWidth / 2

        // 创建路径
        path.reset()

        // 绘制整个形状的路径
        path.moveTo(rectLeft + cornerRadius, rectTop) // 左上角起点
        path.lineTo(rectRight - cornerRadius, rectTop) // 上边
        // Each corner arc uses a square of side 2*cornerRadius set in that corner. This one starts
        // at -90° (top) and sweeps 90° clockwise. forceMoveTo is false, so each arc joins the
        // preceding line.
        path.arcTo(rectRight - 2 * cornerRadius, rectTop, rectRight, rectTop + 2 * cornerRadius, -90f, 90f, false) // 右上角圆角

        path.lineTo(rectRight, rectBottom - cornerRadius) // 右侧
        path.arcTo(rectRight - 2 * cornerRadius, rectBottom - 2 * cornerRadius, rectRight, rectBottom, 0f, 90f, false) // 右下角圆角

        // The outline runs clockwise, so the tab is traced from its right base point, through the
        // tip, to its left base point.
        path.lineTo(width / 2 + triangleWidth / 2, rectBottom) // 三角形右边
        path.lineTo(width / 2, height - strokeOffset) // 三角形底点
        path.lineTo(triangleLeftX, rectBottom) // 三角形左边
        path.lineTo(rectLeft + cornerRadius, rectBottom) // 底边左侧

        path.arcTo(rectLeft, rectBottom - 2 * cornerRadius, rectLeft + 2 * cornerRadius, rectBottom, 90f, 90f, false) // 左下角圆角
        path.lineTo(rectLeft, rectTop + cornerRadius) // 左侧
        path.arcTo(rectLeft, rectTop, rectLeft + 2 * cornerRadius, rectTop + 2 * cornerRadius, 180f, 90f, false) // 左上角圆角

        // 绘制填充
        if (fillColor != Color.TRANSPARENT){
            // The fill is skipped only when fillColor equals Color.TRANSPARENT exactly. It is
            // drawn before the stroke so the outline stays on top.
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            canvas.drawPath(path, paint)
        }

        // 绘制描边
        paint.style = Paint.Style.STROKE
        // Style and colour are set again on every draw because the fill pass changed them.
        paint.color = strokeColor
        canvas.drawPath(path, paint)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setTriangleSize(width: Float, height: Float) {
        this.triangleWidth = width
        this.triangleHeight = height
        invalidate()
    }

    fun setStrokeProperties(width: Float, strokeColor: Int) {
        this.strokeWidth = width
        this.strokeColor = strokeColor
        // setupPaint copies the new stroke width into the paint; without this call the old width
        // would stay in use.
        setupPaint()
        invalidate()
    }

    fun setFillColor(fillColor: Int) {
        this.fillColor = fillColor
        invalidate()
    }
}
