/*
 * A finger-drawing view that paints strokes into an offscreen ARGB bitmap and shows that bitmap
 * plus the stroke in progress. init creates the bitmap, its canvas and both stroke lists, and undo
 * and redo rely on that canvas. Each touch gesture builds a Path with its own Paint. On release
 * the path is drawn into the bitmap and recorded in savePath. Undo and redo move the last record
 * between savePath and cancelPath, then redraw every saved path onto a fresh blank bitmap. The two
 * lists sit in the companion object, so all instances share them.
 */
package com.teldatro.drawer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TuyaView : View {
    private var mPath: Path? = null
    private var mBitmapPaint: Paint? = null
    private var mCanvas: Canvas? = null
    /**
     * Holds every finished stroke. init, undo, clear and redo each replace it with a new bitmap.
     */
    var resultBitmap: Bitmap? = null
        private set
    /**
     * Rebuilt on every touch down from the current srokeWidth and color, so a later style change
     * affects only new strokes.
     */
    var paint: Paint? = null
    /**
     * Last accepted touch point, used as the control point for the next curve segment.
     */
    private var mX = 0f
    private var mY = 0f
    /**
     * Record of the stroke in progress, appended to savePath on release.
     */
    private var dp: DrawPath? = null
    private var canvasWidth = 0
    private var canvasHeight = 0

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    /**
     * This constructor ignores w and h, so init is still needed to size the bitmap.
     */
    constructor(context: Context?, w: Int, h: Int) : super(context) {}

    fun init(w: Int, h: Int) {
        canvasWidth = w
        canvasHeight = h
        if (resultBitmap != null) {
            resultBitmap = null
            System.gc()
        }
        resultBitmap =
            Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(resultBitmap!!)
        mBitmapPaint = Paint(Paint.DITHER_FLAG)
        paint = Paint().also {
            it.setAntiAlias(true)
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.setStrokeWidth(srokeWidth.toFloat())
            it.color = color
        }

        //用今记录保存的路径
        savePath = ArrayList()
        //撤销的路径
        cancelPath = ArrayList()
    }

    private fun initPaint() {
        paint = Paint().also {
            it.setAntiAlias(true)
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.setStrokeWidth(srokeWidth.toFloat())
            it.color = color
        }
    }

    /**
     * The stroke in progress is drawn over the bitmap on every frame until touch_up bakes it into
     * the bitmap and drops it.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap!!, 0f, 0f, mBitmapPaint)
        }
        if (mPath != null) canvas.drawPath(mPath!!, paint!!)
    }

    private fun touch_start(x: Float, y: Float) {
        mPath!!.moveTo(x, y)
        mX = x
        mY = y
    }

    /**
     * Moves under 4 px on both axes are skipped. Otherwise a quadratic curve ends at the midpoint,
     * with the previous point as control. For example, going from (0,0) to (10,2) gives
     * quadTo(0,0,5,1).
     */
    private fun touch_move(x: Float, y: Float) {
        val dx = Math.abs(x - mX)
        val dy = Math.abs(mY - y)
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath!!.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touch_up() {
        // The curves stop at midpoints, so this line reaches the last accepted point.
        mPath?.lineTo(mX, mY)
        mPath?.let { path ->
            mCanvas?.let {
                mCanvas!!.drawPath(path, paint!!)
            }
        }
        savePath?.add(dp)
        mPath = null
    }

    /**
     * Returns how many strokes remain after undoing, or -1 when there is nothing to undo. The
     * bitmap is replaced before that check.
     */
    fun undo(): Int {
        if (resultBitmap != null) {
            resultBitmap = null
            System.gc()
        }
        resultBitmap =
            Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        mCanvas!!.setBitmap(resultBitmap!!)
        savePath?.let { paths ->
            if (paths.size > 0) {
                val cp: DrawPath? = paths[paths.size - 1]
                cancelPath!!.add(cp)
                paths.removeAt(paths.size - 1)
                // The bitmap is fresh and empty, so every remaining stroke must be redrawn to
                // rebuild the picture.
                for (dp in paths) {
                    dp?.path?.let { mCanvas!!.drawPath(it, dp.paint!!) }
                }
            } else {
                return -1
            }
            invalidate()
            return paths.size
        } ?: return -1
    }

    /**
     * Does nothing before init has set a size.
     */
    fun clear() {
        if (canvasWidth > 0 && canvasHeight > 0) {
            resultBitmap =
                Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
            mCanvas!!.setBitmap(resultBitmap!!)
            savePath?.let { paths ->
                if (paths.size > 0) {
                    paths.clear()
                }
            }
            cancelPath?.let { paths ->
                if (paths.size > 0) {
                    paths.clear()
                }
            }
            invalidate()
        }
    }

    /**
     * Returns how many strokes are still redoable, which is 0 when the list is empty.
     */
    fun redo(): Int {
        if (cancelPath!!.size < 1) {
            return cancelPath!!.size
        }
        resultBitmap =
            Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        mCanvas!!.setBitmap(resultBitmap!!)
        cancelPath?.let { cps ->
            if (cps.size > 0) {
                val cp: DrawPath? = cps[cps.size - 1]
                savePath!!.add(cp)
                cps.removeAt(cps.size - 1)
                // Replays the whole history, including the restored stroke, onto the new blank
                // bitmap.
                for (dp in savePath!!) {
                    dp?.path?.let { mCanvas!!.drawPath(it, dp.paint!!) }
                }
                invalidate()
            }
        }
        return cancelPath!!.size
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initPaint()
                // Starting a new stroke discards the redo history.
                cancelPath = ArrayList()
                mPath = Path()
                dp = DrawPath().also {
                    it.path = mPath
                    it.paint = paint
                }
                touch_start(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touch_move(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                touch_up()
                invalidate()
            }
        }
        return true
    }

    /**
     * Pairs a path with the paint it was drawn with, so redraws keep each stroke's own width and
     * color.
     */
    private inner class DrawPath {
        var paint: Paint? = null
        var path: Path? = null
    }

    companion object {
        private const val TOUCH_TOLERANCE = 4f
        /**
         * Shared by all instances, and reset by init.
         */
        private var savePath: MutableList<DrawPath?>? = null
        private var cancelPath: MutableList<DrawPath?>? = null
        var srokeWidth = 6
        var color = Color.RED
    }
}
