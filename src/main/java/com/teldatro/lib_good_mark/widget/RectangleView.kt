/*
 * Draws one marker over an image, either a filled dot with a translucent ring or a stroked
 * rectangle, at a Location scaled from bitmap pixels to screen width, and reports taps to a
 * CallBack. The longer constructors turn the Location into four screen-space corners, and onDraw,
 * the hit test and drawCircle all read from them. initPaint must run after isFromMark is set,
 * because it picks the paint colours from that flag. showCircle switches the drawing mode and
 * redraws.
 */
package com.teldatro.lib_good_mark.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.goodsmark.Location

class RectangleView : View {

    /**
     * Corners in the order top-left, bottom-left, top-right, bottom-right, so [0] and [3] give the
     * rectangle and [2][0] and [1][1] give its right and bottom edges. Only the two longer
     * constructors assign it, and onDraw and onTouchEvent read it.
     */
    private lateinit var mRect_FourCorner_coordinate: Array<FloatArray>
    private var mRectPaint: Paint? = null
    /**
     * Display density, used to turn dp sizes into pixels for strokes and radii.
     */
    private val mDensity = context.resources.displayMetrics.density
    private var mCirclePaint: Paint? = null
    private var mExcirclePaint: Paint? = null
    var mPressX = 0f
    var mPressY = 0f
    private var isCircle = true
    lateinit var location: Location
    private var mCallBack: CallBack? = null
    var barCode: String? = ""
    private lateinit var mContext: Context
    private var isFromMark = false
    private var isNeedEvent = false

    constructor(context: Context) : super(context) {
        mContext = context
        initPaint()
    }

    /**
     * Each coordinate is scaled by deviceW / bitmapWidth, which assumes the image is shown at full
     * screen width. For example, with a bitmap 1080 wide on a 720-wide screen, left = 300 maps to
     * x = 200.
     */
    constructor(context: Context, bitmapWidth: Int, location: Location, isManual: Boolean, isNeedEvent: Boolean, isCircle: Boolean, callBack: CallBack) : super(context) {
        mContext = context
        val deviceW = WindowUtil.getScreenWidth(context)
        this.location = location
        this.isFromMark = isManual
        this.isNeedEvent = isNeedEvent
        this.isCircle = isCircle
        mRect_FourCorner_coordinate = arrayOf(floatArrayOf((location.left * deviceW / bitmapWidth).toFloat(), location.top * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left * deviceW / bitmapWidth).toFloat(), (location.top + location.height) * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left + location.width) * deviceW / bitmapWidth.toFloat(), location.top * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left + location.width) * deviceW / bitmapWidth.toFloat(), (location.top + location.height) * deviceW / bitmapWidth.toFloat()))
        mCallBack = callBack
        initPaint()
    }

    /**
     * Does the same as the constructor above and also stores barCode.
     */
    constructor(context: Context, bitmapWidth: Int, location: Location, isManual: Boolean, isNeedEvent: Boolean, isCircle: Boolean, barCode: String?, callBack: CallBack) : super(context) {
        mContext = context
        val deviceW = WindowUtil.getScreenWidth(context)
        this.location = location
        this.isFromMark = isManual
        this.isNeedEvent = isNeedEvent
        this.isCircle = isCircle
        this.barCode = barCode
        mRect_FourCorner_coordinate = arrayOf(floatArrayOf((location.left * deviceW / bitmapWidth).toFloat(), location.top * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left * deviceW / bitmapWidth).toFloat(), (location.top + location.height) * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left + location.width) * deviceW / bitmapWidth.toFloat(), location.top * deviceW / bitmapWidth.toFloat()),
                floatArrayOf((location.left + location.width) * deviceW / bitmapWidth.toFloat(), (location.top + location.height) * deviceW / bitmapWidth.toFloat()))
        mCallBack = callBack
        initPaint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * In circle mode only a dot at the box centre is drawn. Otherwise an outline is drawn from the
     * top-left corner to the bottom-right corner.
     */
    override fun onDraw(canvas: Canvas) {
        if (isCircle) {
            drawCircle(canvas)
        } else {
            val rect = floatArrayOf(mRect_FourCorner_coordinate[0][0], mRect_FourCorner_coordinate[0][1],
                    mRect_FourCorner_coordinate[3][0], mRect_FourCorner_coordinate[3][1])
            canvas.drawRect(rect[0], rect[1], rect[2], rect[3], mRectPaint!!)
        }

    }

    private fun initPaint() {
        mRectPaint = Paint()
        // White is used for manual marks, and a different colour resource for all other marks. The
        // circle paints below follow the same rule.
        mRectPaint!!.color = ContextCompat.getColor(mContext, if (isFromMark) R.color.white else R.color.color_FF00CCFF)//line / correcting rectangle color
        mRectPaint!!.style = Paint.Style.STROKE
        mRectPaint!!.strokeWidth = 2 * mDensity
        mRectPaint!!.isAntiAlias = true
        mRectPaint!!.isDither = true
        mRectPaint!!.strokeCap = Paint.Cap.ROUND
        mRectPaint!!.strokeJoin = Paint.Join.ROUND

        mCirclePaint = Paint()
        mCirclePaint!!.color = if (isFromMark) ContextCompat.getColor(mContext, R.color.white) else ContextCompat.getColor(mContext, R.color.color_FF00CCFF)
        mCirclePaint!!.style = Paint.Style.FILL

        mExcirclePaint = Paint()
        mExcirclePaint!!.color = if (isFromMark) ContextCompat.getColor(mContext, R.color.color_59FFFFFF) else ContextCompat.getColor(mContext, R.color.color_5900CCFF)//光环所在圆形的颜色
        // The ring is stroked on the same 7dp radius as the dot. A 4dp stroke is centred on that
        // radius, so the ring reaches 2dp past the dot's edge.
        mExcirclePaint!!.strokeWidth = 4.0f * mDensity
        mExcirclePaint!!.style = Paint.Style.STROKE
    }

    /**
     * Only ACTION_DOWN is checked. Returning false on DOWN means this view gets no later events of
     * that gesture, so they can go to views underneath. Every other action, and a DOWN inside the
     * box when isNeedEvent is false, is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mPressX = event.x
            mPressY = event.y
            if (!toolPointIsInRect(mPressX, mPressY)) {
                mCallBack?.onCancleAll(this)
                return false//此处不需要消耗事件
            }
            mCallBack?.onItemClick(isCircle, this)
            if (isNeedEvent) {
                return false
            }
        }
        return true
    }

    /**
     * The comparisons are strict, so a press exactly on an edge counts as outside and leads to
     * onCancleAll.
     */
    private fun toolPointIsInRect(x: Float, y: Float): Boolean {
        return (x < mRect_FourCorner_coordinate[2][0] && x > mRect_FourCorner_coordinate[0][0]
                && y < mRect_FourCorner_coordinate[1][1] && y > mRect_FourCorner_coordinate[0][1])
    }

    /**
     * The centre is the midpoint of the box. For example, x from 200 to 400 gives a centre x of
     * 300. The fill is drawn first and the ring over it.
     */
    fun drawCircle(canvas: Canvas) {
        canvas.drawCircle(mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 2, mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 2, 7.0f * mDensity, mCirclePaint!!)
        canvas.drawCircle(mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 2, mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 2, 7.0f * mDensity, mExcirclePaint!!)
    }


    /**
     * invalidate schedules onDraw, so the new mode shows on the next frame.
     */
    fun showCircle(isCircle: Boolean) {
        this.isCircle = isCircle
        invalidate()
    }

    /**
     * Receives this view on each tap, so the listener can tell which marker was hit.
     */
    interface CallBack {

        fun onItemClick(isCircle: Boolean, zoomView: View)
        fun onCancleAll(zoomView: View)
    }
}
