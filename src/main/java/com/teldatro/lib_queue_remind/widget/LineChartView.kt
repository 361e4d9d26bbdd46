/*
 * Draws a smoothed line chart with a value label circle under each x point, and lets the user drag
 * two handles along those labels to pick an index range. setXY stores the series and its extremes,
 * then asks for a redraw. onDraw turns the values into pixel points, clamps
 * startPosition/endPosition to the point count, paints the shading, range band, axis, labels and
 * curve, and rebuilds textRects. onTouchEvent depends on the textRects from the latest draw: a
 * press picks the nearer handle, and each move snaps that handle to the label under the finger and
 * redraws.
 */
package com.teldatro.lib_queue_remind.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF as Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    // 值
    private var xLine: IntArray? = null
    private var yLine: FloatArray? = null

    /**
     * status becomes STATUS_MOVE only after a press has picked a handle, and returns to
     * STATUS_IDLE on release or when new data is set.
     */
    private val STATUS_IDLE = 1;
    private val STATUS_MOVE = 2;
    private var status: Int = STATUS_IDLE;
    /**
     * 1 means the start handle is being dragged, 2 the end handle, -1 none.
     */
    private var selectPosition: Int = -1;

    // 共用画笔
    private var paint: Paint = Paint();
    // 坐标轴画笔
    private var linePaint: Paint = Paint()

    // 阴影画笔
    private var shadowPaint: Paint = Paint();
    // 文本背景画笔
    private var textBgPaint: Paint = Paint();
    // 文本画笔
    private var textPaint: Paint = Paint();
    // 文本半径
    private val textRadius = 25;
    // 高点
    var maxYindex = 0f;
    // 低点
    var minYindex = 0f;

    private val marginTop = 10;
    /**
     * Reserves room below the baseline for the range band and label circles, which start 10 px
     * under it and are 50 px tall.
     */
    private val marginBottom = 100;

    private val lineColor = "#D8D8D8";
    private val shadowColor = "#EEEEEE";
    private val textBgColor = "#FF5500";
    private val textColor = "#666666";
    private val white = "#ffffff"
    private val textBgColorLow = "#EEC591";


    // 滑动范围的位置下标
    var startPosition: Int = 3
        private set
    var endPosition: Int = 6
        private set

    // 折线上的点和底部文本区域
    private var points: MutableList<Point>? = null;
    /**
     * One square per point, rebuilt on every draw and used only for hit testing touches.
     */
    private var textRects: MutableList<RectF>? = null;

    init {
        init();
    }

    /**
     * Stores the range without checking it or redrawing; onDraw clamps it later, e.g. (3, 6) with
     * 5 points becomes start 3, end 4.
     */
    fun setStartEndPosition(startPosition: Int, endPostion: Int) {
        this.startPosition = startPosition;
        endPosition = endPostion;
    }


    /**
     * Arrays of different lengths are ignored and the previous data stays; for [2, 10, 6] the loop
     * leaves max 10 and min 2, and an empty array gives 0 for both and draws nothing.
     */
    fun setXY(xLine: IntArray, yLine: FloatArray) {
        if (xLine.size != yLine.size) {
            return;
        }

        this.xLine = xLine;
        this.yLine = yLine;
        // Drops any drag in progress so a held gesture does not keep moving a handle over the new
        // series.
        this.selectPosition = -1;
        this.status = STATUS_IDLE;


        maxYindex = if (yLine.isEmpty()) 0F else yLine[0];
        minYindex = maxYindex;
        for (i in yLine.indices) {
            if (maxYindex < yLine[i]) {
                maxYindex = yLine[i];
            }
            if (minYindex > yLine[i]) {
                minYindex = yLine[i];
            }
        }
        invalidate();
    }

    private fun init() {
        paint.isAntiAlias = true;
        paint.color = Color.parseColor(lineColor);
        paint.style = Paint.Style.STROKE;
        paint.strokeWidth = 3f;

        // 坐标轴
        linePaint.isAntiAlias = true;
        linePaint.color = Color.parseColor(lineColor);
        linePaint.style = Paint.Style.STROKE;
        linePaint.strokeWidth = 1f;

        // 阴影
        shadowPaint.isAntiAlias = true;
        shadowPaint.color = Color.parseColor(shadowColor)
        shadowPaint.style = Paint.Style.FILL;
        shadowPaint.strokeWidth = 1f;


        // 文本背景画笔
        textBgPaint.isAntiAlias = true;
        textBgPaint.color = Color.parseColor(textBgColor);
        textBgPaint.style = Paint.Style.FILL;
        textBgPaint.strokeWidth = 1f;

        // 文本画笔
        textPaint.isAntiAlias = true;
        textPaint.color = Color.parseColor(textColor);
        textPaint.style = Paint.Style.FILL;
        textPaint.strokeWidth = 1f;
        textPaint.textSize = 30f;
        textPaint.textAlign = Paint.Align.CENTER;


        // Allocated once here, then cleared and refilled on each onDraw.
        points = ArrayList<Point>();
        textRects = ArrayList<RectF>();

    }

    private val margintLeftRigth = 40;

    private val textMarginChart = 10;


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.parseColor("#ffffff"));
        val width = this.width - margintLeftRigth * 2;
        val height = this.height - marginTop - marginBottom;

        // 重新布局点
        points!!.clear();
        textRects!!.clear();
        if (xLine != null && yLine != null) {
            for (i in xLine!!.indices) {
                // Integer division: a 1080 px view gives width 1000, and 8 points give a 1000/7 =
                // 142 step, so x = 40 + 142·i and the last point lands at 1034; a single point
                // sits on the left margin.
                val x = margintLeftRigth+ (if (xLine!!.size > 1) width / (xLine!!.size - 1) * i else 0).toFloat()
                val y: Float;
                // For a flat series the value is used directly as a pixel offset above the
                // baseline, e.g. height 400 and all values 50 gives y = 10 + 400 − 50 = 360;
                // values above 400 are pinned to the top.
                if (maxYindex - minYindex == 0.0F) {
                    // 所有值相同时，超出高度则置顶，否则按数值定位
                    if (maxYindex > height) {
                        y = marginTop.toFloat();
                    } else {
                        y = marginTop+(height) - maxYindex
                    }


                } else {
                    // The minimum maps to the baseline and the maximum to marginTop: with height
                    // 400, min 2, max 10 and value 6, y = 10 + (400 − 50·4) = 210.
                    y =
                        marginTop.toFloat() + (height - (height / (maxYindex - minYindex)) * (yLine!![i] - minYindex))
                }
                points!!.add(Point(x, y))
            }
        }


        if (points!!.size == 0) {
            return;
        }
        // onDraw itself rewrites the handle properties, keeping start at least one below end
        // whenever there are two or more points.
        endPosition = endPosition.coerceIn(0, points!!.size - 1)
        startPosition = startPosition.coerceIn(0, maxOf(endPosition - 1, 0))


        // 绘制阴影
        val path = Path()

        val point1 = Point()
        val point2 = Point()

        // The control points share the midpoint x and take each end's y, so the curve leaves and
        // enters every point horizontally; each segment then drops to the baseline, which closes a
        // filled column under it.
        for (i in 0 until points!!.size - 1) {
            val point_0 = points!![i];
            val point_1 = points!![i + 1]

            val abscissa = (point_0.x + point_1.x) / 2
            point1.x = abscissa;
            point1.y = point_0.y;
            point2.x = abscissa;
            point2.y = point_1.y;
            path.moveTo(point_0.x, point_0.y);
            path.cubicTo(
                point1.x,
                point1.y,
                point2.x,
                point2.y,
                point_1.x,
                point_1.y
            );
            path.lineTo(points!![i + 1].x, (height + (marginTop)).toFloat())
            path.lineTo(points!![i].x, (height + (marginTop)).toFloat())
        }
        path.close();
        canvas.drawPath(path, shadowPaint);

        // 绘制滑块区域
        textBgPaint.color = Color.parseColor(textBgColorLow);
        // The band spans from the start point x to the end point x over the same 50 px strip as
        // the label circles, so its ends sit behind the two handle circles.
        canvas.drawRect(
            points!![startPosition].x,
            (height + (marginTop) + textMarginChart).toFloat(),
            points!![endPosition].x,
            (height + (marginTop) + textMarginChart + textRadius * 2).toFloat(),
            textBgPaint
        );

        // 绘制坐标轴
        canvas.drawLine(margintLeftRigth.toFloat(), (marginTop + height).toFloat(), (margintLeftRigth + width).toFloat(), (marginTop + height).toFloat(), linePaint)

        for (i in points!!.indices) {
            // 竖线
            canvas.drawLine(
                points!![i].x, marginTop.toFloat(),
                points!![i].x, (marginTop + height).toFloat(), linePaint
            )

            // 下面
            val textRect = RectF(
                points!![i].x - textRadius,
                (marginTop + height + textRadius + textMarginChart - textRadius).toFloat(),
                points!![i].x + textRadius,
                (marginTop + height + textRadius + textMarginChart + textRadius).toFloat()
            )
            textRects!!.add(textRect)

            // Only the two handles get a filled circle, and labels inside the range turn white so
            // they stay readable on the band.
            if (i == startPosition || i == endPosition) {
                textBgPaint.color = Color.parseColor(textBgColor);

            } else {
                textBgPaint.color = Color.TRANSPARENT;
            }
            if (i >= startPosition && i <= endPosition) {
                textPaint.color = Color.parseColor(white)
            } else {
                textPaint.color = Color.parseColor(textColor)
            }

            canvas.drawCircle(
                textRect.centerX(),
                textRect.centerY(),
                textRadius.toFloat(),
                textBgPaint
            )
            // fontMetrics.top is negative, so subtracting half of top + bottom moves the baseline
            // until the glyphs are vertically centred on the circle.
            val fontTop = textPaint.fontMetrics.top;
            val fontBottom = textPaint.fontMetrics.bottom;
            canvas.drawText(
                xLine!![i].toString(),
                textRect.centerX(),
                textRect.centerY() - fontTop / 2 - fontBottom / 2,
                textPaint
            )
        }

        // 画线
        for (i in 0 until points!!.size - 1) {
            // This is the same curve as the shading, drawn one segment at a time so that each
            // segment can get its own colour.
            val path = Path()
            val point1 = Point()
            val point2 = Point()

            val point_0 = points!![i];
            val point_1 = points!![i + 1]

            val abscissa = (point_0.x + point_1.x) / 2
            point1.x = abscissa;
            point1.y = point_0.y;
            point2.x = abscissa;
            point2.y = point_1.y;

            path.moveTo(point_0.x, point_0.y);
            path.cubicTo(
                point1.x,
                point1.y,
                point2.x,
                point2.y,
                point_1.x,
                point_1.y
            );

            // A segment is highlighted only when both of its ends are in range; start 3 and end 6
            // colours the segments 3–4, 4–5 and 5–6.
            if (i>= startPosition && i + 1 <= endPosition) {
                paint.color = Color.parseColor(textBgColor);
            } else {
                paint.color = Color.parseColor(lineColor);
            }
            canvas.drawPath(path, paint);
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on the press is what keeps the following MOVE events coming to
                // this view; in every other case super's result is returned.
                selectPosition = selectControllCircle(event.x, event.y);
                if (selectPosition > 0) {
                    status = STATUS_MOVE;
                    return true;
                }
            }
            MotionEvent.ACTION_MOVE -> if (status == STATUS_MOVE && selectPosition > 0) {

                toMoveSelectPosition(event.x, event.y);
                return true;
            }
            MotionEvent.ACTION_UP -> {
                status = STATUS_IDLE;
                selectPosition = -1;
            }
        }
        return result;
    }

    /**
     * Picks whichever handle centre is nearer by squared distance, with no maximum distance, so
     * once drawn any press selects a handle, and a tie goes to the start handle (1); before the
     * first draw textRects is empty and the result is -1.
     */
    private fun selectControllCircle(x: Float, y: Float): Int {
        if (startPosition !in textRects!!.indices || endPosition !in textRects!!.indices) {
            return -1;
        }
        val startDi = Math.pow((x - textRects!![startPosition].centerX()).toDouble(), 2.0) +
                Math.pow((y - textRects!![startPosition].centerY()).toDouble(), 2.0);
        val endDi = Math.pow((x - textRects!![endPosition].centerX()).toDouble(), 2.0) +
                Math.pow((y - textRects!![endPosition].centerY()).toDouble(), 2.0);
        val minDi = Math.min(startDi, endDi);
        if (minDi == startDi) {
            return 1;
        }
        if (minDi == endDi) {
            return 2;
        }
        return -1;
    }

    /**
     * Snaps to the first label whose horizontal span contains the finger. Start is accepted only
     * left of end and end only right of start, so start always stays below end. A finger between
     * labels or beyond the other handle leaves the handle where it is.
     */
    private fun toMoveSelectPosition(eventX: Float, eventY: Float) {
        if (selectPosition == 1) {
            for (i in textRects!!.indices) {
                if (eventX >= textRects!![i].left && eventX <= textRects!![i].right) {
                    if (i < endPosition) {
                        startPosition = i;
                        invalidate();
                        return;
                    }
                }
            }
        } else if (selectPosition == 2) {
            for (i in textRects!!.indices) {
                if (eventX >= textRects!![i].left && eventX <= textRects!![i].right) {

                    if (i > startPosition) {
                        endPosition = i;
                        invalidate();
                        return;
                    }
                }
            }
        }
    }


}
