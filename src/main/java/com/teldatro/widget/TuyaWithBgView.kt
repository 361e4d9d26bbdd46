/*
 * A drawing View that records finger strokes on top of a filled background. While draw mode is on,
 * a touch down starts a new Path, moves extend it with line segments, and up or cancel commits
 * copies of the path and paint into two lists that onDraw replays. backPath undoes the last
 * commit. The two lists stay index-aligned because each commit and each undo changes both by one
 * entry. Listeners hear about the start and end of each gesture and receive the new stroke count
 * after every add or removal.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.oblaria.cameraview.R
import com.socks.library.KLog

class TuyaWithBgView : View {

    private var mPaint: Paint? = null
    private var mBgPaint: Paint? = null
    private var mPath: Path? = null
    private var mX = 0f
    private var mY = 0f
    private var isDrawMode = false
    private var touchMode = false

    /**
     * This horizontal shift in pixels is applied in place to every saved path at each onDraw, so a
     * nonzero value moves them again on every redraw; both orientation setters reset it to 0.
     */
    var xMove = 0

    private var onLineChangeListener: OnLineChangeListener? = null

    private var onTouchListener: OnTouchListener? = null

    /**
     * Committed strokes are kept here, and index i is drawn with paintList[i].
     */
    private val savePathList: MutableList<Path> = ArrayList()

    /**
     * This list holds one Paint copy per committed stroke, so a later colour change leaves earlier
     * strokes unchanged.
     */
    private val paintList: MutableList<Paint> = ArrayList()

    private val TAG = "TuyaView"

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The change reaches the live stroke and the strokes that come after it, because each commit
     * copies mPaint.
     */
    fun setNewPaintColor(color: Int) {
        mPaint?.color = color
    }

    /**
     * This counts committed strokes only and never the stroke being drawn.
     */
    val pathSum: Int
        get() = savePathList.size

    private fun newPaint(color: Int): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.strokeWidth = resources.getDimension(R.dimen.dp03)
        paint.style = Paint.Style.STROKE
        paint.color = color
        return paint
    }

    /**
     * Unlike setNewPaintColor, this redraws at once because the background is painted on every
     * onDraw.
     */
    fun setBgColor(color: Int) {
        mBgPaint?.color = color
        invalidate()
    }

    private fun init() {
        // The stroke and the background both start white, so a stroke does not show until one of
        // the two colours is changed.
        mPaint = newPaint(Color.WHITE)
        mPath = Path()
        mBgPaint = Paint()
        mBgPaint!!.isAntiAlias = true
        mBgPaint!!.style = Paint.Style.FILL
        mBgPaint!!.color = Color.WHITE
    }

    fun setDrawMode(flag: Boolean) {
        isDrawMode = flag
    }

    /**
     * 回退路径
     */
    fun backPath() {
        // Undo. With one stroke left, both lists are cleared and the current path is reset.
        // Otherwise the last stroke is dropped, mPath points at the new last path and mPaint takes a
        // copy of the new last paint. On
        // an empty list it only redraws.
        if (savePathList.size != 0) {
            if (savePathList.size == 1) {
                mPath?.reset()
                savePathList.clear()
                paintList.clear()
            } else {
                savePathList.removeAt(savePathList.size - 1)
                paintList.removeAt(paintList.size - 1)
                mPath = savePathList[savePathList.size - 1]
                mPaint = Paint(paintList[paintList.size - 1])
            }
            // The listener receives the remaining count: undoing with three strokes saved reports
            // onDeleteLine(2).
            if (onLineChangeListener != null) onLineChangeListener!!.onDeleteLine(savePathList.size)
        }
        invalidate()
    }

    fun setOnTouchListener(onTouchListener: OnTouchListener?) {
        this.onTouchListener = onTouchListener
    }

    /**
     * With draw mode off, the handler returns false and records nothing, so the touch goes
     * elsewhere; with it on, returning true for the down event keeps the move and up events coming
     * here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDrawMode) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // This flag makes onDraw paint the live path until the gesture ends.
                    touchMode = true
                    touchDown(event)
                    if (onTouchListener != null) onTouchListener!!.onDown()
                }
                MotionEvent.ACTION_MOVE -> touchMove(event)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchMode = false
                    //这里保存绘制路径，通过新建对象保存，因为如果传递对象，对象不会变，后面的移动总是会重新绘制路径。
                    savePathList.add(Path(mPath))
                    paintList.add(Paint(mPaint))
                    if (onTouchListener != null) onTouchListener!!.onUp()
                    // The listener receives the new total: the third committed stroke reports
                    // onDrawLine(3).
                    if (onLineChangeListener != null) onLineChangeListener!!.onDrawLine(savePathList.size)
                }
            }
            invalidate()
        }
        return isDrawMode
    }

    private fun touchDown(event: MotionEvent) {
        // Each gesture starts a fresh, empty Path at the touch point.
        mPath = Path()
        val x = event.x
        val y = event.y
        mX = x
        mY = y
        mPath?.moveTo(x, y)
    }

    private fun touchMove(event: MotionEvent) {
        val x = event.x
        val y = event.y
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        // Points less than 3 px away on both axes are skipped: from anchor (10,10), a move to
        // (12,11) is ignored, while a move to (13,10) is appended and becomes the new anchor.
        if (dx >= 3 || dy >= 3) {
            mPath?.lineTo(x, y)
            //onDraw需要临时记录路径，so，这边要一直给对象传递值。如果新建对象，就会为空，上一个绘制路径被覆盖
            mX = x
            mY = y
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This sets the measured size to what super already computed, so the default View
        // measurement is kept.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The whole view is filled first so that the strokes are drawn over the background.
        mBgPaint?.let { canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), it) }
        val pathList = savePathList
        for (i in pathList.indices) {
            //重新测量绘制
            pathList[i].offset(1f * xMove, 0f)
            KLog.i(TAG, "path x move " + xMove)
            canvas.drawPath(pathList[i], paintList[i])
        }
        //绘制临时路径,/最新路径
        if (touchMode) {
            // The live stroke is drawn last and only while the finger is down; after the up event,
            // its copy in the list draws it instead.
            canvas.drawPath(mPath!!, mPaint!!)
        }
    }

    /**
     * Resetting xMove stops any further shifting, but offsets already applied to the saved paths
     * are not reversed.
     */
    fun setLandscape() {
        KLog.i(TAG, "setLandscape() width：" + width  + " ,height:" + height)
        xMove = 0
        invalidate()
    }

    fun setPortrait() {
        KLog.i(TAG, "setPortrait()")
        xMove = 0
        invalidate()
    }

    /**
     * These callbacks fire only in draw mode, at the start and at the commit of each gesture.
     */
    interface OnTouchListener {
        fun onDown()
        fun onUp()
    }

    /**
     * In both callbacks, sum is the committed stroke count after the change.
     */
    interface OnLineChangeListener {
        fun onDrawLine(sum: Int)
        fun onDeleteLine(sum: Int)
    }
}
