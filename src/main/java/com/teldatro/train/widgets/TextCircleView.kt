/*
 * Shows text and then draws a 2 px stroked circle over it, sized from the smaller measured side
 * with padding taken off.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.teldatro.train.R

class TextCircleView : AppCompatTextView {
    /**
     * 画圆环的画笔
     */
    private lateinit var mPaint: Paint

    private lateinit var rectf: RectF

    /**
     * The nullable context is forced with !!, so a null context throws NullPointerException before
     * init runs.
     */
    constructor(context: Context?) : super(
        context!!
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init()
    }

    fun init() {
        mPaint = Paint()
        mPaint.color = resources.getColor(R.color.main_text_black_color)
        // 空心圆环
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.color = resources.getColor(R.color.red)
        mPaint.strokeWidth = 2f
        rectf = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        // Text is drawn first, so the ring is painted on top of it.
        super.onDraw(canvas)
        val measuredWidth = this.measuredWidth
        val measuredHeight = this.measuredHeight
        // The smaller side is used for both dimensions to keep the oval a circle. Example: 80x40
        // gives a 40x40 box minus padding, which fits inside the view.
        val max = measuredWidth.coerceAtMost(measuredHeight)
        // The indexed assignment calls RectF.set(left, top, right, bottom); right and bottom take
        // padding off the smaller side, not off the width and height.
        rectf[paddingLeft.toFloat(), paddingTop.toFloat(), (max - paddingRight).toFloat()] =
            (max - paddingBottom).toFloat()
        /**
         * 第一个参数oval为RectF类型，即圆弧显示区域
         * startAngle和sweepAngle均为float类型，分别表示圆弧起始角度和圆弧度数
         * 3点钟方向为0度，顺时针递增
         * 如果useCenter设置为True时，在绘制圆弧时将圆心包括在内，通常用来绘制扇形
         */canvas.drawArc(rectf, 0f, 360f, false, mPaint) //画出完整圆环
    }
}
