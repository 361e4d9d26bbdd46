/*
 * Draws an axis-aligned rectangle that the user can move, resize by a corner or an edge, and dress
 * with corner circles, coordinate labels, a thirds grid and copy and delete buttons. All geometry
 * lives in one four-point array that drawing, hit testing and dragging share: index 0 is top-left,
 * 1 bottom-left, 2 top-right and 3 bottom-right. Every drag writes the new x or y into each point
 * on that edge, so the shape stays a rectangle. ACTION_DOWN sorts the press into a mode and a
 * handle, ACTION_MOVE applies the step from the last pointer position after size and bound checks,
 * and ACTION_UP clears the mode and reports a tap. The array must exist before drawing or touch,
 * either passed to a constructor or built in onSizeChanged. Results go out through CallBack, and
 * an optional ObjectAnimator spins the whole view, kept in step with the window by the attach and
 * detach hooks.
 */
package com.teldatro.lib_good_mark.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.oblaria.lib_video.R
import com.teldatro.utils.ToastUtil

class DragPointView : View {
    /**
     * Pixels per dp for this display; every dp-based size in the class, including the 2dp inset
     * and the 10dp strips used in hit tests, is multiplied by it.
     */
    private val mDensity = resources.displayMetrics.density

    /**
     * 矩形大小
     */
    private val mRectLength = 100.0f * mDensity

    /**
     * 顶点区域大小
     */
    private val mCornerLength = 10.0f * mDensity

    private val mCornerOffset = 5 * mDensity

    /**
     * Where the current gesture went down; only ACTION_UP reads it, to tell a tap from a drag.
     */
    var mPressX = 0f
    /**
     * Pointer position of the last handled event; ACTION_MOVE measures each step as event.x minus
     * this value, so ACTION_DOWN must set it before the first move.
     */
    var mLastPressX = 0f

    var mPressY = 0f
    var mLastPressY = 0f

    /**
     * View size in pixels, copied in onSizeChanged; the right edge is held to mViewWidth, and the
     * bottom edge to mViewHeight unless aspectRatio is set. Both stay 0 until the first layout.
     */
    private var mViewWidth = 0f
    private var mViewHeight = 0f

    /**
     * Mode for the current gesture: 0 nothing, 1 move the whole rectangle, 2 drag a corner, 3 drag
     * an edge. Set on ACTION_DOWN and cleared on ACTION_UP.
     */
    private var mOperatingStatus = 0
    /**
     * Edge picked by toolPointIsInBorderline: -1 none, 0 left, 1 top, 2 right, 3 bottom.
     * toolCornerIsTouch and toolStepPassesMin read it to know which side of the rectangle is
     * changing.
     */
    private var mBorderlineStatus = -1
    /**
     * Corner picked by toolPointIsInCorner, equal to its index in the coordinate array: 0
     * top-left, 1 bottom-left, 2 top-right, 3 bottom-right, -1 none.
     */
    private var mCornerStatus = -1

    /**
     * In raw pixels, not dp. It is both the radius of the drawn corner circles and the half-width
     * of the square corner hit area, so changing it changes how easy the corners are to grab.
     */
    private var verticeCorner:Int = 24
    /**
     * Corner circles are drawn only when this and isEnableEdit are both true.
     */
    private var isVerticesCircular: Boolean = false

    /**
     * When aspectRatio is above 0 the bottom drag limit is mViewWidth * aspectRatio; otherwise it
     * is the view height. For example, width 1080 and ratio 0.75 give a limit of 810.
     */
    private var aspectRatio: Float = 0f
    /**
     * When false, corner circles are hidden, a finished tap no longer raises onItemClick, and a
     * press on the rectangle raises onDownClick instead.
     */
    private var isEnableEdit=true

    /**
     * 矩形四个顶点的坐标
     */
    private lateinit var mRect_FourCorner_coordinate: Array<FloatArray>

    /**
     * Used for colors, strings and toasts; each constructor sets it before calling initPaint,
     * which needs it.
     */
    private lateinit var mContext: Context

    /**
     * All five paints are created in initPaint, which every constructor calls, so onDraw can use
     * them without checks.
     */
    private lateinit var mVerticesCircularPaint: Paint
    private lateinit var mRectPaint: Paint
    private lateinit var mCornerPaint: Paint
    private lateinit var mTextPaint: Paint
    private lateinit var mMappingLinePaint: Paint

    /**
     * Stays null for the context-only and AttributeSet constructors; every call goes through ?. so
     * events are then dropped silently.
     */
    private var mCallBack: CallBack? = null
    /**
     * Whether the spin should be running. The animator's end listener and the attach hook read it,
     * so it must be set before cancel or start is called.
     */
    private var mIsOpenAnima: Boolean = false
    /**
     * Draws each corner's x and y next to it through toolDrawPoint.
     */
    private var mIsDrawPonit: Boolean = false
    /**
     * Created at once only by the AttributeSet constructor; otherwise setOpenAnima creates it, and
     * the attach and detach hooks check isInitialized before touching it.
     */
    private lateinit var objectAnimator: ObjectAnimator

    /**
     * Draws the thirds grid from toolDrawMapLine inside the rectangle.
     */
    private var mISDrawMapLine:Boolean=false

    /**
     * Copy and delete buttons are drawn and hit-tested only while this is true; setEnableEdit
     * turns it off.
     */
    private var isShowEdit:Boolean=false

    /**
     * Decoded in initPaint. The height of operationBgBitmap also picks where the buttons go: above
     * the rectangle when its top is at least that far from the view's top, and below it otherwise.
     */
    private lateinit var operationBgBitmap:Bitmap
    private lateinit var bottomOperationBgBitmap:Bitmap
    private lateinit var copyBitmap:Bitmap
    private lateinit var deleteBitmap:Bitmap


    /**
     * Leaves the coordinate array unset, so onSizeChanged builds the default square; no callback
     * is attached.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initPaint()
    }

    /**
     * A non-null array becomes the live geometry itself, so later drags change the caller's array
     * too; with null, onSizeChanged builds the centered square. This is the only constructor that
     * sets aspectRatio.
     */
    constructor(
        context: Context,
        mIsDrawPonit:Boolean,
        isVerticesCircular: Boolean,
        verticeCorner:Int,
        aspectRatio: Float,
        mRect_FourCorner_coordinate: Array<FloatArray>?,
        callBack: CallBack
    ) : super(context) {
        mContext = context
        this.mIsDrawPonit=mIsDrawPonit
        this.isVerticesCircular = isVerticesCircular
        this.verticeCorner=verticeCorner
        this.aspectRatio=aspectRatio
        if (mRect_FourCorner_coordinate!=null){
            this.mRect_FourCorner_coordinate = mRect_FourCorner_coordinate
        }
        mCallBack = callBack
        initPaint()
    }

    /**
     * Like the fuller constructor but without coordinates and with aspectRatio left at 0, so the
     * view height limits the bottom edge.
     */
    constructor(
        context: Context,
        mIsDrawPonit:Boolean,
        isVerticesCircular: Boolean,
        verticeCorner:Int,
        callBack: CallBack
    ) : super(context) {
        mContext = context
        this.mIsDrawPonit=mIsDrawPonit
        this.isVerticesCircular = isVerticesCircular
        this.verticeCorner=verticeCorner
        mCallBack = callBack
        initPaint()
    }

    /**
     * Used when the view is inflated with attributes: the view is made focusable and the rotate
     * animator is built at once, but no callback is set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        isFocusable = true
        isFocusableInTouchMode = true
        initPaint()
        toolLoadRotateAnimation()
    }

    /**
     * Builds the 100dp default square centered in the view only when no coordinates exist yet, so
     * a supplied array, or the square from the first layout, is kept unchanged on later resizes.
     * Example: 1080 by 1920 pixels at density 3 gives a 300 pixel side, top-left (390, 810) and
     * bottom-right (690, 1110).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = width.toFloat()
        mViewHeight = height.toFloat()
        if(!::mRect_FourCorner_coordinate.isInitialized) {
            mRect_FourCorner_coordinate = arrayOf(
                floatArrayOf(
                    (mViewWidth - mRectLength) / 2,
                    (mViewHeight - mRectLength) / 2
                ),
                floatArrayOf(
                    (mViewWidth - mRectLength) / 2,
                    (mViewHeight + mRectLength) / 2
                ),
                floatArrayOf(
                    (mViewWidth + mRectLength) / 2,
                    (mViewHeight - mRectLength) / 2
                ),
                floatArrayOf(
                    (mViewWidth + mRectLength) / 2,
                    (mViewHeight + mRectLength) / 2
                )
            )
        }
    }

    /**
     * Points 0 and 3 are opposite corners, so they give the outline. The layers follow in a fixed
     * order, with the grid over the labels and the buttons last on top. The array must be set by a
     * constructor or onSizeChanged, or the lateinit read throws.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            mRect_FourCorner_coordinate[0][0],
            mRect_FourCorner_coordinate[0][1],
            mRect_FourCorner_coordinate[3][0],
            mRect_FourCorner_coordinate[3][1],
            mRectPaint
        )
        if (isVerticesCircular &&isEnableEdit) {
            drawCircular(canvas)
        }
        if (mIsDrawPonit) {
            toolDrawPoint(canvas)
        }
        if (mISDrawMapLine) {
            toolDrawMapLine(canvas)
        }
        if (isShowEdit){
            drawOperationButton(canvas)
        }
    }


    /**
     * Decodes the four button images and builds the paints on each construction. Stroke widths
     * scale with density, but the 30 pixel text size does not.
     */
    private fun initPaint() {
        operationBgBitmap=BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_operation)
        bottomOperationBgBitmap=BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_operation_bottom)
        copyBitmap=BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_copy)
        deleteBitmap=BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_delete)
        mRectPaint = Paint()
        mRectPaint.color = ContextCompat.getColor(mContext,R.color.white)
        mRectPaint.style = Paint.Style.STROKE//空心
        mRectPaint.strokeWidth = 2 * mDensity
        mRectPaint.isAntiAlias = true
        mRectPaint.isDither = true
        mRectPaint.strokeCap = Paint.Cap.ROUND//变成半圆线帽
        mRectPaint.strokeJoin = Paint.Join.ROUND

        mCornerPaint = Paint()
        mCornerPaint.color = ContextCompat.getColor(mContext,R.color.colorPrimary)
        mCornerPaint.style = Paint.Style.FILL
        mCornerPaint.strokeWidth = 5 * mDensity
        mCornerPaint.isAntiAlias = true
        mCornerPaint.isDither = true

        mTextPaint = Paint()
        mTextPaint.color = ContextCompat.getColor(mContext,R.color.colorAccent)
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.strokeWidth = 5 * mDensity
        mTextPaint.isAntiAlias = true
        mTextPaint.isDither = true
        mTextPaint.textSize = 30f

        mMappingLinePaint = Paint()
        mMappingLinePaint.color = ContextCompat.getColor(mContext,R.color.cardview_shadow_start_color)
        mMappingLinePaint.style = Paint.Style.FILL
        mMappingLinePaint.strokeWidth = 1 * mDensity
        mMappingLinePaint.isAntiAlias = true
        mMappingLinePaint.isDither = true
        mMappingLinePaint.strokeCap = Paint.Cap.ROUND//变成半圆线帽
        mMappingLinePaint.strokeJoin = Paint.Join.ROUND


        mVerticesCircularPaint= Paint()
        mVerticesCircularPaint.isAntiAlias = true//消除锯齿
        mVerticesCircularPaint.style = Paint.Style.FILL
        mVerticesCircularPaint.color= ContextCompat.getColor(mContext,R.color.white)

    }

    /**
     * Returns false on a press that hits nothing, so the view gets no more events from that
     * gesture. Any other press is consumed, and the later moves and the release act on the mode
     * stored here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mOperatingStatus = 0
                mBorderlineStatus = -1
                mCornerStatus = -1
                mPressX = event.x
                mPressY = event.y
                // Order decides overlaps: edges are tested before corners, corners before the
                // interior, and the buttons last. The 10dp strip just under the bottom edge can
                // lie over a button bar placed below the rectangle, and a press that lands in both
                // starts a bottom-edge drag.
                if (toolPointIsInBorderline(mPressX, mPressY)) {
                    mOperatingStatus = 3
                }
                else if (toolPointIsInCorner(mPressX, mPressY)) {
                    mOperatingStatus = 2
                }
                else if (toolPointIsInRect(mPressX, mPressY)) {
                    mOperatingStatus = 1
                }
                else if (toolPointIsInCopy(mPressX, mPressY)&&isShowEdit) {
                    ToastUtil.showToast(mContext,mContext.getString(R.string.copy))
                    mCallBack?.onCopyClick(this)
                }
                else if (toolPointIsInDelete(mPressX, mPressY)&&isShowEdit){
                    ToastUtil.showToast(mContext,mContext.getString(R.string.delete))
                    mCallBack?.onDeleteClick(this)
                }


                // With editing off, a press on the rectangle still sets a mode, so the gesture
                // goes on and the caller is told through onDownClick.
                if (!isEnableEdit&&mOperatingStatus!=0){
                    mCallBack?.onDownClick(this)
                }
                if (mOperatingStatus == 0) {
                    mCallBack?.onCancleAll(this)
                    return false
                }

                // Seeds the move anchor; without it the first ACTION_MOVE would measure from the
                // point left by the previous gesture.
                mLastPressX = mPressX
                mLastPressY = mPressY
            }
            MotionEvent.ACTION_MOVE -> {
                // Whole-rectangle move: the same step is added to all eight values, and only when
                // isOverBorder says no edge would leave the area.
                if (mOperatingStatus == 1) {
                    if (!isOverBorder(event.x,event.y)){
                        mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                        mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                        mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                        mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                        mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                        mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                        mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                        mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY
                        invalidate()
                    }

                }
                else if (mOperatingStatus == 2) {
                    // Returning here skips the anchor update at the end, so a refused shrink step
                    // is carried over rather than lost: the next move is measured from the last
                    // accepted point.
                    if (toolCornerIsTouch(event.x, event.y, mLastPressX, mLastPressY) ||
                        toolStepPassesMin(event.x - mLastPressX, event.y - mLastPressY)) {
                        return true
                    }
                    if (mCornerStatus == 0) {
                        // Top-left corner: the x goes to points 0 and 1 (the left edge) and the y
                        // to points 0 and 2 (the top edge). Only the 0 limits are checked here,
                        // because the minimum size was handled above.
                        if (!(mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0.0f||
                                mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0.0f||
                                mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0.0f||
                                mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0.0f)) {
                            mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                            invalidate()
                        }
                    }
                    else if (mCornerStatus == 1) {
                        // The bottom-side checks use bottomLimit() as the limit, as in
                        // isOverBorder.
                        if (!(mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0.0f||
                                mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit()||
                                mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0.0f||
                                mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit())) {
                            // Bottom-left corner: the x goes to points 1 and 0 and the y to points
                            // 1 and 3, keeping the left edge at or past 0 and the bottom edge
                            // within bottomLimit().
                            mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY
                            invalidate()
                        }
                    }
                    else if (mCornerStatus == 2) {
                        // Top-right corner: the x goes to points 2 and 3 and the y to points 2 and
                        // 0, with the right edge kept within mViewWidth and the top at or past 0.
                        if (!(mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth||
                                mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0.0f||
                                mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0.0f||
                                mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth)) {
                            mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                            invalidate()
                        }
                    }
                    else if (mCornerStatus == 3) {
                        // Bottom-right corner: the x goes to points 3 and 2 and the y to points 3
                        // and 1, bounded by mViewWidth and bottomLimit().
                        if (!(mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth||
                                mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit()||
                                mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth||
                                mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit())) {
                            mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                            invalidate()
                        }
                    }
                }
                else if (mOperatingStatus == 3) {
                    // The same size guard as for corners; with mCornerStatus at -1, only the edge
                    // index decides which side may shrink.
                    if (toolCornerIsTouch(event.x, event.y, mLastPressX, mLastPressY) ||
                        toolStepPassesMin(event.x - mLastPressX, event.y - mLastPressY)) {
                        return true
                    }
                    // Each edge moves one coordinate of the two points on it: left is x of 0 and
                    // 1, top is y of 0 and 2, right is x of 2 and 3, bottom is y of 1 and 3. A
                    // step that would carry the edge past the view limits is dropped.
                    if (mBorderlineStatus == 0) {
                        if (!(mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0.0f||
                                mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0.0f)) {
                            Log.e("自定义", "边框线-左")
                            mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                            invalidate()
                        }
                    }
                    else if (mBorderlineStatus == 1) {
                        if (!(mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0.0f||
                                mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0.0f)) {
                            Log.e("自定义", "边框线-上")
                            mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                            invalidate()
                        }
                    }
                    else if (mBorderlineStatus == 2) {
                        if (!(mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth||
                                mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth)) {
                            Log.e("自定义", "边框线-右")
                            mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                            mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                            invalidate()
                        }
                    }
                    else if (mBorderlineStatus == 3) {
                        if (!(mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit()||
                                mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit())) {
                            Log.e("自定义", "边框线-下")
                            mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                            mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY
                            invalidate()
                        }
                    }
                }
                // Reached by every move that did not return early, including steps dropped by a
                // bound check, so a dropped step is thrown away rather than carried. Example in
                // move mode: with the left edge at 3, a 5 pixel step left is refused; the anchor
                // still moves, so when the finger comes back 5 pixels the rectangle shifts right
                // to 8.
                mLastPressX = event.x
                mLastPressY = event.y
            }
            MotionEvent.ACTION_UP -> {
                mOperatingStatus = 0
                mBorderlineStatus = -1
                mCornerStatus = -1
                // A tap is a release within 10 raw pixels of the down point on both axes. Example:
                // down at (200, 300) and up at (207, 295) give 7 and 5, so onItemClick fires if
                // editing is on.
                if (Math.abs(event.x - mPressX) < 10.0f && Math.abs(event.y - mPressY) < 10.0f && isEnableEdit) {
                    mCallBack?.onItemClick(this)
                }
            }
        }
        // Consumes every event that reaches here, including moves that changed nothing.
        return true
    }

    /**
     * 判断该点是否在矩形内
     *
     * @param x
     * @param y
     * @return
     */
    private fun toolPointIsInRect(x: Float, y: Float): Boolean {
        // A point counts as inside only when it is strictly within the outline with a 2dp margin
        // on every side, using point 0 for left and top, point 2 for right and point 1 for bottom.
        // Example: with left at 100 and density 2, x must be above 104.
        if (x <= mRect_FourCorner_coordinate[0][0] + 2 * mDensity) {
            return false
        }
        if (x >= mRect_FourCorner_coordinate[2][0] - 2 * mDensity) {
            return false
        }
        if (y <= mRect_FourCorner_coordinate[0][1] + 2 * mDensity) {
            return false
        }
        return y < mRect_FourCorner_coordinate[1][1] - 2 * mDensity
    }

    private fun toolDrawMapLine(canvas: Canvas?) {
        // Draws two horizontal lines at one and two thirds of the height and two vertical lines at
        // one and two thirds of the width. Example: top 0 and bottom 300 give lines at y 100 and
        // 200.
        canvas?.drawLine(mRect_FourCorner_coordinate[0][0], (mRect_FourCorner_coordinate[0][1] +(mRect_FourCorner_coordinate[1][1]-mRect_FourCorner_coordinate[0][1])/3), mRect_FourCorner_coordinate[2][0], (mRect_FourCorner_coordinate[0][1] +(mRect_FourCorner_coordinate[1][1]-mRect_FourCorner_coordinate[0][1])/3), mMappingLinePaint)
        canvas?.drawLine(mRect_FourCorner_coordinate[0][0], (mRect_FourCorner_coordinate[0][1] +(mRect_FourCorner_coordinate[1][1]-mRect_FourCorner_coordinate[0][1])/3*2), mRect_FourCorner_coordinate[2][0], (mRect_FourCorner_coordinate[0][1] +(mRect_FourCorner_coordinate[1][1]-mRect_FourCorner_coordinate[0][1])/3*2), mMappingLinePaint)
        canvas?.drawLine(mRect_FourCorner_coordinate[0][0] +(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/3, mRect_FourCorner_coordinate[0][1], mRect_FourCorner_coordinate[0][0] +(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/3, mRect_FourCorner_coordinate[1][1], mMappingLinePaint)
        canvas?.drawLine(mRect_FourCorner_coordinate[0][0] +(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/3*2, mRect_FourCorner_coordinate[0][1], mRect_FourCorner_coordinate[0][0] +(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/3*2, mRect_FourCorner_coordinate[1][1], mMappingLinePaint)
    }


    /**
     * 绘制矩形四个顶点圆
     */
    fun drawCircular(canvas: Canvas) {
        // Each circle is centered on a corner, with a radius of verticeCorner pixels, and filled
        // with the vertex paint.
        canvas.drawCircle(mRect_FourCorner_coordinate[0][0], mRect_FourCorner_coordinate[0][1], verticeCorner.toFloat(), mVerticesCircularPaint)
        canvas.drawCircle(mRect_FourCorner_coordinate[1][0], mRect_FourCorner_coordinate[1][1], verticeCorner.toFloat(), mVerticesCircularPaint)
        canvas.drawCircle(mRect_FourCorner_coordinate[2][0], mRect_FourCorner_coordinate[2][1], verticeCorner.toFloat(), mVerticesCircularPaint)
        canvas.drawCircle(mRect_FourCorner_coordinate[3][0], mRect_FourCorner_coordinate[3][1], verticeCorner.toFloat(), mVerticesCircularPaint)
    }

    /**
     * 绘制复制删除操作按钮
     */
    fun drawOperationButton(canvas: Canvas) {
        // The same test as in toolPointIsInCopy and toolPointIsInDelete, so drawing and hit areas
        // must change together. The bar is centered on the rectangle at left + (width - barWidth)
        // / 2. Example: left 100, right 400 and a 200 pixel bar give bar x 150; a 40 pixel copy
        // icon centered at a quarter of the bar sits at 150 + 50 - 20 = 180, and delete is
        // centered at three quarters.
        if (mRect_FourCorner_coordinate[0][1]<operationBgBitmap.height){
            canvas.drawBitmap(bottomOperationBgBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-bottomOperationBgBitmap.width)/2),
                    mRect_FourCorner_coordinate[1][1],
                    null)
            // Below the rectangle the icons start at the bar's middle minus a third of their
            // height; above it, at the middle minus two thirds. Bitmap sizes are Int, so the /4,
            // /2 and /3 parts use integer division.
            canvas.drawBitmap(copyBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-bottomOperationBgBitmap.width)/2)+bottomOperationBgBitmap.width/4-copyBitmap.width/2,
                    mRect_FourCorner_coordinate[1][1]+bottomOperationBgBitmap.height/2-copyBitmap.height/3,
                    null)
            canvas.drawBitmap(deleteBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-bottomOperationBgBitmap.width)/2)+bottomOperationBgBitmap.width*3/4-deleteBitmap.width/2,
                    mRect_FourCorner_coordinate[1][1]+bottomOperationBgBitmap.height/2-deleteBitmap.height/3,
                    null)
        }
        else{
            canvas.drawBitmap(operationBgBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-operationBgBitmap.width)/2),
                    mRect_FourCorner_coordinate[0][1]-operationBgBitmap.height,
                    null)
            canvas.drawBitmap(copyBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-operationBgBitmap.width)/2)+operationBgBitmap.width/4-copyBitmap.width/2,
                    mRect_FourCorner_coordinate[0][1]-operationBgBitmap.height+operationBgBitmap.height/2-copyBitmap.height*2/3,
                    null)
            canvas.drawBitmap(deleteBitmap,
                    (mRect_FourCorner_coordinate[0][0]+(mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-operationBgBitmap.width)/2)+operationBgBitmap.width*3/4-deleteBitmap.width/2,
                    mRect_FourCorner_coordinate[0][1]-operationBgBitmap.height+operationBgBitmap.height/2-deleteBitmap.height*2/3,
                    null)
        }



    }

    /**
     * 画顶点坐标
     */
    private fun toolDrawPoint(canvas: Canvas?) {
        // Each label is drawn after turning the canvas around its own corner: -45 for top-left, 45
        // for top-right, 135 for bottom-right and 225 for bottom-left, placed 10dp off the corner
        // in the turned frame. The save and restore around each label keep the turns from adding
        // up.
        canvas?.save()
        canvas?.rotate(-45f,mRect_FourCorner_coordinate[0][0], mRect_FourCorner_coordinate[0][1])
        canvas?.drawText("x:"+mRect_FourCorner_coordinate[0][0]+" y:"+mRect_FourCorner_coordinate[0][1], mRect_FourCorner_coordinate[0][0], mRect_FourCorner_coordinate[0][1]-10*mDensity, mTextPaint)
        canvas?.restore()
        canvas?.save()
        canvas?.rotate(45f,mRect_FourCorner_coordinate[2][0], mRect_FourCorner_coordinate[2][1])
        canvas?.drawText("x:"+mRect_FourCorner_coordinate[2][0]+" y:"+mRect_FourCorner_coordinate[2][1], mRect_FourCorner_coordinate[2][0], mRect_FourCorner_coordinate[2][1]-10*mDensity, mTextPaint)
        canvas?.restore()
        canvas?.save()
        canvas?.rotate(135f,mRect_FourCorner_coordinate[3][0], mRect_FourCorner_coordinate[3][1])
        canvas?.drawText("x:"+mRect_FourCorner_coordinate[3][0]+" y:"+mRect_FourCorner_coordinate[3][1], mRect_FourCorner_coordinate[3][0], mRect_FourCorner_coordinate[3][1]-10*mDensity, mTextPaint)
        canvas?.restore()
        canvas?.save()
        canvas?.rotate(225f,mRect_FourCorner_coordinate[1][0], mRect_FourCorner_coordinate[1][1])
        canvas?.drawText("x:"+mRect_FourCorner_coordinate[1][0]+" y:"+mRect_FourCorner_coordinate[1][1], mRect_FourCorner_coordinate[1][0], mRect_FourCorner_coordinate[1][1]-10*mDensity, mTextPaint)
        canvas?.restore()
    }

    /**
     * 加载转动动画
     */
    private fun toolLoadRotateAnimation() {
        // The attrs constructor calls this; for the other constructors setOpenAnima calls it on
        // first use. With INFINITE repeats, onAnimationEnd runs only after cancel. It restarts
        // only if mIsOpenAnima is still true at that point.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0f, 360.0f).setDuration(700)
        // Linear timing gives a steady turn every 700 ms with no easing at each repeat. The
        // animated property is the view's own rotation, so the rectangle, labels and buttons all
        // turn together.
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (mIsOpenAnima) {
                    objectAnimator.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    //所在点是否在顶点
    private fun toolPointIsInCorner(x: Float, y: Float): Boolean {
        // Each corner owns a square of half-side verticeCorner pixels around it, tested in array
        // order, and the first match sets mCornerStatus. Example: a corner at (100, 100) with
        // verticeCorner 24 takes presses with x and y strictly between 76 and 124.
        if (x > mRect_FourCorner_coordinate[0][0] - verticeCorner && x < mRect_FourCorner_coordinate[0][0] + verticeCorner) {
            if (y > mRect_FourCorner_coordinate[0][1] - verticeCorner && y < mRect_FourCorner_coordinate[0][1] + verticeCorner) {
                mCornerStatus = 0
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[0][0] - verticeCorner && x < mRect_FourCorner_coordinate[0][0] + verticeCorner) {
            if (y > mRect_FourCorner_coordinate[1][1] - verticeCorner && y < mRect_FourCorner_coordinate[1][1] + verticeCorner) {
                mCornerStatus = 1
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[2][0] - verticeCorner && x < mRect_FourCorner_coordinate[2][0] + verticeCorner) {
            if (y > mRect_FourCorner_coordinate[2][1] - verticeCorner && y < mRect_FourCorner_coordinate[2][1] + verticeCorner) {
                mCornerStatus = 2
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[3][0] - verticeCorner && x < mRect_FourCorner_coordinate[3][0] + verticeCorner) {
            if (y > mRect_FourCorner_coordinate[3][1] - verticeCorner && y < mRect_FourCorner_coordinate[3][1] + verticeCorner) {
                mCornerStatus = 3
                return true
            }
        }
        return false
    }

    //所在点是否在边框线上
    private fun toolPointIsInBorderline(x: Float, y: Float): Boolean {
        // Each edge has a 10dp strip that starts on its line: the left and top strips lie inside
        // the rectangle, and the right and bottom strips outside it. Along the edge, each strip
        // stops mCornerLength short of both corners, leaving the ends to the corner test. The
        // first match sets mBorderlineStatus.
        if (x > mRect_FourCorner_coordinate[0][0] && x < mRect_FourCorner_coordinate[0][0] + 10 * mDensity) {
            if (y > mRect_FourCorner_coordinate[0][1] + mCornerLength && y < mRect_FourCorner_coordinate[1][1] - mCornerLength) {
                mBorderlineStatus = 0
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[0][0] + mCornerLength && x < mRect_FourCorner_coordinate[2][0] - mCornerLength) {
            if (y > mRect_FourCorner_coordinate[0][1] && y < mRect_FourCorner_coordinate[0][1] + 10 * mDensity) {
                mBorderlineStatus = 1
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[2][0] && x < mRect_FourCorner_coordinate[2][0] + 10 * mDensity) {
            if (y > mRect_FourCorner_coordinate[2][1] + mCornerLength && y < mRect_FourCorner_coordinate[3][1] - mCornerLength) {
                mBorderlineStatus = 2
                return true
            }
        }
        if (x > mRect_FourCorner_coordinate[1][0] + mCornerLength && x < mRect_FourCorner_coordinate[3][0] - mCornerLength) {
            if (y > mRect_FourCorner_coordinate[1][1] && y < mRect_FourCorner_coordinate[1][1] + 10 * mDensity) {
                mBorderlineStatus = 3
                return true
            }
        }
        return false
    }

    private fun toolHorOrVer(
        mNowx: Float,
        mNowY: Float,
        mLastPressX: Float,
        mLastPressY: Float
    ): Boolean {

        return false
    }

    /**
     * Copy is the left half of the button bar. The x range runs from the bar's left edge to its
     * middle, and the y range is the bar's height above the top or below the bottom, matching
     * drawOperationButton.
     */
    private fun toolPointIsInCopy(x: Float, y: Float): Boolean {
        var isInCopy=false
        if (mRect_FourCorner_coordinate[0][1]<operationBgBitmap.height){
            if (x>mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-bottomOperationBgBitmap.width)/2
                &&x<mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-bottomOperationBgBitmap.width)/2+
                    bottomOperationBgBitmap.width/2){
                if (y>mRect_FourCorner_coordinate[1][1]&&y<mRect_FourCorner_coordinate[1][1]+bottomOperationBgBitmap.height){
                    isInCopy=true
                }
            }
        }
        else{
            if (x>mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-operationBgBitmap.width)/2
                &&x<mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]-operationBgBitmap.width)/2+
                    operationBgBitmap.width/2){
                if (y<mRect_FourCorner_coordinate[0][1]&&y>(mRect_FourCorner_coordinate[0][1]-operationBgBitmap.height)){
                    isInCopy=true
                }
            }
        }
        return isInCopy
    }

    /**
     * Delete covers the right half of the bar: from the rectangle's center x, which is also the
     * bar's middle, to that center plus half the bar width, within the same vertical band as copy.
     */
    private fun toolPointIsInDelete(x: Float, y: Float): Boolean {
        var isInDelete=false
        if (mRect_FourCorner_coordinate[0][1]<operationBgBitmap.height){
            if (x>mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/2
                &&x<mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]+bottomOperationBgBitmap.width)/2){
                if (y>mRect_FourCorner_coordinate[1][1]&&y<mRect_FourCorner_coordinate[1][1]+bottomOperationBgBitmap.height){
                    isInDelete=true
                }
            }
        }
        else{
            if (x>mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0])/2
                &&x<mRect_FourCorner_coordinate[0][0]+
                    (mRect_FourCorner_coordinate[2][0]-mRect_FourCorner_coordinate[0][0]+operationBgBitmap.width)/2){
                if (y<mRect_FourCorner_coordinate[0][1]&&y>(mRect_FourCorner_coordinate[0][1]-operationBgBitmap.height)){
                    isInDelete=true
                }
            }
        }

        return isInDelete
    }

    //矩形已缩到最小时，是否仍在向内拖动
    private fun toolCornerIsTouch(mNowx: Float, mNowY: Float, mLastPressX: Float, mLastPressY: Float): Boolean {
        // Tells whether a handle is pushing further in once the rectangle is already at its
        // minimum. Width counts as collapsed when right minus left is at most 2 * mCornerLength;
        // the left-side handles are then blocked from moving right and the right-side ones from
        // moving left. Example: at density 3, left 100 and right 160 give 130 >= 130, so the width
        // is collapsed.
        if (mRect_FourCorner_coordinate[0][0] + mCornerLength >= mRect_FourCorner_coordinate[2][0] - mCornerLength) {
            if (mBorderlineStatus == 0 || mCornerStatus == 0 || mCornerStatus == 1) {
                return mNowx > mLastPressX    //向右移动
            }
            if (mBorderlineStatus == 2 || mCornerStatus == 2 || mCornerStatus == 3) {
                return mNowx < mLastPressX    //向左移动
            }
            return false
        }
        else if (mRect_FourCorner_coordinate[0][1] + mCornerLength >= mRect_FourCorner_coordinate[1][1] - mCornerLength) {
            // Height is checked only when the width is not collapsed; the top handles may then not
            // move down and the bottom handles may not move up.
            if (mBorderlineStatus == 1 || mCornerStatus == 0 || mCornerStatus == 2) {
                return mNowY > mLastPressY //向下移动
            }
            if (mBorderlineStatus == 3 || mCornerStatus == 1 || mCornerStatus == 3) {
                return mNowY < mLastPressY //向上移动
            }
            return false
        }
        return false
    }

    /**
     * 设置绘制点
     *
     * @param draw
     */
    fun setIsDrawPonit(draw: Boolean) {
        mIsDrawPonit = draw
        invalidate()
    }

    fun setISDrawMapLine(drawMapLine: Boolean) {
        mISDrawMapLine=drawMapLine
        invalidate()
    }

    /**
     * 设置动画
     *
     * @param openStatus
     */
    fun setOpenAnima(openStatus: Boolean) {
        // The branch depends on the current flag and on the argument. The flag is set before
        // cancel because cancel triggers onAnimationEnd, which reads it to decide whether to
        // restart.
        if (!::objectAnimator.isInitialized) {
            toolLoadRotateAnimation()
        }
        // A repeated setOpenAnima(true) takes the else branch: the flag stays true, cancel fires
        // onAnimationEnd, and the listener starts the animator again from 0 degrees.
        if (!mIsOpenAnima && openStatus) {
            mIsOpenAnima = openStatus
            objectAnimator.start()
        }
        else {
            mIsOpenAnima = openStatus
            objectAnimator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the spin on reattach when the flag is still set; the isInitialized check covers
        // views that never built the animator.
        if (mIsOpenAnima && ::objectAnimator.isInitialized) objectAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!::objectAnimator.isInitialized) return
        // Clears the flag around cancel so the end listener does not restart the animator on a
        // detached view, then restores it so onAttachedToWindow can resume the spin.
        val open = mIsOpenAnima
        mIsOpenAnima = false
        objectAnimator.cancel()
        mIsOpenAnima = open
    }

    /**
     * 设置顶点圆
     *
     * @param verticesCircular
     * @param verticeCorner 顶点圆大小
     */
    fun setVerticesCircular(verticesCircular: Boolean,verticeCorner:Int) {
        // Does not call invalidate, so new circles appear on the next redraw; the radius also
        // resizes the corner hit squares at once.
        this.isVerticesCircular = verticesCircular
        this.verticeCorner=verticeCorner
    }

    /**
     *设置是否可编辑
     */
    fun setEnableEdit(enable:Boolean){
        // Also hides the copy and delete buttons, so after enabling they show again only through
        // setShowEdit.
        isEnableEdit=enable
        isShowEdit=false
        invalidate()
    }

    /**
     * 设置显示复制删除按钮
     */
    fun setShowEdit(showEdit:Boolean){
        isShowEdit=showEdit
        invalidate()
    }

    /**
     * Every method receives this view. onCancleAll fires for any press that starts no drag, button
     * presses included; onDownClick fires only for presses on the rectangle while editing is off;
     * onItemClick fires only for taps while editing is on.
     */
    interface CallBack {
        fun onItemClick(zoomView: View)
        fun onCancleAll(zoomView: View)
        fun onCopyClick(zoomView: View)
        fun onDeleteClick(zoomView: View)
        fun onDownClick(zoomView: View)
    }

    /**
     * Returns a fresh copy of each point, in the same top-left, bottom-left, top-right,
     * bottom-right order, so callers can keep or change the result without moving the rectangle.
     * The call throws if no coordinates exist yet.
     */
    fun getRectFourCornerCoordinate():Array<FloatArray>{
        return mRect_FourCorner_coordinate.map { it.copyOf() }.toTypedArray()
    }

    /**
     * 判断本次拖动是否会使矩形小于最小尺寸
     */
    private fun toolStepPassesMin(dx: Float, dy: Float): Boolean {
        // Shrinking is measured against the opposite edge: a left-side handle narrows the width by
        // dx and a right-side one widens it by dx, and the height works the same way with dy.
        val w = mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]
        val h = mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]
        var nw = w
        var nh = h
        if (mBorderlineStatus == 0 || mCornerStatus == 0 || mCornerStatus == 1) nw -= dx
        if (mBorderlineStatus == 2 || mCornerStatus == 2 || mCornerStatus == 3) nw += dx
        if (mBorderlineStatus == 1 || mCornerStatus == 0 || mCornerStatus == 2) nh -= dy
        if (mBorderlineStatus == 3 || mCornerStatus == 1 || mCornerStatus == 3) nh += dy
        // A step is refused only if it both ends below 2 * mCornerLength and makes that side
        // smaller, so a rectangle already under the minimum may still grow. Example: density 2
        // gives a 40 pixel minimum; at width 50, dragging the left edge 15 pixels right gives 35,
        // which is refused.
        return (nw < 2 * mCornerLength && nw < w) || (nh < 2 * mCornerLength && nh < h)
    }

    private fun bottomLimit(): Float {
        // Only the bottom edge uses this; the right edge is held to mViewWidth everywhere, and the
        // left and top edges to 0.
        return if (aspectRatio > 0f) mViewWidth * aspectRatio else mViewHeight
    }

    /**
     * 是否越界
     */
    fun isOverBorder(x:Float,y:Float) : Boolean {
        // Checks all eight coordinates after shifting them by the pending delta from mLastPress.
        // The left and top limits are 0, the right limit is mViewWidth, and the bottom limit is
        // bottomLimit().
        if (mRect_FourCorner_coordinate[0][0] + x - mLastPressX < 0.0f||
            mRect_FourCorner_coordinate[0][1] + y - mLastPressY < 0.0f||
            mRect_FourCorner_coordinate[1][0] + x - mLastPressX < 0.0f||
            mRect_FourCorner_coordinate[1][1] + y - mLastPressY > bottomLimit()||
            mRect_FourCorner_coordinate[2][0] + x - mLastPressX > mViewWidth||
            mRect_FourCorner_coordinate[2][1] + y - mLastPressY < 0.0f||
            mRect_FourCorner_coordinate[3][0] + x - mLastPressX > mViewWidth||
            mRect_FourCorner_coordinate[3][1] + y - mLastPressY > bottomLimit()) {
            // One value out of range rejects the whole step instead of clamping it, so a move that
            // would push the rectangle 3 pixels past the left side leaves the rectangle where it
            // was.
            return true
        }
        return false
    }
}
