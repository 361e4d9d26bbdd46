/*
 * Draws a ring chart: a full circle in the unfilled color, then one arc per data value sized by
 * its share of the sum, with the description and the total written in the centre. Defaults are set
 * first, then XML attributes override them, then the paints are built. setColorsWithData supplies
 * matching color and value lists and triggers a redraw. Each draw rebuilds angleList, which the
 * touch handler reads on finger-up to find the tapped segment and report its index and percent
 * string through onMarkerViewShow.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.teldatro.lib_patrol_shop.R
import kotlin.math.atan2

class CircularPercentAreaView2 : View {
    /**
     * Cleared and refilled on every onDraw, with one entry per dataList index (zero values
     * included), so a tap can only hit segments from the most recent draw.
     */
    private val angleList = mutableListOf<AngleRanger>()
    private lateinit var paint: Paint
    private lateinit var textPaint:TextPaint

    /**
     * 扇形饼图的数据
     */
    private lateinit var dataList: List<Int>
    /**
     * Read as colors[i] for each nonzero dataList entry, so it needs an entry at every such index.
     */
    private lateinit var colors: List<Int>
    /**
     * 中间描述文字
     * */
    private lateinit var desc: String

    private var percentTextColor: Int = 0
    private var percentTextSize: Int = 0
    private var descTextColor: Int = 0
    private var descTextSize: Int = 0
    /**
     * 没有扇形包围区域的颜色
     * */
    private var unProgressColor = 0

    /**
     * Every constructor runs initDefaultValue before initData so that XML attributes override the
     * defaults, and initView last because the text paint takes percentTextColor.
     */
    constructor(context: Context) : super(context) {
        initDefaultValue(context)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefaultValue(context)
        initData(context, attrs, 0, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDefaultValue(context)
        initData(context, attrs, defStyleAttr, 0)
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initDefaultValue(context)
        initData(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }

    private fun initData(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Only attributes actually set appear through indexCount and getIndex, so unset ones keep
        // the values from initDefaultValue.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularPercentAreaView2, defStyleAttr, defStyleRes)
        val count = typedArray.indexCount
        for (i in 0 until count) {
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.CircularPercentAreaView2_areaPercentTextColor -> {
                    percentTextColor =
                        typedArray.getColor(index, resources.getColor(R.color.color_f6f6f6))
                }
                R.styleable.CircularPercentAreaView2_areaPercentTextSize -> {
                    percentTextSize = typedArray.getDimension(index, percentTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentAreaView2_areaDescTextColor -> {
                    descTextColor =
                        typedArray.getColor(index, resources.getColor(R.color.color_7FFFFFFF))
                }
                R.styleable.CircularPercentAreaView2_areaDescTextSize -> {
                    descTextSize = typedArray.getDimension(index, descTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentAreaView2_areaDesc -> {
                    desc = typedArray.getString(index) ?: ""
                }
                R.styleable.CircularPercentAreaView2_areaUnProgressColor -> {
                    unProgressColor = typedArray.getColor(index, resources.getColor(R.color.color_474747))
                }
            }
        }
        typedArray.recycle()
    }

    private fun initDefaultValue(context: Context) {
        percentTextColor = resources.getColor(R.color.color_f6f6f6)
        // 13sp converted to pixels for the current display density and truncated to Int.
        percentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,13.0f,resources.displayMetrics).toInt()
        descTextColor = resources.getColor(R.color.color_7FFFFFFF)
        descTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12.0f,resources.displayMetrics).toInt()
        colors = mutableListOf()
        dataList = mutableListOf()
        desc = ""
        unProgressColor = resources.getColor(R.color.color_474747)
    }

    private fun initView() {
        // The 20px stroke is centred on the arc path, which onDraw insets 10px from each edge, so
        // the ring stays inside the view.
        paint = Paint().apply {
            isAntiAlias = true // 抗锯齿
            color = resources.getColor(R.color.color_474747)
            style = Paint.Style.STROKE
            strokeWidth = 20f
        }
        textPaint = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = percentTextColor
        }
    }

    /**
     * Both lists are indexed together. invalidate schedules onDraw, which recomputes the segment
     * angles.
     */
    fun setColorsWithData(colors: List<Int>, dataList: List<Int>) {
        this.colors = colors
        this.dataList = dataList
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        angleList.clear()
        val width = width
        val height = height

        //底色
        paint.color = unProgressColor
        // Starts at -90°, the top of the circle, and sweeps the full 360°.
        canvas.drawArc(
            RectF(
                Rect(
                    10,
                    10,
                    width - 10,
                    height - 10
                )
            ), -90f, 360f, false, paint
        )

        //按比例画的扇形
        if(dataList.sum() > 0){
            // The sum check above prevents division by zero, and each segment starts where the
            // previous one ended. For data [1,3] (sum 4), the first entry is 0.25 and spans -90 to
            // 0 as "25.0%", and the second is 0.75 and spans 0 to 270 as "75.0%".
            var tempStartAngle = -90.0f
            for (i in dataList.indices) {
                val percentAngle = 1.0 * dataList[i] / dataList.sum()
                val startAngle: Float = tempStartAngle
                val sweepAngle = (360 * percentAngle).toFloat()
                val endAngle: Float = startAngle + sweepAngle
                val percentStr: String = String.format("%.1f", percentAngle * 100) + "%"
                angleList.add(AngleRanger(startAngle, endAngle, percentStr))
                tempStartAngle=endAngle
                // Zero values still get an AngleRanger of zero width so that indices stay aligned
                // with dataList, but no arc is drawn.
                if (dataList[i] == 0) {
                    continue
                }
                paint.color = colors[i]
                // With the gap applied, a 90° segment starting at -90 is drawn from -88 with an
                // 88° sweep.
                canvas.drawArc(
                    RectF(
                        Rect(
                            10,
                            10,
                            width - 10,
                            height - 10
                        )
                    ),
                    // 扇形之间留出2度的间隔，整圆时不留
                    startAngle + if (sweepAngle >= 359.9999) 0 else 2,
                    sweepAngle - if (sweepAngle >= 359.9999) 0 else 2,
                    // 是否带中心
                    false,
                    paint
                )

            }
        }



        //中间文字
        //描述
        textPaint.color = descTextColor
        textPaint.setTextSize(descTextSize.toFloat())
        // textAlign CENTER makes x the horizontal centre. For a height of 240, the description
        // baseline is at 100 and the total's baseline is at 150.
        canvas.drawText(desc, (width / 2).toFloat(), (height / 2.4).toFloat(), textPaint)
        //总数
        textPaint.color = percentTextColor
        textPaint.setTextSize(percentTextSize.toFloat())
        // Shows the sum of the raw values, not a percentage.
        canvas.drawText(dataList.sum().toString(), (width / 2).toFloat(), (height / 1.6).toFloat(), textPaint)

    }

    /**
     * Called with the data index and its percent string when a finger-up lands inside a segment's
     * angle range. By default it does nothing.
     */
    var onMarkerViewShow:(position:Int,percent:String)->Unit = {_:Int,_:String ->}

    var onMarkerViewHide:()->Unit = {}

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super runs first so normal click handling still happens, and its result is returned when
        // no segment is hit.
        val onTouchEvent = super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //消费按下事件，以便收到后续的抬起事件
                return true
            }
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                val cx = width / 2
                val cy = height / 2
                //以x轴正方向为0度，按顺时针方向计算角度
                var angle = Math.toDegrees(atan2((y-cy).toDouble(), (x-cx).toDouble())).toFloat()

                if (angle < 0) {
                    angle += 360
                }

                for (i in angleList.indices) {

                    // Stored angles are normalised the same way. For [1,3], the first entry -90..0
                    // becomes 270..0, with end ≤ start, so the wrap clauses match taps in 270..360
                    // or at 0. A single 100% entry becomes 270..270 and matches the whole circle.
                    // Zero-percent entries are excluded from the wrap clauses.
                    val startAngle = if (angleList[i].startAngle < 0) angleList[i].startAngle + 360 else angleList[i].startAngle
                    val endAngle = if (angleList[i].endAngle < 0) angleList[i].endAngle + 360 else angleList[i].endAngle
                    if (startAngle <= angle && angle <= endAngle || endAngle <= startAngle && angleList[i].percentStr != "0.0%" && startAngle <= angle && angle <= 360 || endAngle <= startAngle && angleList[i].percentStr != "0.0%" && 0 <= angle && angle <= endAngle) {
                        // The first matching segment wins, and returning true consumes the event.
                        onMarkerViewShow(i,angleList[i].percentStr)
                        return true
                    }
                }
                return onTouchEvent
            }

        }
        return onTouchEvent
    }

    /**
     * The angles are the raw canvas degrees from onDraw and may be negative. percentStr is passed
     * to the callback and also marks empty segments during hit testing.
     */
    data class AngleRanger(val startAngle: Float, val endAngle: Float, val percentStr: String)
}
