/*
 * Draws a smoothed line chart of integer values at evenly spaced x positions, with a window of up
 * to 30 consecutive points drawn in a second color inside a shaded, outlined rectangle. setXY
 * stores the data, places the window over the last points, records the extreme values and requests
 * a redraw. onDraw rebuilds the point list and path on every frame. onTouchEvent lets a drag that
 * starts inside the window slide it, and reports the new start index to the listener on each move,
 * so drawing and touch handling share startPosition and endPosition.
 */
package com.teldatro.libshopreportmarket.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libshopreportmarket.R

class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val marginTop = 50  //顶部预留的空间
    private val marginBottom = 50 //底部预留的空间
    private val margintLeftRigth = 20 //左右预留的空间
    private var paint: Paint? = null //大部分曲线
    private var paint1: Paint? = null //选中（移动）的曲线
    private var rectPaint: Paint? = null //阴影背景色
    private var path: Path? = null //全部曲线的path
    private var pathMeasure: PathMeasure? = null //测量全部曲线的path，用于截取选中部分
    private var startEndMeasure: PathMeasure? = null //测量path的工具
    private var outPath: Path? = null //选中的曲线的path
    private var point3: Point? = null //第3个点
    private var point4: Point? = null //第4个点
    /**
     * Screen coordinates of every data point, cleared and refilled by each onDraw and read by the
     * touch code.
     */
    private var points: MutableList<Point> = ArrayList()
    private var xLine: Array<String?> = arrayOf()
    private var yLine: IntArray? = null
    private var startPosition = 0 //选中（移动）的曲线的开始位置
    private var endPosition = 0 //选中（移动）的曲线的结束位置
    private var status = STATUS_IDLE //当前状态

    private var maxYindex = 0 //y值最大的变量
    private var minYindex = 0 //y值最小的变量

    private var minY = 0f //绘制时y值最小的变量
    private var maxY = 0f //绘制时y值最大的变量

    private var chooseLineColor = 0 //移动线条颜色
    private var shadowColor: Int = 0 //阴影颜色

    private var onChooseListener: OnChooseListener? = null //监听选中的x点的位置

    /* X的显示数量，即一页数据*/
    private val days = 30

    companion object {
        //没有滑动
        private const val STATUS_IDLE = 1
        //滑动中
        private const val STATUS_MOVE = 2
    }
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)
        chooseLineColor = array.getColor(R.styleable.LineChartView_chooseLineColor, resources.getColor(R.color.color_FF6767))
        shadowColor = array.getColor(R.styleable.LineChartView_chooseShadowColor, resources.getColor(R.color.color_14F28B8B))
        array.recycle()
        // 初始化
        init()
    }

    /**
     * @param xLine x轴的数据集合（ex：08-01，08-02, ...）
     * @param yLine y轴的数据集合，对应xLine
     */
    fun setXY(xLine: Array<String?>, yLine: IntArray) {
        // Arrays of different lengths are ignored, so the previously set data stays in place.
        if (xLine.size != yLine.size) {
            return
        }
        this.xLine = xLine
        this.yLine = yLine
        // The window covers the last points, e.g. 45 labels give start 15 and end 44, and 10
        // labels give start 0 and end 9.
        startPosition = maxOf(xLine.size - days, 0)
        endPosition = xLine.size - 1
        status = STATUS_IDLE

        // These two fields hold the largest and smallest y values, not positions; an empty array
        // leaves both at 0.
        maxYindex = if (yLine.isEmpty()) 0 else yLine[0]
        minYindex = maxYindex
        for (i in yLine) {
            if (maxYindex < i) {
                maxYindex = i
            }
            if (minYindex > i) {
                minYindex = i
            }
        }
        invalidate()
    }

    fun setOnChooseListener(listener: OnChooseListener?) {
        onChooseListener = listener
    }

    fun interface OnChooseListener {
        //pos是选中（移动）的开始的点的位置，比如30天中，会返回2,表示第3个点
        fun getStartPosition(pos: Int)
    }

    private fun init() {
        // 绘制大部分曲线的画笔
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = ContextCompat.getColor(context, R.color.color_FFD8D8D8)
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeWidth = 3f
        // 绘制选中部分曲线的画笔
        paint1 = Paint()
        paint1!!.isAntiAlias = true
        paint1!!.color = chooseLineColor
        paint1!!.style = Paint.Style.STROKE
        paint1!!.strokeWidth = 3f
        // 绘制阴影的画笔
        rectPaint = Paint()
        rectPaint!!.isAntiAlias = true
        rectPaint!!.strokeWidth = 1f
        path = Path()
        point3 = Point()
        point4 = Point()

        startEndMeasure = PathMeasure()
        outPath = Path()
        pathMeasure = PathMeasure(path, false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(ContextCompat.getColor(context,R.color.white))
        path?.reset()
        outPath?.reset()
        points.clear()

        val chartAreaWidth = width - margintLeftRigth * 2
        val chartAreaHeight = height - marginTop - marginBottom
        minY = height.toFloat()
        maxY = 0f
        // When all values are equal, 10 replaces a zero divisor, and every point then lands on the
        // bottom line because each value minus the minimum is 0.
        val intervalY = if (maxYindex == minYindex) 10 else maxYindex - minYindex
        if (xLine.isNotEmpty()) {
            for (i in xLine.indices) {
                val x: Float = margintLeftRigth + chartAreaWidth.toFloat() / (xLine.size - 1) * i
                // The minimum value maps to the bottom and the maximum to the top, e.g. height
                // 300, values 10..70 and value 40 give y = 50 + 300 - 5 * 30 = 200.
                val y: Float = marginTop + chartAreaHeight - (chartAreaHeight.toFloat() / intervalY) * (yLine!![i] - minYindex)

                points.add(Point(x.toInt(), y.toInt()))
                // Screen y grows downward, so minY ends at the highest drawn point and maxY at the
                // lowest.
                if (y < minY) {
                    minY = y
                }
                if (y > maxY) {
                    maxY = y
                }
            }
        }
        if (points.size == 0) {
            return
        }

        // 下面是绘画path.cubicTo曲线
        var length11 = 0f
        var length22 = 0f
        // The path is measured before segment i is appended, so length11 and length22 are the arc
        // lengths from the first point to startPosition and to endPosition.
        for (i in 0 until points.size) {
            if (i == startPosition) {
                startEndMeasure!!.setPath(path, false)
                length11 = startEndMeasure!!.length
            }
            if (i == endPosition) {
                startEndMeasure!!.setPath(path, false)
                length22 = startEndMeasure!!.length
            }
            if (i < points.size - 1) {
                val point1 = points[i]
                val point2 = points[i + 1]

                // x1,y1,x2,y2是塞尔曲线的两个控制点坐标
                point3!!.x = ((point1.x + point2.x) / 2).toFloat().toInt()
                point3!!.y = point1.y
                point4!!.x = ((point1.x + point2.x) / 2).toFloat().toInt()
                point4!!.y = point2.y
                if (i == 0) {
                    path!!.moveTo(point1.x.toFloat(), point1.y.toFloat())
                }
                path!!.cubicTo(point3!!.x.toFloat(), point3!!.y.toFloat(), point4!!.x.toFloat(), point4!!.y.toFloat(), point2.x.toFloat(), point2.y.toFloat())
            }
        }
        canvas.drawPath(path!!, paint!!)
        pathMeasure!!.setPath(path, false)
        // Copies the stretch of the full curve between the two measured lengths into outPath,
        // which is then stroked over it in the highlight color.
        pathMeasure!!.getSegment(length11, length22, outPath, true)
        canvas.drawPath(outPath!!, paint1!!)

        // 下面是绘画阴影背景部分
        rectPaint!!.color = shadowColor
        rectPaint!!.style = Paint.Style.FILL
        //y的最小值等于底线的时候，阴影部分要上移
        if (minY == (marginTop + chartAreaHeight).toFloat()) {
            // The rectangle is filled first, then drawn again as an outline with the same bounds.
            canvas.drawRect(points[startPosition].x.toFloat(), minY - 140 - 20, points[endPosition].x.toFloat(), maxY + 20, rectPaint!!)
            rectPaint!!.style = Paint.Style.STROKE
            rectPaint!!.color = ContextCompat.getColor(context, R.color.handover_blue)
            canvas.drawRect(points[startPosition].x.toFloat(), minY - 140 - 20, points[endPosition].x.toFloat(), maxY + 20, rectPaint!!)

        } else {
            // From 20 px above the highest point down to 20 px below the chart's bottom line.
            canvas.drawRect(points[startPosition].x.toFloat(), minY - 20, points[endPosition].x.toFloat(), height - marginBottom + 20f, rectPaint!!)
            rectPaint!!.style = Paint.Style.STROKE
            rectPaint!!.color = ContextCompat.getColor(context, R.color.handover_blue)
            canvas.drawRect(points[startPosition].x.toFloat(), minY - 20, points[endPosition].x.toFloat(), height - marginBottom + 20f, rectPaint!!)

        }


    }

    // 摸点的x坐标距离左边界的距离
    private var length = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = super.onTouchEvent(event)
        val x = event.x
        val parent = parent
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // On press the parent may still intercept; on move it is blocked, so a drag
                // scrolls the window rather than a scrolling parent.
                parent.requestDisallowInterceptTouchEvent(false)
                // With no data the press is not consumed; outside the window the result is left as
                // super returned it.
                if (ListUtils.isEmpty(points)) {
                    result = false
                } else if (isInsideRect(x)) {
                    status = STATUS_MOVE
                    // Keeps the offset between the window's left edge and the finger, so the
                    // window follows the finger without jumping.
                    length = points[startPosition].x - x
                    result = true
                }

            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
                if (status == STATUS_MOVE) {
                    result = true
                    moveToNewPosit(event.x)
                    if (onChooseListener != null) {
                        // Called on every move event, even when the start index did not change.
                        onChooseListener!!.getStartPosition(startPosition)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                status = STATUS_IDLE
            }
            else -> {
            }
        }
        return result
    }

    private fun isInsideRect(x: Float): Boolean {
        // The press must fall strictly between the window's first and last x.
        return points[startPosition].x < x && x < points[endPosition].x
    }

    private fun moveToNewPosit(x: Float) {
        val newX = x + length
        // 计算moveTo中应该moveTo到哪个位置
        val maxIndex = points.size - days
        if (maxIndex >= 0) {
            for (i in 0..maxIndex) {
                if (i == 0) {
                    // 第一个时单独判断是否落在第0个点之前
                    if (newX < points[i].x) {
                        startPosition = 0
                        endPosition = startPosition + days - 1
                        break
                    }
                } else if (i == points.size - days) { // 判断新的点落在最后面
                    if (newX >= points[i].x) {
                        startPosition = i
                        endPosition = startPosition + days - 1
                    }
                } else if (newX > points[i - 1].x && newX < points[i + 1].x) {
                    startPosition = i
                    endPosition = startPosition + days - 1
                    break
                }
            }
        }
        // Redraws even when no position changed.
        invalidate()
    }
}
