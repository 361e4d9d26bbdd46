/*
 * Clips this FrameLayout, including its background and children, to a rounded rectangle. Radii
 * come from XML attributes read once in the constructor. A single uniform corner value overrides
 * the four per-corner values. The measured size is stored during measure and used as the clip
 * bounds on every draw.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.teldatro.train.R

class CornersFrameLayout : FrameLayout {
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Uniform radius; any value above zero makes the four per-corner radii below unused.
     */
    private val mCorners: Float
    private val mLeftTopCorner: Float
    private val mRightTopCorner: Float
    private val mRightBottomCorner: Float
    private val mLeftBottomCorner: Float

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)
    constructor(mContext: Context, set: AttributeSet?, defStyle: Int) : super(mContext, set, defStyle) {
        // Every radius defaults to 0, which gives square corners when nothing is set.
        val array = mContext.obtainStyledAttributes(set, R.styleable.CornersFrameLayout)
        mCorners = array.getDimension(R.styleable.CornersFrameLayout_corner, 0f)
        mLeftTopCorner = array.getDimension(R.styleable.CornersFrameLayout_leftTopCorner, 0f)
        mRightTopCorner = array.getDimension(R.styleable.CornersFrameLayout_rightTopCorner, 0f)
        mRightBottomCorner = array.getDimension(R.styleable.CornersFrameLayout_rightBottomCorner, 0f)
        mLeftBottomCorner = array.getDimension(R.styleable.CornersFrameLayout_leftBottomCorner, 0f)
        array.recycle()
    }

    /**
     * The measured size is stored so draw can size the clip rectangle; setMeasuredDimension passes
     * back the values the superclass just measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

        val path = Path()
        // Bounds come from the last measure pass, not from the current layout.
        val f = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())

        if (mCorners > 0f) {
            path.addRoundRect(f, mCorners, mCorners, Path.Direction.CCW)
        } else {
            // The array holds x and y radii for each corner, clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left.
            path.addRoundRect(f, floatArrayOf(
                mLeftTopCorner, mLeftTopCorner,
                mRightTopCorner, mRightTopCorner,
                mRightBottomCorner, mRightBottomCorner,
                mLeftBottomCorner, mLeftBottomCorner
            ), Path.Direction.CCW)
        }


        // The clip is applied before super.draw, so everything drawn afterwards, children
        // included, stays inside the rounded shape.
        canvas.clipPath(path)
        super.draw(canvas)
        // Restoring the saved state removes the clip so it does not affect drawing outside this
        // view.
        canvas.restore()
    }
}
