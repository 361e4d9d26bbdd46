/*
 * Draws a shutter button: a translucent ring around a white rounded square, both centred in the
 * view. init sets up a hardware layer and the paints. On each pass, onDraw derives size limits
 * from the measured size and fills any shape value still at zero. It then draws a full circle,
 * punches out its middle with DST_OUT, and paints the square on top. The limits are recomputed on
 * every draw, but rectWidth, circleRadius and corner keep their values once set.
 */
package com.teldatro.lib_good_mark.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View
import com.oblaria.cameraview.util.ScreenUtils

/**
 * 拍照按钮
 */
class CameraButton @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(mContext, attrs, defStyleAttr) {
    /**
     * Current shape values; zero means not yet set, and onDraw replaces it on the first pass after
     * layout.
     */
    private var rectWidth = 0f
    private var circleRadius = 0f
    private var corner = 0f
    private var mMaxRectWidth = 0f
    private var mMinRectWidth = 0f
    private var mMinCircleRadius = 0f
    private var mMaxCircleRadius = 0f
    private var mMinCorner = 0f
    private var mMaxCorner = 0f
    private var circleStrokeWidth = 0f
    private var mRectPaint: Paint? = null
    private var mCirclePaint: Paint? = null
    private var mMinCircleStrokeWidth = 0f
    private var mMaxCircleStrokeWidth = 0f
    private val mRectF = RectF()
    private val mXfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)


    init {
        init()
    }

    private fun init() {
        // The hardware layer gives the view its own buffer, so the DST_OUT pass erases only pixels
        // this view drew and leaves the background visible inside the ring.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mRectPaint!!.style = Paint.Style.FILL
        mRectPaint!!.color = Color.WHITE
        mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCirclePaint!!.color = Color.parseColor("#66ffffff")
        mMinCircleStrokeWidth = ScreenUtils.dip2px(mContext, 3f).toFloat()
        mMaxCircleStrokeWidth = ScreenUtils.dip2px(mContext, 12f).toFloat()
        circleStrokeWidth = mMinCircleStrokeWidth
        mCirclePaint!!.strokeWidth = circleStrokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // Integer division, so for an odd size the centre rounds down by half a pixel.
        val cx = measuredWidth / 2
        val cy = measuredHeight / 2
        // For a 200 px wide view, the max square is 100, the min square 60 and the max corner 50.
        // The start radius is 50 px plus the 3 dp stroke plus a 5 dp gap.
        mMaxRectWidth = (measuredWidth / 2).toFloat()
        mMinRectWidth = mMaxRectWidth * 0.6f
        mMinCircleRadius =
            mMaxRectWidth / 2 + mMinCircleStrokeWidth + ScreenUtils.dip2px(mContext, 5f)
        mMaxCircleRadius = cx - mMaxCircleStrokeWidth
        mMinCorner = ScreenUtils.dip2px(mContext, 5f).toFloat()
        mMaxCorner = mMaxRectWidth / 2
        if (rectWidth == 0f) {
            rectWidth = mMaxRectWidth
        }
        if (circleRadius == 0f) {
            circleRadius = mMinCircleRadius
        }
        if (corner == 0f) {
            // A corner of half the width turns the square into a circle, so the first draw shows a
            // white disc.
            corner = rectWidth / 2
        }
        mCirclePaint!!.color = Color.parseColor("#33ffffff")
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius, mCirclePaint!!)
        // 绘制完毕后设置成透明色
        mCirclePaint!!.xfermode = mXfermode
        mCirclePaint!!.color = Color.parseColor("#000000")
        // Erasing a circle smaller by circleStrokeWidth leaves a ring that wide, so the ring's
        // thickness comes from this radius difference.
        canvas.drawCircle(
            cx.toFloat(),
            cy.toFloat(),
            circleRadius - circleStrokeWidth,
            mCirclePaint!!
        )
        // Clearing the mode stops the next frame's translucent circle from also being erased.
        mCirclePaint!!.xfermode = null
        mRectF.left = cx - rectWidth / 2
        mRectF.right = cx + rectWidth / 2
        mRectF.top = cy - rectWidth / 2
        mRectF.bottom = cy + rectWidth / 2
        canvas.drawRoundRect(mRectF, corner, corner, mRectPaint!!)
    }


}
