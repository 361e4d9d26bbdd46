/*
 * Draws a smoothed line chart with a shaded area under it, marks one selected point with dashed
 * crosshair lines and a ringed dot, and lets a horizontal drag move that selection. setChartData
 * stores the labels and values, picks the index of the largest value as the first selection, and
 * asks for a redraw. onDraw rebuilds the screen points from the current view size on every pass. A
 * touch-down records the finger's offset from the selected point; each move then calls moveLine,
 * which picks a new index from the points of the last draw, redraws, and sends the selected label
 * and value to the listener.
 */
package com.teldatro.libshopreportmarket.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.R

class TouchLineView : View {

    /**
     * Both colors are read from the styled attributes before init(), which copies them into the
     * paints; lineColor is also reused for the inner dot on every draw.
     */
    private var lineColor: Int = 0
    private var shadowColor: Int = 0

    /** 折线画笔 */
    private lateinit var paint: Paint

    /**
     * Pixel margins around the plot area; the left and right sides share one value.
     */
    private val marginTop: Int = 20
    private val marginBottom: Int = 50
    private val margintLeftRigth: Int = 40
    /**
     * Offset from the finger to the selected point's x, captured on ACTION_DOWN so the selection
     * follows the drag without jumping to the finger; it stays -1 until the first touch.
     */
    private var length: Float = -1f

    private lateinit var shadowPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var pointLinePaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var shadowPath: Path

    private var onTouchLineListener: OnTouchLineListener? = null

    fun setOnTouchLineListener(onTouchLineListener: OnTouchLineListener?) {
        this.onTouchLineListener = onTouchLineListener
    }

    /** X轴和Y轴数据 */
    private var xLine: Array<String?> = arrayOf()
    /**
     * onDraw reads this only after xLine is non-empty, and only setChartData makes that true, so
     * it is initialized by then.
     */
    private lateinit var yLine: IntArray
    /** 选中点的下标 */
    private var maxIndex:Int = 0

    /**
     * Holds the largest y value itself, not an index; it is 0 for empty data.
     */
    private var maxYindex:Int = 0

    /**
     * x轴坐标点数量
     * */
    private var xLen: Int = 0

    /**
     * Number of y units the plot height spans; onDraw treats 0 as 10.
     */
    private var ySpan: Int = 0


    /**
     * Moves are handled only in STATUS_MOVE, which only ACTION_DOWN sets.
     */
    private var status = STATUS_IDLE

    companion object {
        private const val STATUS_IDLE = 1
        private const val STATUS_MOVE = 2
    }

    /**
     * An [android.graphics.Path]
     */
    private lateinit var path: Path

    /**
     * Screen positions rebuilt on each onDraw; touch handling reads them, so they always match the
     * last drawn layout.
     */
    private val points: MutableList<Point> = mutableListOf()

    /**
     * The control points are reused for every segment so that drawing allocates no new points.
     */
    private lateinit var point3: Point

    private lateinit var point4: Point

    private lateinit var shadowPoint3: Point

    private lateinit var shadowPoint4: Point


    /**
     * 绘制数据
     */
    fun setChartData(xLine: Array<String?>, yLine: IntArray,xSize: Int,ySpan:Int) {
        // Differently sized arrays are rejected before xLen, ySpan and maxIndex are updated.
        if (xLine.size!=yLine.size) {
            return
        }
        maxIndex = 0
        // xLen sets the x spacing and may differ from the data size: with xLen 12 and 7 values,
        // the curve spans only 6/11 of the width.
        this.xLen = xSize
        this.ySpan = ySpan
        this.xLine = xLine
        this.yLine = yLine

        // Resetting the state means a drag that was under way stops until the next ACTION_DOWN.
        status = STATUS_IDLE

        //获取到最大值
        maxYindex = yLine.firstOrNull() ?: 0
        // This local shadows the field. The strict < keeps the first of equal maxima, so values
        // [3, 8, 8] select index 1.
        var maxIndex = 0

        for (index in yLine.indices) {
            if(maxYindex < yLine[index]){
                maxYindex = yLine[index]
                maxIndex = index
            }
        }
        this.maxIndex = maxIndex
        invalidate()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TouchLineView)
        lineColor = array.getColor(
            R.styleable.TouchLineView_lineColor,
            ContextCompat.getColor(context, R.color.color_FF6767)
        )
        shadowColor = array.getColor(
            R.styleable.TouchLineView_shadowColor,
            ContextCompat.getColor(context, R.color.color_14F28B8B)
        )
        array.recycle()
        // This must run after the colors are read, because the paints copy lineColor and
        // shadowColor.
        init()
    }

    /**
     * 初始化画笔
     * */
    private fun init() {
        paint = Paint()
        paint.apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        shadowPaint = Paint()
        shadowPaint.apply {
            isAntiAlias = true
            color = shadowColor
            style = Paint.Style.FILL
            strokeWidth = 1f
        }

        textPaint = Paint()
        textPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.FILL
            strokeWidth = 1f
            textSize = 28f
            textAlign = Paint.Align.CENTER
        }

        pointLinePaint = Paint()
        pointLinePaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_FF9B9B9B)
            style = Paint.Style.STROKE
            // The pattern is a 5px dash followed by a 5px gap.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            strokeWidth = 1f
        }

        pointPaint = Paint()
        pointPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeWidth = 12f
        }

        shadowPath = Path()
        shadowPoint3 = Point()
        shadowPoint4 = Point()


        path = Path()
        point3 = Point()
        point4 = Point()
    }

    /**
     * 重写OnDraw方法
     * */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画布背景
        canvas.drawColor(ContextCompat.getColor(context,R.color.white))

        // For a 1000x370 view, the plot area is 920 wide and 300 high.
        val width = width - (margintLeftRigth * 2)
        val height = height - marginTop - marginBottom
        //转换
        points.clear()
        path.reset()
        shadowPath.reset()
        // Returning here keeps yLine from being read before setChartData has run.
        if (xLine.isEmpty()){
            return
        }
        xLine.indices.forEach { i ->
            val x = margintLeftRigth + width.toFloat() / (xLen - 1) * i
            // With the 920x300 area, xLen 7 and ySpan 10, value 5 at i=2 maps to x = 40 + 920/6*2
            // ≈ 346 and y = 20 + 300 - 30*5 = 170.
            val y = marginTop + (height - (height.toFloat() / if(ySpan == 0) 10 else ySpan) * yLine[i]) // 坐标点
            points.add(Point(x.toInt(), y.toInt()))
        }

        if(points.size == 0){
            return
        }

        //阴影path
        for (index in 0 until points.size-1) {
            val point = points[index]
            val nextPoint = points[index + 1]
            //中间值
            val median = (point.x + nextPoint.x) / 2

            shadowPoint3.x = median
            shadowPoint3.y = point.y
            shadowPoint4.x = median
            shadowPoint4.y = nextPoint.y
            shadowPath.moveTo(point.x.toFloat(), point.y.toFloat())
            shadowPath.cubicTo(
                shadowPoint3.x.toFloat(), shadowPoint3.y.toFloat(), shadowPoint4.x.toFloat(),
                shadowPoint4.y.toFloat(), nextPoint.x.toFloat(), nextPoint.y.toFloat()
            )
            shadowPath.lineTo(nextPoint.x.toFloat(), (height + marginTop).toFloat())
            shadowPath.lineTo(point.x.toFloat(), (height + marginTop).toFloat())

        }
        //闭合
        shadowPath.close()


        //绘制阴影
        canvas.drawPath(shadowPath, shadowPaint)


        //线path
        for (i in points.indices) {
            // The same curves are built here without the drop to the baseline, so the stroke is
            // one continuous line.
            if (i < points.size - 1) {
                val point = points[i]
                val nextPoint = points[i + 1]
                //中间值
                val median = (point.x + nextPoint.x) / 2

                point3.x = median
                point3.y = point.y
                point4.x = median
                point4.y = nextPoint.y
                // Only the first segment moves the pen; the later cubicTo calls continue from the
                // previous end point.
                if (i == 0) {
                    path.moveTo(point.x.toFloat(), point.y.toFloat())
                }
                path.cubicTo(
                    point3.x.toFloat(), point3.y.toFloat(), point4.x.toFloat(),
                    point4.y.toFloat(), nextPoint.x.toFloat(), nextPoint.y.toFloat()
                )
            }
        }

        //绘制线
        canvas.drawPath(path, paint)

        //绘制选中的点对应参考线(虚线)
        canvas.drawLine(
            points[maxIndex].x.toFloat(),
            0f,
            points[maxIndex].x.toFloat(),
            height + marginTop.toFloat(),
            pointLinePaint
        )

        //参考线
        canvas.drawLine(
            margintLeftRigth.toFloat(),
            points[maxIndex].y.toFloat(),
            width + margintLeftRigth.toFloat(),
            points[maxIndex].y.toFloat(),
            pointLinePaint
        )

        //选中的点
        pointPaint.color = Color.WHITE
        // A white circle of radius 10 under a line-colored circle of radius 8 leaves a 2px white
        // ring. The white is set again on each pass because the end of the previous draw left the
        // paint in lineColor.
        canvas.drawCircle(
            points[maxIndex].x.toFloat(),
            points[maxIndex].y.toFloat(),
            10f,
            pointPaint
        )

        pointPaint.color = lineColor

        canvas.drawCircle(
            points[maxIndex].x.toFloat(),
            points[maxIndex].y.toFloat(),
            8f,
            pointPaint
        )

        //xLen 为 7 或 12 时绘制X轴刻度
        if(xLen == 7 || xLen == 12){
            //绘制时间刻度
            for (index in points.indices){
                // The rect's top lies below its bottom, so only its center matters: with height
                // 300 it is 335, just under the baseline.
                val rect = RectF(
                    points[index].x.toFloat(),
                    marginTop + height * 1.1f,
                    points[index].x.toFloat(),
                    marginTop + height.toFloat()
                )

                // 文字基线
                val fontMetrics = textPaint.fontMetrics
                // Subtracting the average of the font's top and bottom centers the text on
                // centerY; the +10 below moves it further down.
                val baseLineY = rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
                // Null labels are skipped, so their ticks have no text.
                if(xLine[index] != null){
                    canvas.drawText(
                        xLine[index]!!,
                        rect.centerX(),
                        baseLineY + 10,
                        textPaint
                    )
                }
            }
        }

    }

    /**
     * 重写 View.onTouchEvent(MotionEvent event) 方法
     * */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // super is still called so that normal click handling runs, and its result is returned for
        // the cases not handled below.
        val f = super.onTouchEvent(event)

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // On touch-down the parent may still intercept, so a vertical scroll can take over
                // until the first move.
                parent.requestDisallowInterceptTouchEvent(false)
                status = STATUS_MOVE
                val hasPoints = !ListUtils.isEmpty(points)
                if (hasPoints) {
                    // With the selected point at x=346 and a touch at 300, length is 46, so later
                    // finger positions are shifted right by 46.
                    length = points[maxIndex].x - event.x
                }
                // Returning false when there are no points means the view receives none of the
                // later moves.
                return hasPoints
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a move arrives, parents are kept from stealing the drag.
                parent.requestDisallowInterceptTouchEvent(true)
                if (status == STATUS_MOVE) {

                    moveLine(event.x)
                    // The listener is called on every move, even when the index has not changed.
                    onTouchLineListener?.getLinePosition(xLine[maxIndex],yLine[maxIndex])

                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                // Ends the drag, so later moves without a new down are ignored.
                status = STATUS_IDLE
            }
        }

        return f
    }

    /**
     * 手指移动
     * */
    private fun moveLine(x: Float) {
        // The first match wins. The first point is chosen when the shifted finger is at or left of
        // it, and the last point when the shifted finger is at or right of it.
        for (i in points.indices) {
            if (i == 0) {
                if (points[i].x >= length + x) {
                    maxIndex = i
                    break
                }
            } else if (i == points.size - 1) {
                // The last point compares its own x against the shifted finger.
                if (points[i].x <= length + x) {
                    maxIndex = i
                    break
                }
            } else if (points[i - 1].x < x && points[i + 1].x > x) {
                maxIndex = i
                break
            }
        }

        invalidate()
    }

    /**
     * As a fun interface, the listener can be passed as a lambda.
     */
    fun interface OnTouchLineListener{
        fun getLinePosition(x:String?,y:Int)
    }
}
