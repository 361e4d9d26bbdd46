/*
 * Draws a radio button as two concentric circles instead of the standard indicator: an outer
 * circle in whiteColor and an inner circle in strokeColor. onMeasure fixes the size and the radius
 * that onDraw then reads. The circles are drawn larger when checked. setChecked redraws on every
 * state change, while the color, width and scale setters only store values that the next onDraw
 * picks up.
 */
package com.oblaria.cameraview.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.oblaria.cameraview.R
import kotlin.math.min

class StrokeColorRadioButton : AppCompatRadioButton {
    private var mPaint: Paint? = null
    private val whiteColor = -0x1
    private var strokeColor = -0x6700

    private var tagId = 0
    var mWidth = 0
    var mHeight = 0
    private var radius = 0f
    private var strokeWidth = 6
    private var scaleType = 0.5f

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView()
    }

    fun getTagId(): Int {
        return tagId
    }

    fun setTagId(tagId: Int) {
        this.tagId = tagId
    }

    /**
     * Called from both constructors, so mPaint is set before any draw.
     */
    private fun initView() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.isAntiAlias = true
        mPaint!!.style = Paint.Style.FILL_AND_STROKE
        // Hide the default radio indicator; the button is drawn as circles in onDraw
        buttonDrawable = BitmapDrawable(null as Bitmap?)
    }

    /**
     * Sizing comes from measureDimension for each axis, with a default taken from R.dimen.dp30,
     * and radius is derived here; onDraw depends on this having run.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultWidth =
            getContext().resources.getDimensionPixelOffset(R.dimen.dp30)
        val defaultHeight =
            getContext().resources.getDimensionPixelOffset(R.dimen.dp30)
        mWidth = measureDimension(defaultWidth, widthMeasureSpec)
        mHeight = measureDimension(defaultHeight, heightMeasureSpec)
        // Integer division happens before the float conversion, so a 31 by 40 view gives radius
        // 15, not 15.5.
        radius = (min(mWidth, mHeight) / 2).toFloat()
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * AT_MOST caps the default at the offered size, EXACTLY takes the offered size, and any other
     * mode (UNSPECIFIED) falls back to the default.
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        val result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        result = when (mode) {
            MeasureSpec.AT_MOST -> {
                min(defaultSize, size)
            }
            MeasureSpec.EXACTLY -> {
                size
            }
            else -> {
                defaultSize
            }
        }
        return result
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * The checked state always draws at scale 0.7; the unchecked state uses the adjustable
     * scaleType.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isChecked) {
            drawRect(canvas, 0.7f)
        } else {
            drawRect(canvas, scaleType)
        }
    }

    /**
     * The white circle goes first and is strokeWidth pixels larger, so the colored circle painted
     * over it leaves a white ring. For example, radius 15, scale 0.5 and width 6 give an inner
     * circle of 7.5 and an outer one of 13.5.
     */
    private fun drawRect(canvas: Canvas, scale: Float) {
        if (mPaint != null) {
            mPaint!!.color = whiteColor
        }
        canvas.drawCircle(
            (mWidth / 2).toFloat(),
            (mHeight / 2).toFloat(),
            scale * radius + strokeWidth,
            mPaint!!
        )
        if (mPaint != null) {
            mPaint!!.color = strokeColor
        }
        canvas.drawCircle(
            (mWidth / 2).toFloat(),
            (mHeight / 2).toFloat(),
            scale * radius,
            mPaint!!
        )
    }

    /**
     * The invalidate call is needed because the drawn scale depends on isChecked.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    /**
     * Values outside the range above 0 up to 0.9 are silently ignored, keeping the previous scale.
     */
    fun setScaleType(scaleType: Float) {
        if (scaleType > 0.0f && scaleType <= 0.9f) {
            this.scaleType = scaleType
        }
    }
}
