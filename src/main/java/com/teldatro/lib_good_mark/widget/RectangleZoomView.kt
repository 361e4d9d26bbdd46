/*
 * Implements a custom View that draws a draggable, resizable selection rectangle over an image
 * area, with optional corner circles, coordinate labels, a 3×3 grid and copy/delete buttons. All
 * geometry lives in one four-point array, with index 0 top-left, 1 bottom-left, 2 top-right and 3
 * bottom-right, which both onDraw and the hit tests read. onTouchEvent classifies each ACTION_DOWN
 * into a border, corner, interior or button hit, using the toolPointIs* methods, and records the
 * mode in mOperatingStatus, mBorderlineStatus and mCornerStatus. Each ACTION_MOVE then shifts the
 * matching coordinates by the finger delta, limits them to the view bounds and a minimum size, and
 * calls invalidate. Results go out through CallBack, and an optional endless rotation animator
 * spins the whole view.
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
import com.teldatro.lib_good_mark.R
import com.teldatro.utils.ToastUtil

class RectangleZoomView : View {

    /**
     * Pixels per dp, taken from the display metrics; every dp-based length below is multiplied by
     * it.
     */
    private val mDensity: Float = context.resources.displayMetrics.density

    /**
     * Side length of the default square selection, 100 dp, so 300 px at density 3.
     */
    private val mRectLength: Float = 100 * mDensity

    /**
     * Width of the zone at each end of an edge that counts as corner rather than border; twice
     * this value is also the smallest width or height a resize may shrink to.
     */
    private val mCornerLength: Float = 10 * mDensity

    private val mCornerOffset: Float = 5 * mDensity

    private var mViewHeight = 0f

    /**
     * Width and height are copied from the view in onSizeChanged and serve as the right and, when
     * no aspect ratio is set, bottom drag limits.
     */
    private var mViewWidth = 0f

    /**
     * Edge picked on ACTION_DOWN: 0 left, 1 top, 2 right, 3 bottom, -1 none; reset to -1 on
     * ACTION_UP and ACTION_CANCEL.
     */
    private var mBorderlineStatus = -1

    /**
     * Corner picked on ACTION_DOWN, using the same indices as the coordinate array: 0 top-left, 1
     * bottom-left, 2 top-right, 3 bottom-right, -1 none.
     */
    private var mCornerStatus = -1

    /**
     * 指定每次的History Press坐标
     */
    private var mLastPressX = 0f
    /**
     * Position of the previous touch event; each ACTION_MOVE adds (current − last) to the
     * coordinates.
     */
    private var mLastPressY = 0f
    /**
     * Position of the ACTION_DOWN, kept so ACTION_UP can tell a tap from a drag.
     */
    private var mPressX = 0f
    private var mPressY = 0f

    private var mRectPaint: Paint? = null

    private var mCornerPaint: Paint? = null

    private var mTextPaint: Paint? = null

    private var mVerticesCircularPaint: Paint? = null

    private var mMappingLinePaint: Paint? = null

    /**
     * Four [x, y] pairs in the order top-left, bottom-left, top-right, bottom-right. Every update
     * moves the shared values in pairs, so [0][0]==[1][0], [2][0]==[3][0], [0][1]==[2][1] and
     * [1][1]==[3][1] stay equal; the hit tests rely on this and read whichever copy is convenient.
     */
    private lateinit var mRect_FourCorner_coordinate: Array<FloatArray>

    private var mIsDrawPonit = false

    /**
     * When true, and editing is enabled, a filled circle is drawn on each vertex.
     */
    private var isVerticesCircular = false

    /**
     * Vertex circle radius in raw pixels, not dp; it also serves as the half-size of the square
     * hit box around each corner.
     */
    private var verticeCorner = 24

    /* 编辑状态下显示操作按钮*/
    private var isShowEdit = false

    /*
     * 判断状态
     */

    private var mOperatingStatus = 0

    /*
     * 用来判断是否开启动画
     */
    private var mIsOpenAnima = false

    /**
     * When false, vertex circles are hidden, taps do not report onItemClick, and a down on the
     * frame reports onDownClick instead.
     */
    private var isEnableEdit = true

    private var mISDrawMapLine = false

    private var objectAnimator: ObjectAnimator? = null


    /**
     * Button artwork decoded once in initPaint: one background for buttons above the frame, one
     * for buttons below it, and the copy and delete icons drawn over them.
     */
    private lateinit var operationBgBitmap: Bitmap
    private lateinit var bottomOperationBgBitmap: Bitmap
    private lateinit var copyBitmap: Bitmap
    private lateinit var deleteBitmap: Bitmap

    /**
     * 长宽比例
     */
    private var aspectRatio = 0f

    private lateinit var mContext: Context
    private var mCallBack: CallBack? = null

    /**
     * Code-only constructor: it neither makes the view focusable nor creates the rotation
     * animator, so setOpenAnima has nothing to start here.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initPaint()
    }

    /**
     * @param context 此View所处的上下文Context
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Layout-inflation constructor; it is the only one that builds objectAnimator through
        // toolLoadRotateAnimation.
        mContext = context
        isFocusable = true
        isFocusableInTouchMode = true
        initPaint()
        toolLoadRotateAnimation()

    }

    /**
     * @param context                     上下文对象
     * @param mIsDrawPonit                是否绘制顶点坐标
     * @param isVerticesCircular          是否开启顶点圆
     * @param verticeCorner               顶点圆半径
     * @param aspectRatio                 长宽比例
     * @param mRect_FourCorner_coordinate 框选区域 如果传null则采用默认区域
     * @param callBack                    回调接口
     */
    constructor(
        context: Context,
        mIsDrawPonit: Boolean,
        isVerticesCircular: Boolean,
        verticeCorner: Int,
        aspectRatio: Float,
        mRect_FourCorner_coordinate: Array<FloatArray>?,
        callBack: CallBack
    ) : super(context) {
        mContext = context
        this.mIsDrawPonit = mIsDrawPonit
        this.isVerticesCircular = isVerticesCircular
        this.verticeCorner = verticeCorner
        this.aspectRatio = aspectRatio
        // A null argument leaves the array uninitialised so onSizeChanged can fill in the centred
        // default square. A non-null array is stored itself, so later drags write straight into
        // the caller's array.
        if (mRect_FourCorner_coordinate != null) {
            this.mRect_FourCorner_coordinate = mRect_FourCorner_coordinate
        }
        mCallBack = callBack
        initPaint()
    }

    /**
     * @param context            上下文对象
     * @param mIsDrawPonit       是否绘制顶点坐标
     * @param isVerticesCircular 是否开启顶点圆
     * @param verticeCorner      顶点圆半径
     * @param callBack           回调接口
     * 图片框选范围默认采用视图中心边长为mRectLength的正方形
     */
    constructor(
        context: Context,
        mIsDrawPonit: Boolean,
        isVerticesCircular: Boolean,
        verticeCorner: Int,
        callBack: CallBack
    ) : super(context) {
        // Leaves the coordinates uninitialised and aspectRatio at 0, so the default square is used
        // and bottomLimit falls back to the view height.
        mContext = context
        this.mIsDrawPonit = mIsDrawPonit
        this.isVerticesCircular = isVerticesCircular
        this.verticeCorner = verticeCorner
        mCallBack = callBack
        initPaint()
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = width.toFloat()
        mViewHeight = height.toFloat()
        // Fills the default only the first time; later size changes keep the current rectangle.
        // Example: on a 1080×1920 view at density 3 the side is 300 px, so the corners are
        // (390,810), (390,1110), (690,810) and (690,1110).
        if (!::mRect_FourCorner_coordinate.isInitialized) {
            mRect_FourCorner_coordinate = arrayOf(
                floatArrayOf((mViewWidth - mRectLength) / 2, (mViewHeight - mRectLength) / 2),
                floatArrayOf((mViewWidth - mRectLength) / 2, (mViewHeight + mRectLength) / 2),
                floatArrayOf((mViewWidth + mRectLength) / 2, (mViewHeight - mRectLength) / 2),
                floatArrayOf((mViewWidth + mRectLength) / 2, (mViewHeight + mRectLength) / 2)
            )
        }
    }

    /**
     * Draws in this order, each later layer over the earlier ones: frame, vertex circles,
     * coordinate labels, grid, then buttons. Only indices 0 and 3 are needed for the frame because
     * the other two share their x and y values.
     */
    override fun onDraw(canvas: Canvas) {
        /*
         * 边界
         */
        val mRect_LeftTopX = mRect_FourCorner_coordinate[0][0]
        val mRect_LeftTopY = mRect_FourCorner_coordinate[0][1]
        val mRect_RightBottomX = mRect_FourCorner_coordinate[3][0]
        val mRect_RightBottomY = mRect_FourCorner_coordinate[3][1]
        /*
         * 绘制1：画框
         */
        canvas.drawRect(
            mRect_LeftTopX, mRect_LeftTopY, mRect_RightBottomX,
            mRect_RightBottomY, mRectPaint!!
        )
        /*
         * 绘制2：绘制顶点圆
         */
        if (isVerticesCircular && isEnableEdit) {
            drawCircular(canvas)
        }
        if (mIsDrawPonit) {
            toolDrawPoint(canvas)
        }
        if (mISDrawMapLine) {
            toolDrawMapLine(canvas)
        }
        if (isShowEdit) {
            drawOperationButton(canvas)
        }
    }

    /**
     * Decodes the four bitmaps and sets up the paints. It must run before the first onDraw or hit
     * test, because those read the lateinit bitmaps and dereference the paints with !!.
     */
    private fun initPaint() {
        operationBgBitmap = BitmapFactory.decodeResource(
            resources, R.drawable
                .ico_goods_mark_operation
        )
        bottomOperationBgBitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.ico_goods_mark_operation_bottom
        )
        copyBitmap = BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_copy)
        deleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.ico_goods_mark_delete)

        mRectPaint = Paint()
        mRectPaint!!.color = ContextCompat.getColor(mContext, R.color.white)
        mRectPaint!!.style = Paint.Style.STROKE
        // The frame stroke is 2 dp wide with round caps and joins; the interior hit test insets by
        // the same 2 dp.
        mRectPaint!!.strokeWidth = 2 * mDensity
        mRectPaint!!.isAntiAlias = true
        mRectPaint!!.isDither = true
        mRectPaint!!.strokeCap = Paint.Cap.ROUND
        mRectPaint!!.strokeJoin = Paint.Join.ROUND

        mCornerPaint = Paint()
        mCornerPaint!!.color = ContextCompat.getColor(mContext, R.color.colorPrimary)
        mCornerPaint!!.style = Paint.Style.FILL
        mCornerPaint!!.strokeWidth = 5 * mDensity
        mCornerPaint!!.isAntiAlias = true
        mCornerPaint!!.isDither = true

        mTextPaint = Paint()
        mTextPaint!!.color = ContextCompat.getColor(mContext, R.color.colorAccent)
        mTextPaint!!.style = Paint.Style.FILL
        mTextPaint!!.strokeWidth = 5 * mDensity
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.isDither = true
        // The label text size is 30 raw pixels and is not scaled by mDensity, unlike the stroke
        // widths.
        mTextPaint!!.textSize = 30f

        mMappingLinePaint = Paint()
        // Grid lines use a 1 dp stroke.
        mMappingLinePaint!!.color = ContextCompat.getColor(mContext, R.color.cardview_shadow_start_color)
        mMappingLinePaint!!.style = Paint.Style.FILL
        mMappingLinePaint!!.strokeWidth = 1 * mDensity
        mMappingLinePaint!!.isAntiAlias = true
        mMappingLinePaint!!.isDither = true
        mMappingLinePaint!!.strokeCap = Paint.Cap.ROUND
        mMappingLinePaint!!.strokeJoin = Paint.Join.ROUND

        mVerticesCircularPaint = Paint()
        mVerticesCircularPaint!!.isAntiAlias = true
        mVerticesCircularPaint!!.style = Paint.Style.FILL
        mVerticesCircularPaint!!.color = ContextCompat.getColor(mContext, R.color.white)
    }

    /**
     * These accessors let outside code read or overwrite the touch reference points. Writing
     * mLastPressX or mLastPressY changes the base from which the next ACTION_MOVE measures its
     * delta.
     */
    fun getMLastPressX(): Float {
        return mLastPressX
    }

    fun setMLastPressX(mLastPressX: Float) {
        this.mLastPressX = mLastPressX
    }

    fun getMLastPressY(): Float {
        return mLastPressY
    }

    fun setMLastPressY(mLastPressY: Float) {
        this.mLastPressY = mLastPressY
    }

    fun getMPressX(): Float {
        return mPressX
    }

    fun setMPressX(mPressX: Float) {
        this.mPressX = mPressX
    }

    fun getMPressY(): Float {
        return mPressY
    }

    fun setMPressY(mPressY: Float) {
        this.mPressY = mPressY
    }

    /**
     * Always returns true except when an ACTION_DOWN selects no operation. In that case returning
     * false makes Android stop delivering the rest of that gesture to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Hit tests run in priority order: border band, corner box, interior, then the copy
            // and delete buttons, which count only while the buttons are shown. The first match
            // wins, so a point inside both a border band and a corner box counts as border.
            MotionEvent.ACTION_DOWN -> {
                mPressX = event.x
                mPressY = event.y
                if (toolPointIsInBorderline(mPressX, mPressY)) {
                    mOperatingStatus = 3
                } else if (toolPointIsInCorner(mPressX, mPressY)) {
                    mOperatingStatus = 2
                } else if (toolPointIsInRect(mPressX, mPressY)) {
                    mOperatingStatus = 1
                } else if (toolPointIsInCopy(mPressX, mPressY) && isShowEdit) {
                    // A button press leaves mOperatingStatus at 0, so after the callback the check
                    // below also fires onCancleAll and declines the gesture.
                    ToastUtil.showToast(mContext, mContext.getString(R.string.copy))
                    if (mCallBack != null) mCallBack!!.onCopyClick(this)
                } else if (toolPointIsInDelete(mPressX, mPressY) && isShowEdit) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.delete))
                    if (mCallBack != null) mCallBack!!.onDeleteClick(this)
                }
                // With editing disabled, a hit on the frame is still recorded as an operation and
                // reported through onDownClick. Later moves are then processed by the same code as
                // in edit mode.
                if (!isEnableEdit && mOperatingStatus != 0) {
                    if (mCallBack != null) mCallBack!!.onDownClick(this)
                }
                if (mOperatingStatus == 0) {
                    // 这个条件成立: 则取消所有点击
                    if (mCallBack != null) mCallBack!!.onCancleAll(this)
                    return false
                }
                // The last point is seeded with the down position so the first ACTION_MOVE delta
                // is measured from where the finger landed.
                mLastPressX = mPressX
                mLastPressY = mPressY
            }
            MotionEvent.ACTION_MOVE -> {
                when (mOperatingStatus) {
                    // 移动整个矩形框
                    1 ->
                        if (!isOverBorder(event.x, event.y)) {
                            // The whole-rectangle move adds the same delta to all eight values. It
                            // is applied only when isOverBorder confirms every corner stays within
                            // [0, mViewWidth] × [0, bottomLimit()]; otherwise this step is
                            // dropped.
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
                    2 -> {
                        // Returning here also skips the update of mLastPressX/Y at the end of
                        // ACTION_MOVE, so the next event measures its delta from the last accepted
                        // point. Example: with minimum side 60 px and width 70, a drag of the left
                        // side 15 px inward gives 55 and is refused.
                        if (toolCornerIsTouch(event.x, event.y, mLastPressX, mLastPressY) ||
                            toolStepPassesMin(event.x - mLastPressX, event.y - mLastPressY)) return true
                        when (mCornerStatus) {
                            0 -> {
                                // For the top-left corner, this moves its own x and y plus the
                                // left-bottom x and the right-top y. Only the lower bound 0 is
                                // checked here; shrinking is limited only through
                                // the checks above.
                                if (mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0) {
                                } else if (mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0) {
                                } else if (mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0) {
                                } else if (mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0) {
                                } else {
                                    mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                                    mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                                    mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                                    invalidate()
                                }
                            }
                            1 -> {
                                // Bottom-left corner: it shares its x with top-left and its y with
                                // bottom-right, so those values move with it. x is kept at or
                                // above 0 and y at or below bottomLimit().
                                if (mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0) {
                                } else if (mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit()) {
                                } else if (mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0) {
                                } else if (mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit()) {
                                } else {
                                    mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                                    mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY

                                    invalidate()
                                }
                            }
                            2 -> {
                                // Top-right corner: it shares its x with bottom-right and its y
                                // with top-left. x must stay at or below mViewWidth and y at or
                                // above 0.
                                if (mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth) {
                                } else if (mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0) {
                                } else if (mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0) {
                                } else if (mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth) {
                                } else {
                                    mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY

                                    mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                                    mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                                    invalidate()
                                }
                            }
                            3 -> when {
                                // Bottom-right corner: it shares its x with top-right and its y
                                // with bottom-left. It is kept within mViewWidth and
                                // bottomLimit().
                                mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth -> {
                                }
                                mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit() -> {
                                }
                                mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth -> {
                                }
                                mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit() -> {
                                }
                                else -> {
                                    mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY

                                    mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                                    mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                                    invalidate()
                                }
                            }
                        }
                    }
                    3 -> {
                        // Edge drags use the same minimum-size guard as corners. Each branch below
                        // moves only one coordinate shared by the two corners on that edge.
                        if (toolCornerIsTouch(event.x, event.y, mLastPressX, mLastPressY) ||
                            toolStepPassesMin(event.x - mLastPressX, event.y - mLastPressY)) return true
                        when (mBorderlineStatus) {
                            // Left edge: the x of top-left and bottom-left moves together, kept at
                            // or above 0.
                            0 -> if (mRect_FourCorner_coordinate[0][0] + event.x - mLastPressX < 0) {
                            } else if (mRect_FourCorner_coordinate[1][0] + event.x - mLastPressX < 0) {
                            } else {
                                Log.e("自定义", "边框线-左")
                                mRect_FourCorner_coordinate[0][0] += event.x - mLastPressX
                                mRect_FourCorner_coordinate[1][0] += event.x - mLastPressX
                                invalidate()
                            }
                            // Top edge: the y of top-left and top-right moves together, kept at or
                            // above 0.
                            1 -> if (mRect_FourCorner_coordinate[0][1] + event.y - mLastPressY < 0) {
                            } else if (mRect_FourCorner_coordinate[2][1] + event.y - mLastPressY < 0) {
                            } else {
                                Log.e("自定义", "边框线-上")
                                mRect_FourCorner_coordinate[0][1] += event.y - mLastPressY
                                mRect_FourCorner_coordinate[2][1] += event.y - mLastPressY
                                invalidate()
                            }
                            // Right edge: the x of top-right and bottom-right moves, kept at or
                            // below mViewWidth.
                            2 -> if (mRect_FourCorner_coordinate[2][0] + event.x - mLastPressX > mViewWidth) {
                            } else if (mRect_FourCorner_coordinate[3][0] + event.x - mLastPressX > mViewWidth) {
                            } else {
                                Log.e("自定义", "边框线-右")
                                mRect_FourCorner_coordinate[2][0] += event.x - mLastPressX
                                mRect_FourCorner_coordinate[3][0] += event.x - mLastPressX
                                invalidate()
                            }
                            // Bottom edge: the y of bottom-left and bottom-right moves, kept at or
                            // below bottomLimit(), which may be width × aspectRatio rather than
                            // the view height.
                            3 -> if (mRect_FourCorner_coordinate[1][1] + event.y - mLastPressY > bottomLimit()) {
                            } else if (mRect_FourCorner_coordinate[3][1] + event.y - mLastPressY > bottomLimit()) {
                            } else {
                                Log.e("自定义", "边框线-下")
                                mRect_FourCorner_coordinate[1][1] += event.y - mLastPressY
                                mRect_FourCorner_coordinate[3][1] += event.y - mLastPressY
                                invalidate()
                            }
                        }
                    }
                }
                // Updated after every move that gets this far, accepted or not, so a step that was
                // rejected for crossing a bound is dropped rather than saved up.
                mLastPressX = event.x
                mLastPressY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Clearing all three states makes the next ACTION_DOWN start from no selection,
                // which toolStepPassesMin and toolCornerIsTouch depend on.
                mOperatingStatus = 0
                mBorderlineStatus = -1
                mCornerStatus = -1
                // It counts as a tap when the finger ends within 10 raw pixels of the down point
                // on both axes. For example, down at (100,100) and up at (108,95) is a tap, while
                // up at (112,100) is not.
                if (Math.abs(event.x - mPressX) < 10 && Math.abs(event.y - mPressY) < 10 && isEnableEdit) {
                    if (mCallBack != null) mCallBack!!.onItemClick(this)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mOperatingStatus = 0
                mBorderlineStatus = -1
                mCornerStatus = -1
            }
        }
        return true
    }

    /**
     * 判断触点是否位于内区
     *
     * @param x,y 触点坐标
     */
    private fun toolPointIsInRect(x: Float, y: Float): Boolean {
        // The interior is the frame inset by 2 dp on every side. Left and right come from indices
        // 0 and 2, top and bottom from indices 0 and 1.
        if (x > mRect_FourCorner_coordinate[0][0] + 2 * mDensity) {
            if (x < mRect_FourCorner_coordinate[2][0] - 2 * mDensity) {
                if (y > mRect_FourCorner_coordinate[0][1] + 2 * mDensity) {
                    if (y < mRect_FourCorner_coordinate[1][1] - 2 * mDensity) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 画3*3表格线 .
     * 在调用invalidate()方法后会自动调用onDraw()方法, 并将画布传给onDraw()的第一个参数canvas.
     *
     * @param canvas 传参画布
     */
    private fun toolDrawMapLine(canvas: Canvas) {
        // 横向向线
        canvas.drawLine(
            mRect_FourCorner_coordinate[0][0],
            mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 3,
            mRect_FourCorner_coordinate[2][0],
            mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 3,
            mMappingLinePaint!!
        )

        // The second horizontal line sits at two thirds of the height. Example: top 810 and bottom
        // 1110 put the lines at y = 910 and 1010.
        canvas.drawLine(
            mRect_FourCorner_coordinate[0][0],
            mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 3 * 2,
            mRect_FourCorner_coordinate[2][0],
            mRect_FourCorner_coordinate[0][1] + (mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]) / 3 * 2,
            mMappingLinePaint!!
        )

        //竖向线
        canvas.drawLine(
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 3,
            mRect_FourCorner_coordinate[0][1],
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 3,
            mRect_FourCorner_coordinate[1][1],
            mMappingLinePaint!!
        )
        // The vertical lines split the width the same way, at one third and two thirds from the
        // left edge.
        canvas.drawLine(
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 3 * 2,
            mRect_FourCorner_coordinate[0][1],
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 3 * 2,
            mRect_FourCorner_coordinate[1][1],
            mMappingLinePaint!!
        )
    }

    /**
     * 在四个顶点绘制圆
     *
     * @param canvas 传参画布
     */
    fun drawCircular(canvas: Canvas) {
        // One circle per vertex with radius verticeCorner, filled in white by
        // mVerticesCircularPaint.
        canvas.drawCircle(
            mRect_FourCorner_coordinate[0][0],
            mRect_FourCorner_coordinate[0][1],
            verticeCorner.toFloat(),
            mVerticesCircularPaint!!
        )
        canvas.drawCircle(
            mRect_FourCorner_coordinate[1][0],
            mRect_FourCorner_coordinate[1][1],
            verticeCorner.toFloat(),
            mVerticesCircularPaint!!
        )
        canvas.drawCircle(
            mRect_FourCorner_coordinate[2][0],
            mRect_FourCorner_coordinate[2][1],
            verticeCorner.toFloat(),
            mVerticesCircularPaint!!
        )
        canvas.drawCircle(
            mRect_FourCorner_coordinate[3][0],
            mRect_FourCorner_coordinate[3][1],
            verticeCorner.toFloat(),
            mVerticesCircularPaint!!
        )
    }

    /**
     * When the frame top is closer to the view top than the button background is tall, the buttons
     * go below the frame instead of above it. Both layouts centre the background on the frame: x =
     * left + (frameWidth − bgWidth) / 2.
     */
    fun drawOperationButton(canvas: Canvas) {
        /* 如果边框距离图片顶部不足以容纳按钮*/
        if (mRect_FourCorner_coordinate[0][1] < operationBgBitmap.height) {
            // The lower background starts at the frame's bottom edge. Example: left 390, frame
            // width 300 and bgWidth 120 give x = 390 + 90 = 480.
            canvas.drawBitmap(
                bottomOperationBgBitmap,
                mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - bottomOperationBgBitmap.width) / 2,
                mRect_FourCorner_coordinate[1][1], null
            )
            // The copy icon is centred a quarter of the way across the background, and the delete
            // icon three quarters across. The bitmap sizes are Ints, so those fractions use
            // integer division before being added to the float x.
            canvas.drawBitmap(
                copyBitmap,
                mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - bottomOperationBgBitmap.width) / 2 + bottomOperationBgBitmap.width / 4 -
                    copyBitmap.width / 2, mRect_FourCorner_coordinate[1][1] +
                    bottomOperationBgBitmap.height / 2 - copyBitmap.height / 3, null
            )
            canvas.drawBitmap(
                deleteBitmap,
                mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - bottomOperationBgBitmap.width) / 2 + bottomOperationBgBitmap.width *
                    3 / 4 - deleteBitmap.width / 2, mRect_FourCorner_coordinate[1][1] +
                    bottomOperationBgBitmap.height / 2 - deleteBitmap.height / 3, null
            )
            // Returns so the layout above the frame is not drawn as well.
            return
        }
        // The upper background ends exactly at the frame top, y = top − bgHeight, which is the
        // band that toolPointIsInCopy and toolPointIsInDelete test.
        canvas.drawBitmap(
            operationBgBitmap, mRect_FourCorner_coordinate[0][0] +
            (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - operationBgBitmap
                .width) / 2, mRect_FourCorner_coordinate[0][1] - operationBgBitmap.height, null
        )
        canvas.drawBitmap(
            copyBitmap,
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - operationBgBitmap.width) / 2 + operationBgBitmap.width / 4 -
                copyBitmap.width / 2, mRect_FourCorner_coordinate[0][1] -
                operationBgBitmap.height + operationBgBitmap.height / 2 - copyBitmap.height * 2 / 3, null
        )
        canvas.drawBitmap(
            deleteBitmap,
            mRect_FourCorner_coordinate[0][0] + (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - operationBgBitmap.width) / 2 + operationBgBitmap.width *
                3 / 4 - deleteBitmap.width / 2, mRect_FourCorner_coordinate[0][1] -
                operationBgBitmap.height + operationBgBitmap.height / 2 - deleteBitmap.height * 2 / 3, null
        )
    }

    /**
     * 画4点的坐标值(调试用)
     *
     * @param canvas
     */
    private fun toolDrawPoint(canvas: Canvas) {
        //画坐标值
        canvas.save()
        // Each label is rotated about its own corner (−45°, 45°, 135°, 225°) and drawn 10 dp up in
        // that rotated frame, so it points diagonally away from the rectangle. save/restore keeps
        // each rotation from affecting the next label.
        canvas.rotate(
            -45f, mRect_FourCorner_coordinate[0][0],
            mRect_FourCorner_coordinate[0][1]
        )
        canvas.drawText(
            "x:" + mRect_FourCorner_coordinate[0][0] + " y:" + mRect_FourCorner_coordinate[0][1],
            mRect_FourCorner_coordinate[0][0], mRect_FourCorner_coordinate[0][1] -
                10 * mDensity, mTextPaint!!
        )
        canvas.restore()
        canvas.save()
        canvas.rotate(
            45f, mRect_FourCorner_coordinate[2][0],
            mRect_FourCorner_coordinate[2][1]
        )
        canvas.drawText(
            "x:" + mRect_FourCorner_coordinate[2][0] + " y:" + mRect_FourCorner_coordinate[2][1],
            mRect_FourCorner_coordinate[2][0], mRect_FourCorner_coordinate[2][1] -
                10 * mDensity, mTextPaint!!
        )
        canvas.restore()
        canvas.save()
        canvas.rotate(
            135f, mRect_FourCorner_coordinate[3][0],
            mRect_FourCorner_coordinate[3][1]
        )
        canvas.drawText(
            "x:" + mRect_FourCorner_coordinate[3][0] + " y:" + mRect_FourCorner_coordinate[3][1],
            mRect_FourCorner_coordinate[3][0], mRect_FourCorner_coordinate[3][1] -
                10 * mDensity, mTextPaint!!
        )
        canvas.restore()
        canvas.save()
        canvas.rotate(
            225f, mRect_FourCorner_coordinate[1][0],
            mRect_FourCorner_coordinate[1][1]
        )
        canvas.drawText(
            "x:" + mRect_FourCorner_coordinate[1][0] + " y:" + mRect_FourCorner_coordinate[1][1],
            mRect_FourCorner_coordinate[1][0], mRect_FourCorner_coordinate[1][1] -
                10 * mDensity, mTextPaint!!
        )
        canvas.restore()
    }

    /**
     * 加载旋转动画
     */
    private fun toolLoadRotateAnimation() {
        // Rotates the whole view from 0° to 360° in 700 ms at constant speed, and repeatCount −1
        // repeats it endlessly. The listener restarts the animator when it ends, but only while
        // mIsOpenAnima is true.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).setDuration(700)
        objectAnimator!!.interpolator = LinearInterpolator()
        objectAnimator!!.repeatCount = -1
        objectAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (mIsOpenAnima) {
                    objectAnimator!!.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * 判断触点是否位于某个顶点
     * @param x,y 触点坐标
     */
    private fun toolPointIsInCorner(x: Float, y: Float): Boolean { //第一个坐标点
        // Each corner's hit box is a square reaching verticeCorner pixels to every side of the
        // vertex. The corners are tested in index order and the first match sets mCornerStatus,
        // which ACTION_MOVE later reads.
        if (x > mRect_FourCorner_coordinate[0][0] - verticeCorner) {
            if (x < mRect_FourCorner_coordinate[0][0] +
                verticeCorner
            ) {
                if (y > mRect_FourCorner_coordinate[0][1] - verticeCorner) {
                    if (y < mRect_FourCorner_coordinate[0][1] +
                        verticeCorner
                    ) {
                        mCornerStatus = 0
                        return true
                    }
                }
            }
        }
        //第二个坐标点
        if (x > mRect_FourCorner_coordinate[0][0] - verticeCorner) {
            // The bottom-left test reads x from index 0, which equals index 1's x by the
            // shared-edge invariant.
            if (x < mRect_FourCorner_coordinate[0][0] +
                verticeCorner
            ) {
                if (y > mRect_FourCorner_coordinate[1][1] - verticeCorner) {
                    if (y < mRect_FourCorner_coordinate[1][1] +
                        verticeCorner
                    ) {
                        mCornerStatus = 1
                        return true
                    }
                }
            }
        }
        //第三个坐标点
        if (x > mRect_FourCorner_coordinate[2][0] - verticeCorner) {
            if (x < mRect_FourCorner_coordinate[2][0] +
                verticeCorner
            ) {
                if (y > mRect_FourCorner_coordinate[2][1] -
                    verticeCorner
                ) {
                    if (y < mRect_FourCorner_coordinate[2][1] +
                        verticeCorner
                    ) {
                        mCornerStatus = 2
                        return true
                    }
                }
            }
        }
        //第四个坐标点
        if (x > mRect_FourCorner_coordinate[3][0] - verticeCorner) {
            if (x < mRect_FourCorner_coordinate[3][0] +
                verticeCorner
            ) {
                if (y > mRect_FourCorner_coordinate[3][1] -
                    verticeCorner
                ) {
                    if (y < mRect_FourCorner_coordinate[3][1] +
                        verticeCorner
                    ) {
                        mCornerStatus = 3
                        return true
                    }
                }
            }
        }
        return false
    }

    /* *
     * 判断触点是否位于某条边框线
     * @param x,y 触点坐标
     */
    private fun toolPointIsInBorderline(x: Float, y: Float): Boolean {
        //边框线-左
        if (x > mRect_FourCorner_coordinate[0][0]) {
            // Each border band starts at the line and reaches 10 dp inward. Its ends stop
            // mCornerLength short of each corner. Example: at density 3 the left band is x in
            // (390, 420) and y in (840, 1080) for the default square.
            if (x < mRect_FourCorner_coordinate[0][0] +
                10 * mDensity
            ) {
                if (y > mRect_FourCorner_coordinate[0][1] +
                    mCornerLength
                ) {
                    if (y < mRect_FourCorner_coordinate[1][1] -
                        mCornerLength
                    ) {
                        mBorderlineStatus = 0
                        return true
                    }
                }
            }
        }
        //边框线-上
        if (x > mRect_FourCorner_coordinate[0][0] +
            mCornerLength
        ) {
            // The top band spans between the corner zones horizontally and reaches 10 dp below the
            // top line.
            if (x < mRect_FourCorner_coordinate[2][0] -
                mCornerLength
            ) {
                if (y > mRect_FourCorner_coordinate[0][1]) {
                    if (y < mRect_FourCorner_coordinate[0][1] +
                        10 * mDensity
                    ) {
                        mBorderlineStatus = 1
                        return true
                    }
                }
            }
        }
        //边框线-右
        if (x > mRect_FourCorner_coordinate[2][0]) {
            // The right band is the only one that lies outside the frame: it runs 10 dp to the
            // right of the right line.
            if (x < mRect_FourCorner_coordinate[2][0] +
                10 * mDensity
            ) {
                if (y > mRect_FourCorner_coordinate[2][1] +
                    mCornerLength
                ) {
                    if (y < mRect_FourCorner_coordinate[3][1] -
                        mCornerLength
                    ) {
                        mBorderlineStatus = 2
                        return true
                    }
                }
            }
        }
        //边框线-下
        if (x > mRect_FourCorner_coordinate[1][0] +
            mCornerLength
        ) {
            // The bottom band lies below the bottom line, inside the area where the lower button
            // background may be drawn.
            if (x < mRect_FourCorner_coordinate[3][0] -
                mCornerLength
            ) {
                if (y > mRect_FourCorner_coordinate[1][1]) {
                    if (y < mRect_FourCorner_coordinate[1][1] +
                        10 * mDensity
                    ) {
                        mBorderlineStatus = 3
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断触点是否位于复制区域
     *
     * @param x,y 触点坐标
     */
    private fun toolPointIsInCopy(x: Float, y: Float): Boolean {
        /*如果边框距离图片顶部不足以容纳按钮*/
        if (mRect_FourCorner_coordinate[0][1] < operationBgBitmap.height) {
            // Copy is the left half of whichever background drawOperationButton chose. The same
            // top-distance test picks the layout here, so the hit area matches the drawn image.
            if (x > mRect_FourCorner_coordinate[0][0] +
                (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - bottomOperationBgBitmap.width) / 2) {
                if (x < mRect_FourCorner_coordinate[0][0] +
                    (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - bottomOperationBgBitmap.width) / 2 + bottomOperationBgBitmap.width / 2) {
                    if (y > mRect_FourCorner_coordinate[1][1]) {
                        if (y < mRect_FourCorner_coordinate[1][1] +
                            bottomOperationBgBitmap.height) {
                            return true
                        }
                    }
                }
            }
            // The early return keeps the upper-layout test from running when the buttons are below
            // the frame.
            return false
        }
        /*如果边框足够容纳 则按钮显示在顶部*/
        if (x > mRect_FourCorner_coordinate[0][0] +
            (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - operationBgBitmap.width) / 2) {
            // Upper layout: x runs from the background's left edge to its midpoint, and y lies
            // between the background top and the frame top.
            if (x < mRect_FourCorner_coordinate[0][0] +
                (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] - operationBgBitmap.width) / 2 + operationBgBitmap.width / 2) {
                if (y > mRect_FourCorner_coordinate[0][1] -
                    operationBgBitmap.height) {
                    if (y < mRect_FourCorner_coordinate[0][1]) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断触点是否位于删除区域
     * @param x,y 触点坐标
     */
    private fun toolPointIsInDelete(x: Float, y: Float): Boolean {
        /*如果边框距离图片顶部不足以容纳按钮*/
        if (mRect_FourCorner_coordinate[0][1] < operationBgBitmap.height) {
            // Delete is the right half of the background. x runs from the frame's centre to centre
            // + bgWidth / 2; for example, left 390, width 300 and bg 120 give (540, 600).
            if (x > mRect_FourCorner_coordinate[0][0] +
                (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 2) {
                if (x < mRect_FourCorner_coordinate[0][0] +
                    (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] + bottomOperationBgBitmap.width) / 2) {
                    if (y > mRect_FourCorner_coordinate[1][1]) {
                        if (y < mRect_FourCorner_coordinate[1][1] +
                            bottomOperationBgBitmap.height) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        /*如果边框足够容纳 则按钮显示在顶部*/
        if (x > mRect_FourCorner_coordinate[0][0] +
            (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]) / 2) {
            // The upper layout uses the same x span with operationBgBitmap's width, and the same
            // vertical band as the copy test.
            if (x < mRect_FourCorner_coordinate[0][0] +
                (mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0] + operationBgBitmap.width) / 2) {
                if (y > mRect_FourCorner_coordinate[0][1] - operationBgBitmap.height) {
                    if (y < mRect_FourCorner_coordinate[0][1]) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断水平还是垂直移动
     */
    private fun toolHorOrVer(mNowx: Float, mNowY: Float, mLastPressX: Float, mLastPressY: Float): Boolean {
        return false
    }

    /**
     * 矩形已缩到最小时, 判断当前拖动方向是否会继续缩小矩形
     */
    private fun toolCornerIsTouch(mNowx: Float, mNowY: Float, mLastPressX: Float, mLastPressY: Float): Boolean {
        //X轴触发检测
        if (mRect_FourCorner_coordinate[0][0] +
            mCornerLength >= mRect_FourCorner_coordinate[2][0] -
            mCornerLength) {
            // Checked only when the width is already at or below 2 × mCornerLength. It reports a
            // drag that would narrow the rectangle further: rightward for the left edge and left
            // corners, leftward for the right side. A vertical drag at minimum width returns
            // false.
            return if (mBorderlineStatus == 0 || mCornerStatus == 0 || mCornerStatus == 1) {
                mNowx > mLastPressX
            } else if (mBorderlineStatus == 2 || mCornerStatus == 2 || mCornerStatus == 3) {
                mNowx < mLastPressX
            } else {
                false
            }
        } else if (mRect_FourCorner_coordinate[0][1] +
            mCornerLength >= mRect_FourCorner_coordinate[1][1] -
            mCornerLength) {
            // This height test is reached only when the width is not at its minimum. It reports
            // downward drags of the top side and upward drags of the bottom side.
            return if (mBorderlineStatus == 1 || mCornerStatus == 0 || mCornerStatus == 2) {
                mNowY > mLastPressY
            } else if (mBorderlineStatus == 3 || mCornerStatus == 1 || mCornerStatus == 3) {
                mNowY < mLastPressY
            } else {
                false
            }
        }
        // Returns false when neither side is at its minimum, or when a whole-rectangle move is in
        // progress, because then all statuses are −1.
        return false
    }

    /**
     * 判断本次拖动是否会使矩形小于最小尺寸
     */
    private fun toolStepPassesMin(dx: Float, dy: Float): Boolean {
        // Predicts the size after this step. For each dragged side, the delta is subtracted when
        // it moves a left or top side and added when it moves a right or bottom side. The step is
        // refused only if the result is below 2 × mCornerLength and also smaller than now, so a
        // rectangle already under the minimum can still grow.
        val w = mRect_FourCorner_coordinate[2][0] - mRect_FourCorner_coordinate[0][0]
        val h = mRect_FourCorner_coordinate[1][1] - mRect_FourCorner_coordinate[0][1]
        var nw = w
        var nh = h
        if (mBorderlineStatus == 0 || mCornerStatus == 0 || mCornerStatus == 1) nw -= dx
        if (mBorderlineStatus == 2 || mCornerStatus == 2 || mCornerStatus == 3) nw += dx
        if (mBorderlineStatus == 1 || mCornerStatus == 0 || mCornerStatus == 2) nh -= dy
        if (mBorderlineStatus == 3 || mCornerStatus == 1 || mCornerStatus == 3) nh += dy
        // Example: with mCornerLength 30, h = 100 and a bottom-edge dy of −50 give nh = 50 < 60,
        // so the step is refused; dy = +10 gives 110 and is allowed.
        return (nw < 2 * mCornerLength && nw < w) || (nh < 2 * mCornerLength && nh < h)
    }

    /**
     * Lowest y a corner may reach. A positive aspectRatio scales the view width; otherwise the
     * view height is used. Example: width 1080 and ratio 0.75 give 810.
     */
    private fun bottomLimit(): Float {
        return if (aspectRatio > 0f) mViewWidth * aspectRatio else mViewHeight
    }

    /**
     * Changing a display flag calls invalidate so the next onDraw shows or hides the coordinate
     * labels.
     */
    fun setIsDrawPonit(mIsDrawPonit: Boolean) {
        this.mIsDrawPonit = mIsDrawPonit
        invalidate()
    }

    /**
     * 是否绘制3*3表格线
     */
    fun setISDrawMapLine(mISDrawMapLine: Boolean) {
        this.mISDrawMapLine = mISDrawMapLine
        invalidate()
    }

    /**
     * @param mOpenStatus 动画开启状态
     */
    fun setOpenAnima(mOpenStatus: Boolean) {
        // The current flag and the argument decide between start and cancel. While the flag is
        // off, only a true argument starts the rotation. The flag is written before cancel() because cancel()
        // also delivers onAnimationEnd, which restarts the animator while mIsOpenAnima is true.
        if (!mIsOpenAnima && mOpenStatus) {
            mIsOpenAnima = mOpenStatus
            objectAnimator?.start()
        } else {
            mIsOpenAnima = mOpenStatus
            objectAnimator?.cancel()
        }
    }

    /**
     * Restarts the rotation on reattach if it was switched on before; this does nothing when
     * objectAnimator was never created.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mIsOpenAnima) objectAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The flag is cleared around cancel() so the end listener does not restart the animator.
        // It is then restored so onAttachedToWindow can resume the rotation.
        val open = mIsOpenAnima
        mIsOpenAnima = false
        objectAnimator?.cancel()
        mIsOpenAnima = open
    }

    /**
     * Does not call invalidate, so the new radius shows on the next redraw; the corner hit boxes
     * use it from the next ACTION_DOWN.
     */
    fun setVerticesCircular(isVerticesCircular: Boolean, verticeCorner: Int) {
        this.isVerticesCircular = isVerticesCircular
        this.verticeCorner = verticeCorner
    }

    /**
     * Changing edit mode also hides the copy/delete buttons.
     */
    fun setEnableEdit(isEnableEdit: Boolean) {
        this.isEnableEdit = isEnableEdit
        isShowEdit = false
        invalidate()
    }

    fun setShowEdit(isShowEdit: Boolean) {
        this.isShowEdit = isShowEdit
        invalidate()
    }

    /**
     * Returns a copy of each [x, y] row, so changing the result does not move the drawn rectangle.
     */
    fun getRectFourCornerCoordinate(): Array<FloatArray> {
        return mRect_FourCorner_coordinate.map { it.copyOf() }.toTypedArray()
    }

    /**
     * 判断按x,y移动后矩形是否越过边界(0,0)<=>(view.width,view.width*aspectRatio)
     *
     * @param x x坐标
     * @param y 触屏操作的y坐标
     * @return 是否超过边界
     */
    fun isOverBorder(x: Float, y: Float): Boolean {
        // Tests all four shifted corners against x in [0, mViewWidth] and y in [0, bottomLimit()].
        // Both the delta base and the coordinates are read from fields, so this must be called
        // before mLastPressX/Y are updated for this event.
        return if (mRect_FourCorner_coordinate[0][0] + x - mLastPressX < 0) {
            true
        } else if (mRect_FourCorner_coordinate[0][1] + y - mLastPressY < 0) {
            true
        } else if (mRect_FourCorner_coordinate[1][0] + x - mLastPressX < 0) {
            true
        } else if (mRect_FourCorner_coordinate[1][1] + y - mLastPressY > bottomLimit()) {
            true
        } else if (mRect_FourCorner_coordinate[2][0] + x - mLastPressX > mViewWidth) {
            true
        } else if (mRect_FourCorner_coordinate[2][1] + y - mLastPressY < 0) {
            true
        } else if (mRect_FourCorner_coordinate[3][0] + x - mLastPressX > mViewWidth) {
            true
        } else {
            // The last check is returned directly, so a bottom-right corner inside the limit means
            // no bound is crossed.
            mRect_FourCorner_coordinate[3][1] + y - mLastPressY > bottomLimit()
        }
    }

    /**
     * 回调接口
     */
    interface CallBack {
        // 条目点击
        fun onItemClick(zoomView: View)

        //取消所有点击
        fun onCancleAll(zoomView: View)

        //非编辑状态下按下选框
        fun onDownClick(zoomView: View)

        /* 拷贝点击*/
        fun onCopyClick(zoomView: View)

        /* 删除点击*/
        fun onDeleteClick(zoomView: View)
    }
}
