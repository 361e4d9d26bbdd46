/*
 * Draws a circular progress ring: a full background circle in one color with an arc on top,
 * starting at twelve o'clock and sweeping in proportion to progress out of 100. init reads the
 * colors and stroke width from the CircleProgress styleable. The progress setter turns the value
 * into an angle and invalidates, so onDraw repaints with the new sweep.
 */
package com.teldatro.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.teldatro.lib_common.R

class CircularProgress : View {
    private var progressBarColor = 0
    private var inRoundColor = 0
    private var roundWidth = 0
    private var mProgress = 0
    private var mAngle = 0
    private lateinit var mContext: Context
    private lateinit var mPaint: Paint

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set before init, which reads the styled attributes through it.
        mContext = context
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        init(attrs)
    }

    /**
     * 初始化各种属性
     *
     * @param attrs
     */
    fun init(attrs: AttributeSet?) {
        mPaint = Paint()
        val array: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgress)
        inRoundColor = array.getColor(R.styleable.CircleProgress_cc_inCircleColor, resources.getColor(
            R.color.colorPrimaryDark))
        // 进度条前景色
        progressBarColor = array.getColor(R.styleable.CircleProgress_cc_progressColor,
            resources.getColor(
                R.color.colorAccent))
        // 圆弧宽度
        roundWidth = array.getDimensionPixelOffset(R.styleable.CircleProgress_cc_lineWidth, 20)
        // Recycled after the last read; the TypedArray must not be used past this point.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2 // 获取圆心的x坐标
        // The stroke is centred on the radius, so subtracting half its width keeps the ring inside
        // the view. Width 200 and roundWidth 20 give centre 100 and radius 90, whose outer edge
        // reaches 100. Width sets both axes, so in a taller view the circle sits at the top.
        val radius = centre - roundWidth / 2 // 圆环的半径
        mPaint.setStrokeWidth(roundWidth.toFloat()) // 设置圆环的宽度
        mPaint.setStyle(Paint.Style.STROKE)
        mPaint.setAntiAlias(true) // 消除锯齿
        mPaint.setColor(inRoundColor) // 设置圆环的颜色
        // 画背景色
        canvas.drawCircle(centre.toFloat(), centre.toFloat(), radius.toFloat(), mPaint) // 画出圆环
        mPaint.setColor(progressBarColor) // 设置进度条颜色
        // These bounds match the background circle, so the arc lies exactly over the ring.
        val rectF = RectF((centre - radius).toFloat(), (centre - radius).toFloat(),
            (centre + radius).toFloat(), (centre + radius).toFloat()) // 用于定义的圆弧的形状和大小的界限

        canvas.drawArc(rectF, -90f, mAngle.toFloat(), false, mPaint) // 从顶部开始画出当前进度
    }

    /**
     * 获取或设置进度，超过最大值时按最大值处理
     */
    var progress: Int
        get() = mProgress
        set(progress) {
            if (progress > MAX_PROGRESS) {
                mProgress = MAX_PROGRESS
                // 3 * 120 is 360, a full ring for any value above the maximum.
                mAngle = 3 * 120
            } else {
                mProgress = progress
                // Integer arithmetic truncates: progress 33 gives 11880 / 100 = 118 degrees.
                mAngle = progress * 360 / MAX_PROGRESS
            }
            invalidate()
        }

    /**
     * 设置颜色和进度
     */
    fun setProgress(roundColor: Int, progressColor: Int, progress: Int) {
        inRoundColor = roundColor
        progressBarColor = progressColor
        // Sets the sweep through the progress property, which caps it at the maximum; 25 gives 90 degrees.
        this.progress = progress
        invalidate()
    }

    companion object {
        private const val MAX_PROGRESS = 100
    }
}
