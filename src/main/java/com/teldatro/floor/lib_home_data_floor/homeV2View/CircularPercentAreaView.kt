/*
 * Draws a ring chart: a full background ring, then one colored arc per value in dataList sized by
 * its share of the total, with a description line and the total of all values centered inside. The
 * constructors fill in defaults, then let XML attributes override them, then build the paints.
 * setColorsWithData supplies the values and colors later and requests a redraw, and onDraw reads
 * both lists on every pass.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.teldatro.lib_home_data_floor.R
import com.teldatro.utils.CompanyConfigUtils

class CircularPercentAreaView : View {
    private lateinit var paint: Paint
    private lateinit var textPaint: TextPaint

    private var percentTextColor = 0x000000
    private var percentTextSize = 0
    private var descTextColor = 0x000000
    private var descTextSize = 0
    private lateinit var desc: String
    /**
     * Parallel lists: colors[i] paints dataList[i], so colors needs at least as many entries as
     * dataList whenever the total is positive.
     */
    private lateinit var dataList: List<Int>
    private lateinit var colors: List<Int>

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

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initDefaultValue(context)
        initData(context, attrs, defStyleAttr, defStyleRes)
        initView()
    }


    private fun initData(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularPercentAreaView, defStyleAttr, defStyleRes)
        val indexCount = ta.indexCount
        // Only attributes present in the XML or style are visited, so absent ones keep the values
        // set by initDefaultValue, and the dimension fallbacks read those defaults.
        for (i in 0 until indexCount) {
            val attr = ta.getIndex(i)
            when (attr) {
                R.styleable.CircularPercentAreaView_areaPercentTextColor -> {
                    percentTextColor = ta.getColor(attr, resources.getColor(R.color.color_f6f6f6))
                }
                R.styleable.CircularPercentAreaView_areaPercentTextSize -> {
                    percentTextSize = ta.getDimension(attr, percentTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentAreaView_areaDescTextColor -> {
                    descTextColor = ta.getColor(attr, resources.getColor(R.color.color_7FFFFFFF))
                }
                R.styleable.CircularPercentAreaView_areaDescTextSize -> {
                    descTextSize = ta.getDimension(attr, descTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentAreaView_areaDesc -> {
                    val tmp = ta.getString(attr) ?: ""
                    desc = CompanyConfigUtils.translateAlias(context, tmp)
                }
            }
        }
        ta.recycle()
    }


    private fun initDefaultValue(context: Context) {
        percentTextColor = resources.getColor(R.color.color_f6f6f6)
        // Converts 13sp to whole pixels by truncation, e.g. 13sp at a scaled density of 2.0 gives
        // 26px.
        percentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13F, resources.displayMetrics).toInt()
        descTextColor = resources.getColor(R.color.color_7FFFFFFF)
        descTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12F, resources.displayMetrics).toInt()
        colors = arrayListOf()
        dataList = arrayListOf()
        desc = ""
    }


    /**
     * 初始化画笔
     */
    private fun initView() {
        paint = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.color_474747)
            style = Paint.Style.STROKE
            // The color set here is replaced at the start of every onDraw, which recolors this
            // single paint for each segment.
            strokeWidth = 20.0f
        }
        textPaint = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = percentTextColor
        }

    }


    /**
     * 设置对应的数字加载进图
     */
    fun setColorsWithData(colors: List<Int>, dataList: List<Int>) {
        this.colors = colors
        this.dataList = dataList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width
        val height = this.height
        // Resets the color because the previous draw left the paint holding the last segment's
        // color.
        paint.color = resources.getColor(R.color.color_474747)
        // Background ring inset 10px on each side, starting at the top (-90 degrees) and going
        // fully around.
        canvas.drawArc(
            RectF(Rect(10, 10, width - 10, height - 10)),
            -90f, 360f,
            false, paint
        )
        // With an empty list or a zero total, only the background ring and a total of 0 are drawn,
        // which also keeps the division below from running on a zero sum.
        if (dataList.sum() > 0) {
            var mAngle = -90f
            dataList.forEachIndexed { index, data ->
                val sweepAngle = (data.toDouble() / dataList.sum() * 360).toFloat()
                paint.color = colors[index]
                // Each arc starts 2 degrees late and is 2 degrees shorter, leaving a gap before
                // every segment. For [1, 3] the arcs run from -88 for 88 degrees and from 2 for
                // 268. Segments of 2 degrees or less are skipped, but their angle still advances
                // mAngle.
                if (sweepAngle > 2) {
                    canvas.drawArc(
                        RectF(Rect(10, 10, width - 10, height - 10)),
                        mAngle + 2, sweepAngle - 2,
                        false, paint
                    )
                }
                mAngle += sweepAngle
            }
        }

        textPaint.color = descTextColor
        textPaint.textSize = descTextSize.toFloat()
        // The description sits above center (height/2.4) and the total below it (height/1.6), both
        // centered horizontally by the CENTER text alignment.
        canvas.drawText(desc, (width / 2).toFloat(), (height / 2.4).toFloat(), textPaint)
        textPaint.color = percentTextColor
        textPaint.textSize = percentTextSize.toFloat()
        canvas.drawText(dataList.sum().toString(), (width / 2).toFloat(), (height / 1.6).toFloat(), textPaint)
    }
}
