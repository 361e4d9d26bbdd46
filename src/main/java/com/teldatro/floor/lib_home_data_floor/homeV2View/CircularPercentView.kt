/*
 * Draws a circular progress ring for a percentage on a 0 to 100 scale: a full ring in the unfilled
 * color, then a clockwise arc from the top in the progress color. When showContent is on, it also
 * draws a description line and the formatted percentage centered inside. Defaults are set first,
 * XML attributes override them, and only then are the paints built, so showContent as read from
 * XML decides the stroke width once. The setPercentage overloads change percent and the dash flag
 * and request a redraw, which onDraw reads.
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
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.utils.CompanyConfigUtils

class CircularPercentView : View {
    private lateinit var paint: Paint
    private lateinit var textPaint: TextPaint

    /**
     * When false, the ring is thinner and onDraw returns before drawing any text; only XML
     * attributes can set it.
     */
    private var showContent = true
    private var percentTextColor = 0x000000
    private var percentTextSize = 0
    private var descTextColor = 0x000000
    private var descTextSize = 0
    private var progressColor = 0x000000
    private var unProgressColor = 0x000000
    /**
     * Percentage on a 0 to 100 scale; onDraw multiplies it by 3.6 to get degrees.
     */
    private var percent = 0.0f
    private lateinit var desc: String
    /**
     * When true, the percentage line shows "--" instead of a number; only setPercentage("-") sets
     * it, and the other setters clear it.
     */
    private var drawTransverseLine = false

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
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularPercentView, defStyleAttr, defStyleRes)
        val indexCount = ta.indexCount
        // Only attributes present in the XML or style are visited; absent ones keep their defaults
        // from initDefaultValue.
        for (i in 0 until indexCount) {
            val attr = ta.getIndex(i)
            when (attr) {
                R.styleable.CircularPercentView_showContent -> {
                    showContent = ta.getBoolean(attr, true)
                }
                R.styleable.CircularPercentView_percentTextColor -> {
                    percentTextColor = ta.getColor(attr, resources.getColor(R.color.color_f6f6f6))
                }
                R.styleable.CircularPercentView_percentTextSize -> {
                    percentTextSize = ta.getDimension(attr, percentTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentView_descTextColor -> {
                    descTextColor = ta.getColor(attr, resources.getColor(R.color.color_7FFFFFFF))
                }
                R.styleable.CircularPercentView_descTextSize -> {
                    descTextSize = ta.getDimension(attr, descTextSize.toFloat()).toInt()
                }
                R.styleable.CircularPercentView_progressColor -> {
                    progressColor = ta.getColor(attr, resources.getColor(R.color.color_45D483))
                }
                R.styleable.CircularPercentView_unProgressColor -> {
                    unProgressColor = ta.getColor(attr, resources.getColor(R.color.color_474747))
                }
                R.styleable.CircularPercentView_percent -> {
                    percent = ta.getFloat(attr, 45.0f)
                }
                R.styleable.CircularPercentView_desc -> {
                    val tmp = ta.getString(attr) ?: ""
                    desc = CompanyConfigUtils.translateAlias(context, tmp)
                }
            }
        }
        ta.recycle()
    }


    private fun initDefaultValue(context: Context) {
        percentTextColor = resources.getColor(R.color.color_f6f6f6)
        percentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13F, resources.displayMetrics).toInt()
        descTextColor = resources.getColor(R.color.color_7FFFFFFF)
        descTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12F, resources.displayMetrics).toInt()
        progressColor = resources.getColor(R.color.color_45D483)
        unProgressColor = resources.getColor(R.color.color_474747)
        percent = 0F
        desc = ""
    }


    /**
     * 初始化画笔
     */
    private fun initView() {
        paint = Paint().apply {
            isAntiAlias = true
            color = progressColor
            style = Paint.Style.STROKE
            // Stroke width is fixed here from showContent, so showContent must already hold its
            // XML value, which is why initData runs before initView.
            strokeWidth = if (showContent) 20f else 11f
        }
        textPaint = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = percentTextColor
        }

    }


    fun setPercentage(percentage: Int) {
        percent = percentage.toFloat()
        drawTransverseLine = false
        invalidate()
    }

    fun setPercentage(percentage: Float) {
        percent = percentage
        drawTransverseLine = false
        invalidate()
    }

    /**
     * A lone "-" clears the arc and shows "--". Any other text that parses as a float sets the
     * percentage. Text that does not parse is ignored without a redraw, leaving the previous value
     * and flag shown.
     */
    fun setPercentage(percentage: String) {
        when (percentage) {
            "-" -> {
                percent = 0F
                drawTransverseLine = true
                invalidate()
            }
            else -> {
                percentage.toFloatOrNull()?.let {
                    percent = percentage.toFloat()
                    drawTransverseLine = false
                    invalidate()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width
        val height = this.height
        // Full background ring inset 10px inside the view, from the top (-90 degrees) all the way
        // round.
        paint.color = unProgressColor
        canvas.drawArc(
            RectF(Rect(10, 10, width - 10, height - 10)),
            -90f, 360f,
            false, paint
        )
        paint.color = progressColor
        // Zero and negative percentages draw no arc. The sweep is percent times 3.6, e.g. 45 gives
        // 162 degrees clockwise from the top; values of 100 or more reach 360 or beyond, which
        // Canvas draws as a full circle.
        if (percent > 1e-6) {
            canvas.drawArc(
                RectF(Rect(10, 10, width - 10, height - 10)),
                -90f, (percent * 3.6).toFloat(),
                false, paint
            )
        }

        if (!showContent) return
        textPaint.color = descTextColor
        textPaint.textSize = descTextSize.toFloat()
        canvas.drawText(desc, (width / 2).toFloat(), (height / 2.4).toFloat(), textPaint)
        textPaint.color = percentTextColor
        textPaint.textSize = percentTextSize.toFloat()
        // Shows "--" after setPercentage("-"), otherwise the value from getFormatString followed
        // by a percent sign, placed below the description.
        canvas.drawText(if (drawTransverseLine) "--" else getFormatString(percent) + "%", (width / 2).toFloat(), (height / 1.6).toFloat(), textPaint)
    }
}
