/*
 * Draws a horizontal progress bar: a rounded background, a 2 px inset inner layer, a fill sized by
 * currentCount / maxCount, slanted stripes inside the fill and a bitmap placed at the fill's right
 * edge. All stripe geometry is recomputed from the measured width on every draw, and integer
 * division sets its steps. setMaxCount must come before setCurrentCount, since the latter clamps
 * to the stored maximum and only it triggers a redraw.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.train.R
import com.teldatro.utils.DensityUtils

class StripeProgressBar : View {
    private lateinit var mPaint1: Paint
    private lateinit var mPaint2: Paint
    private lateinit var mPaint3: Paint
    private lateinit var mPaint4: Paint
    private var mWidth = 0
    private var mHeight = 0
    private var firstDiagonalLine = 0f
    private var wLine = 0f
    private var disLine = 0f
    private var firstDiagonalLineLeft = 0f
    private var section = 0f
    private var num = 0
    private var maxCount = 0f
    private var currentCount = 0f
    private var round = 0

    private lateinit var bitmap: Bitmap
    private var bitmapHeight = 0
    private var bitmapWidth = 0
    private lateinit var mBitPaint:Paint
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    private fun init() {
        mPaint1 = Paint()
        mPaint2 = Paint()
        mPaint3 = Paint()
        mPaint4 = Paint()

        mPaint1.isAntiAlias = true
        mPaint2.isAntiAlias = true
        mPaint3.isAntiAlias = true
        mPaint4.isAntiAlias = true

        mPaint1.color=ContextCompat.getColor(context, R.color.color_FFFFFAE7)
        mPaint2.color=ContextCompat.getColor(context, R.color.color_FFFFFAE7)
        mPaint4.color=ContextCompat.getColor(context, R.color.color_ff9900)
        mPaint3.color=ContextCompat.getColor(context, R.color.color_FEBB16)

        mPaint3.strokeWidth = 1f
        // Corner radius in pixels for every rounded rectangle, not scaled by density.
        round = 30
        mBitPaint= Paint(Paint.ANTI_ALIAS_FLAG)

        mBitPaint.isFilterBitmap = true
        mBitPaint.isDither=true
        // The drawable is cast to BitmapDrawable, so a resource of any other drawable type throws
        // ClassCastException here.
        val drawable= ContextCompat.getDrawable(context, R.drawable.ico_plan_slider) as BitmapDrawable
        bitmap=drawable.bitmap
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With UNSPECIFIED width the bar measures 0 wide and draws nothing visible.
        mWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            0
        }
        // Height falls back to 15 dp unless the parent gives an EXACTLY size.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = DensityUtils.dip2px(this.context, 15f)
        }
        mHeight = heightSize
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example with mWidth 400: start 10, end offset 400 / 80 = 5, spacing and stripe width
        // both 400 / 30 = 13.
        firstDiagonalLine = (mWidth / 40).toFloat() //斜杠开始位置
        firstDiagonalLineLeft = firstDiagonalLine - mWidth / 80 //斜杠两端偏移
        disLine = (mWidth / 30).toFloat() //斜杠间距
        wLine = (mWidth / 30).toFloat() //斜杠宽度
        section = currentCount / maxCount //当前进度比例
        num = ((section * (mWidth - 2) - firstDiagonalLine) / (wLine + disLine)).toInt() //画了多少个斜杠
        var mRectF = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        //画背景
        canvas.drawRoundRect(mRectF, round.toFloat(), round.toFloat(), mPaint2)
        mRectF = RectF(2f, 2f, (mWidth - 2).toFloat(), (mHeight - 2).toFloat())
        canvas.drawRoundRect(mRectF, round.toFloat(), round.toFloat(), mPaint1)
        //画进度
        mRectF =
            RectF(2f, 2f, (mWidth - 2) * section, (mHeight - 2).toFloat()) //section进度 最大1 可以表示当前进度占全部的比例
        canvas.drawRoundRect(mRectF, round.toFloat(), round.toFloat(), mPaint4)
        //处理进度小于斜条纹之前的情况
        if (section * (mWidth - 2) <= firstDiagonalLine + wLine + mWidth / 80) {
            canvas.drawRoundRect(mRectF, round.toFloat(), round.toFloat(), mPaint4)
            //处理斜条纹
        } else {
            canvas.drawRoundRect(mRectF, round.toFloat(), round.toFloat(), mPaint4)
            var i = firstDiagonalLine
            // Stripes start at firstDiagonalLine and step by 26 px in the example; a 200 px fill
            // stops once i passes 200 - 13 = 187, giving stripes at 10, 36, ... 166, seven in all.
            while (i <= section * (mWidth - 2) - mWidth / 30) {
                drawStripe(canvas, i)
                i += disLine + wLine
            }
        }
        // The whole bitmap is drawn at its own pixel size, starting at the fill edge and half
        // height.
        val src=Rect(0, 0, bitmapWidth, bitmapHeight)
        val dst=Rect(((mWidth - 2) * section).toInt(), mHeight / 2, ((mWidth - 2) * section).toInt() + bitmapWidth, mHeight / 2 + bitmapHeight)
       canvas.drawBitmap(bitmap,src,dst,mBitPaint)

    }

    //画斜条纹
    private fun drawStripe(canvas: Canvas, left: Float) {
        // Fills one slanted band with 1 px lines, each running from (i, 2) down to i - mWidth / 80
        // near the bottom; with wLine 13 that is 14 lines.
        var i = left
        while (i <= left + wLine) {
            canvas.drawLine(i, 2f, i - mWidth / 80, (mHeight - 3).toFloat(), mPaint3)
            i += 1.0f
        }
    }

    /**
     * Stores the value only; it shows on the next redraw, which setCurrentCount triggers.
     */
    fun setMaxCount(maxCount: Float) {
        this.maxCount = maxCount
    }

    /**
     * Only the upper bound is clamped, so negative values are stored as given.
     */
    fun setCurrentCount(currentCount: Float) {
        var count = currentCount
        if (count > maxCount) count = maxCount
        this.currentCount = count
        invalidate()
    }
}
