/*
 * Draws a horizontal bar whose filled share is current divided by count, drawn over a background
 * in the unfilled colour. Every constructor sets defaults first, then reads XML attributes where
 * they are given, then builds the paint, so attributes override the defaults. setColorsWithData
 * replaces both numbers and redraws. When current exceeds count, the bar fills the full width in
 * the overflow colour.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.teldatro.lib_home_data_floor.R

class LinePercentView : View {
    //进度条的颜色
    private var linProgressColor: Int = 0

    //背景的颜色
    private var lineUnProgressColor: Int = 0

    //溢出的颜色
    private var overflowColor: Int = 0
    private lateinit var paint: Paint

    //分母值
    private var linDataCount = 0

    //分子值
    private var linDataCurrent = 0

    constructor(context: Context) : super(context) {
        initDefaultValue(context)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefaultValue(context)
        initData(context, attrs, 0, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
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

    //初始化xml里面声明的值
    private fun initData(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        // The loop over getIndex visits only attributes the XML sets, so any unset ones keep their
        // values from initDefaultValue.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinePercentView, defStyleAttr, defStyleRes)
        val indexCount = typedArray.indexCount
        for (i in 0 until indexCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.LinePercentView_linProgressColor) {
                linProgressColor = typedArray.getColor(index, resources.getColor(R.color.color_80208BEE))
            } else if (index == R.styleable.LinePercentView_lineUnProgressColor) {
                lineUnProgressColor = typedArray.getColor(index, resources.getColor(R.color.color_FF33333))
            } else if (index == R.styleable.LinePercentView_linDataCount) {
                linDataCount = typedArray.getInt(index,100)
            } else if (index == R.styleable.LinePercentView_linDataCurrent) {
                linDataCurrent = typedArray.getInt(index,50)
            }
        }
        // The TypedArray must be recycled once reading is done.
        typedArray.recycle()
    }

    //默认值,xml没有声明时使用
    private fun initDefaultValue(context: Context) {
        linProgressColor = resources.getColor(R.color.color_80208BEE)
        lineUnProgressColor = resources.getColor(R.color.color_FF33333)
        // The overflow colour has no XML attribute and is set only here.
        overflowColor = resources.getColor(R.color.color_80FF1111)
        linDataCount = 100
        linDataCurrent = 50
    }

    private fun initView() {
        // The colour set here is replaced on every onDraw.
        paint = Paint().apply {
            //是否抗锯齿
            isAntiAlias = true
            //颜色
            color = lineUnProgressColor
            // 空心和实心(STROKE 空心；FILL 实心；FILL_AND_STROKE 空心和实心)
            style = Paint.Style.FILL
            // 笔画宽度
            strokeWidth = 20f
        }
    }

    //设置数值(分母和分子)进行绘制
    fun setColorsWithData(linDataCount: Int, linDataCurrent: Int) {
        this.linDataCount = linDataCount
        this.linDataCurrent = linDataCurrent
        // invalidate schedules onDraw with the new numbers; the colours stay as they were.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //背景
        paint.color = lineUnProgressColor
        // The background fills the whole view before the progress rectangle is drawn over it from
        // the left edge.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        //溢出或者正常绘制
        paint.color = if ((linDataCurrent.toFloat() / linDataCount) > 1) overflowColor else linProgressColor
        canvas.drawRect(0f, 0f, width * if ((linDataCurrent.toFloat() / linDataCount) > 1) 1.toFloat() else linDataCurrent.toFloat() / linDataCount, height.toFloat(), paint)
    }
}
