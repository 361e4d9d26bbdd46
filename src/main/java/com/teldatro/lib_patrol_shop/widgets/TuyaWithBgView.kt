/*
 * A freehand drawing view on a white background. While draw mode is on, each touch gesture builds
 * one Path, and on up or cancel copies of that path and the current paint are added to two
 * parallel lists that onDraw replays in order. backPath undoes the last stroke by trimming both
 * lists. Listeners hear when a gesture starts and ends, and get the stroke count after each draw
 * or undo.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.oblaria.cameraview.R

/**
 *
 * desc   :带背景的涂鸦
 */
class TuyaWithBgView : View {


    private var isDrawMode = false
    private var touchMode = false

    /**
     * These two lists always change together, so index i of each describes the same stroke in
     * onDraw.
     */
    private val savePathList:MutableList<Path> = mutableListOf()
    private val paintList:MutableList<Paint> = mutableListOf()

    private var onLineChangeListener: OnLineChangeListener? = null

    //触摸画布监听
    private var onTouchListener: OnTouchListener? = null

    /**
     * Builds an anti-aliased outline-only paint whose stroke width comes from the dp03 dimension.
     */
    private fun newPaint(color: Int): Paint {
        val p = Paint()
        p.isAntiAlias = true
        p.strokeWidth = resources.getDimension(R.dimen.dp03)
        p.style = Paint.Style.STROKE
        p.color = color
        return p
    }

    /**
     * The paint for the stroke in progress. Saved strokes hold their own copies, so
     * setNewPaintColor affects only the current stroke and later ones.
     */
    private var mPaint = newPaint(Color.WHITE)
    private var mPath = Path()

    private var mBgPaint: Paint? = null

    private fun init() {
        mBgPaint = Paint().apply{
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    fun setNewPaintColor(color: Int) {
        mPaint.color = color
    }

    fun getPathSum(): Int {
        return savePathList.size
    }

    fun setDrawMode(flag: Boolean) {
        isDrawMode = flag
    }

    /**
     * With one stroke left, both lists are cleared and mPath is reset. With more, the last stroke
     * is removed and mPath and a copy of mPaint are taken from the new last entry; for example, 3
     * strokes become 2 and the listener gets 2. An empty list only redraws.
     */
    fun backPath() {
        if (savePathList.size != 0) {
            if (savePathList.size == 1) {
                mPath.reset()
                savePathList.clear()
                paintList.clear()

            } else {
                savePathList.removeAt(savePathList.size - 1)
                paintList.removeAt(paintList.size - 1)
                mPath = savePathList[savePathList.size - 1]
                mPaint = Paint(paintList[paintList.size - 1])
            }
            onLineChangeListener?.onDeleteLine(savePathList.size)
        }
        invalidate()
    }

    private var mX = 0f
    private var mY = 0f

    fun setOnTouchListener(onTouchListener: OnTouchListener?) {
        this.onTouchListener = onTouchListener
    }


    /**
     * Returns isDrawMode, so when drawing is off the events are not consumed and no state changes.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDrawMode) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchMode = true
                    touchDown(event)
                    onTouchListener?.onDown()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove(event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchMode = false
                    // Copies are stored so that the next gesture's Path and later paint changes
                    // leave saved strokes untouched.
                    savePathList.add(Path(mPath))
                    paintList.add(Paint(mPaint))
                    onTouchListener?.onUp()

                    onLineChangeListener?.onDrawLine(savePathList.size)
                }
            }
            invalidate()
        }
        return isDrawMode
    }

    private fun touchDown(event: MotionEvent) {
        // Each gesture starts a fresh Path at the touch point.
        mPath = Path()
        var x = event.x
        var y = event.y
        mX = x
        mY = y
        mPath.moveTo(x, y)
    }

    private fun touchMove(event: MotionEvent) {
        var x = event.x
        var y = event.y
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        // Moves under 3 pixels on both axes are skipped and the last point is kept. For example,
        // from (10,10) a move to (12,11) is ignored, but a move to (13,11) adds a line.
        if (dx >= 3 || dy >= 3) {
            mPath.lineTo(x, y)
            mX = x
            mY = y
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fills the whole view first, so the strokes are drawn over the white background every
        // frame.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mBgPaint)
        var i = 0
        val sumSize = savePathList.size
        while (i < sumSize) {
            canvas.drawPath(savePathList[i], paintList[i])
            i++
        }
        // The stroke in progress is drawn only while a finger is down; after ACTION_UP it is drawn
        // from the saved lists instead.
        if (touchMode) {
            canvas.drawPath(mPath, mPaint)

        }
    }


    interface OnTouchListener {
        fun onDown()
        fun onUp()
    }

    interface OnLineChangeListener {
        fun onDrawLine(sum: Int)
        fun onDeleteLine(sum: Int)
    }
}
