/*
 * Turns raw touch events on a view into pinch-zoom, drag, click, double-click and long-press
 * handling for a scalable video surface. Each event runs through two paths in onTouch. The first
 * is touch(), which zooms and pans a virtual rectangle against the original bounds given to
 * setSacaleRect and reports the result through onZoomChange. The second feeds the platform
 * ScaleGestureDetector and MoveGestureDetector, which update mScaleFactor and the focus point;
 * onTouch then builds a Matrix from these and hands it to the IScaleInterface. Single clicks are
 * held back on the handler to tell them from double clicks, and long presses fire from a delayed
 * runnable. Subclasses decide through canZoom and canDrag whether gestures apply.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.dallalix.lib_video.gestures.MoveGestureDetector
import com.socks.library.KLog
import com.videogo.widget.CustomRect
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Touch listener that keeps two separate zoom states: mLastScale with the two rectangles, and
 * mScaleFactor with the focus point for the matrix.
 */
abstract class LandscapeScaleListener : View.OnTouchListener {
    /**
     * The context is force-unwrapped, so a null context throws here; originImageWidth is 0 when
     * contentView is null.
     */
    constructor(context: Context?, handler: Handler?, mTextureView: IScaleInterface?, contentView: View?, callBack: ISCareCallback? = null) : super() {
        this.handler = handler
        this.mTextureView = mTextureView
        this.contentView = contentView
        this.callBack = callBack
        mScaleDetector = ScaleGestureDetector(context!!, ScaleListener())
        mMoveDetector = MoveGestureDetector(context, MoveListener())
        // Its startDrag and resetDrag are called from ScaleListener, onTouch and resetFocus.
        gestureListener = DecoderGestureListener(this.handler)
        mDecoderGestureDetector = GestureDetector(context, gestureListener)
        val width = contentView?.width?:0
        originImageWidth = width
        KLog.i(TAG, "init# origin image width:${originImageWidth}")
    }
    private val TAG = "LandscapeScaleListener"
    private val gestureListener: DecoderGestureListener
    private val mScaleDetector: ScaleGestureDetector
    private val mDecoderGestureDetector : GestureDetector

    private val mMoveDetector: MoveGestureDetector
    var handler: Handler? = null
    private var mTextureView : IScaleInterface? = null
    private var contentView : View? = null
    private var callBack : ISCareCallback? = null
    private var isPressed = false//滑动开始事件
    private var isMove = false//滑动移动事件



    private var isLongPress = false
    private var isDragged = false
    private var originImageWidth = 0

    /**
     * Rebuilt from scratch on every onTouch call, so it never accumulates transforms across
     * events.
     */
    private val mMatrix: Matrix = Matrix()
    /**
     * Cumulative pinch factor from ScaleGestureDetector, clamped to the range 1 to MAXSCALFACTOR;
     * it is independent of mLastScale.
     */
    var mScaleFactor: Float = 1.0f
    private val scaleFactor = ScaleFactor()
    /**
     * Centre of the scaled image in view coordinates; setDisplayMetrics seeds it, MoveListener
     * shifts it and onTouch clamps it.
     */
    private var mFocusX = 0.0f
    private var mFocusY = 0.0f
    private var NONE = 0
    /**
     * 滑动模式
     */
    private var mode = NONE

    /**
     * 存储按下位置
     */
    private val down = PointF()
    /**
     * Mode values; touch() passes the current mode to onEnd before resetting it to NONE.
     */
    private val DRAG = 1
    private val ZOOM = 2

    /**
     * 判定为双击操作的时间
     */
    private val MAX_DOUBLE_CLICK_INTERVAL = 300

    /**
     * 判定为滑动操作的位移
     */
    private val MAX_DISTANCE_FOR_CLICK = 5f

    /**
     * 允许开始缩放的最小距离
     */
    private val MIN_DOUBLE_POINT_DISTANCE = 10f

    /**
     * 双指缩放时每单位间距变化对应的缩放变化
     */
    private val UNIT_SCALE_RATIO = 0.003f

    /**
     * 最大缩放
     */
    private var mMaxScale = 2.0f

    /**
     * 上一次两指间距
     */
    private var mLastDis = 0f

    /**
     * 上一次触摸事件时间
     */
    private var lastClickTime: Long = 0

    /**
     * 移动x,y距离与放大之后宽度,长度之间的比率
     */
    private var mRatioX = 1.0f
    /**
     * Fractions across the virtual rectangle where the zoom anchor lies, for example 0.5 for its
     * centre; scale uses them so that point stays put while the size changes.
     */
    private var mRatioY = 1.0f

    /**
     * 活动手指Id
     */
    private val INVALID_POINTER = -1
    /**
     * Pointer id that drives drag moves; it is reassigned when that finger lifts while another
     * stays down.
     */
    private var mActionPointerId = -1

    /**
     * 标识是否是第一次点击
     */
    private var mIsWaitDoubleClick = false

    /**
     * 上一次放大比例
     */
    private var mLastScale = 1.0f

    /**
     * 创建原始矩形与虚拟矩形
     */
    private val mOriginalRect = CustomRect()
    /**
     * The original rectangle holds the unzoomed bounds, and the virtual rectangle holds the zoomed
     * content, which judge keeps covering the original.
     */
    private val mVirtualRect = CustomRect()
    /**
     * Direction codes passed to canDrag and onDrag.
     */
    var DRAG_LEFT = 0
        private set


    val DRAG_RIGHT = 1
    val DRAG_UP = 2
    val DRAG_DOWN = 3

    /**
     * Integer division is applied first, so a width of 1081 gives a focus X of 540f.
     */
    fun setDisplayMetrics(width: Int, height: Int) {
        mFocusX = (width / 2).toFloat()
        mFocusY = (height / 2).toFloat()
    }

    /**
     * Rectangle-based gesture path: classifies the event, then drives scale, move, onClick and the
     * subclass callbacks.
     */
    fun touch(view: View?, event: MotionEvent) {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mode = DRAG
                isDragged = false
                mActionPointerId = event.getPointerId(0)
                // Indexed assignment calls PointF.set(x, y), so this stores the press position.
                down[event.x] = event.y
                // Start time for the velocity computed in the drag branch.
                lastClickTime = event.eventTime
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onEnd(mode)
                mode = NONE
                // A release counts as a click only if no drag step happened and the finger ended
                // within 5 px of the last stored position.
                if (!isDragged && MAX_DISTANCE_FOR_CLICK >= distance(event, down)) {
                    //单击
                    view?.run { onClick(this, event) }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Zoom starts only if the first two fingers are more than 10 px apart; otherwise
                // the mode stays DRAG.
                mLastDis = spacing(event)
                if (mLastDis > MIN_DOUBLE_POINT_DISTANCE) {
                    mode = ZOOM
                    midPoint(event)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(event)
                onEnd(mode)
                mode = NONE
            }
            MotionEvent.ACTION_MOVE -> if (mode == ZOOM) {
                val newDist = spacing(event)
                // For example, fingers going from 200 px to 210 px apart give a ratio of 1.05.
                val ratio = newDist / mLastDis
                //发生缩放
                if ((ratio > 1.01 || ratio < 0.99) && canZoom(ratio)) {
                    onZoom(ratio)
                    if (event.pointerCount == 2) {
                        // Each pixel of spacing change adds 0.003 to the scale: with a scale of
                        // 1.0 and spacing going from 200 to 300, this gives 1.3, clamped to
                        // between 1 and mMaxScale.
                        var newScale = mLastScale + (newDist - mLastDis) * UNIT_SCALE_RATIO
                        mLastDis = newDist
                        if (newScale < 1.0f) {
                            newScale = 1.0f
                        }
                        scale(if (newScale > mMaxScale) mMaxScale else newScale)
                        // The anchor ratios are recomputed from the current finger midpoint so the
                        // next step zooms around where the fingers are now.
                        midPoint(event)
                    }
                }

            } else if (mode == DRAG) {
                // Because down is moved to the latest point after every accepted step, this is the
                // distance since the previous step, not since the press.
                val distance = distance(event, down)
                if (MAX_DISTANCE_FOR_CLICK < distance) {
                    //移动过大视为没有点击
                    isDragged = true
                    val dx = abs(event.x - down.x)
                    val dy = abs(event.y - down.y)
                    //角度判断
                    val result = Math.atan2(dy.toDouble(), dx.toDouble())
                    val angle = Math.toDegrees(result)
                    //速度判断
                    val velocity = distance / (event.eventTime - lastClickTime)
                    //判断滚动位移
                    var dragDirection = -1
                    val pointerIndex = if (mActionPointerId >= 0) event.findPointerIndex(mActionPointerId) else -1
                    if (angle >= 0 && angle < 60) {
                        if (event.x > down.x) {
                            if (canDrag(DRAG_RIGHT)) {
                                onDrag(DRAG_RIGHT, dx, velocity)
                                dragDirection = DRAG_RIGHT
                            }
                        } else {
                            if (canDrag(DRAG_LEFT)) {
                                onDrag(DRAG_LEFT, dx, velocity)
                                dragDirection = DRAG_LEFT
                            }
                        }
                    } else {
                        if (event.y > down.y) {
                            if (canDrag(DRAG_DOWN)) {
                                onDrag(DRAG_DOWN, dy, velocity)
                                dragDirection = DRAG_DOWN
                            }
                        } else if (canDrag(DRAG_UP)) {
                            onDrag(DRAG_UP, dy, velocity)
                            dragDirection = DRAG_UP
                        }
                    }
                    if (pointerIndex >= 0) {
                        val x = event.getX(pointerIndex)
                        val y = event.getY(pointerIndex)
                        // 仅在允许拖动的方向上移动
                        if (dragDirection != -1) {
                            // The virtual rectangle pans only when canDrag accepted the direction,
                            // but down is still rebased below either way.
                            move(down.x, down.y, x, y)
                        }
                        down.x = x
                        down.y = y
                    } else {
                        down.x = event.x
                        down.y = event.y
                    }
                    lastClickTime = event.eventTime
                }
            }
            else -> {
            }
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1. Callers reach it only with two or more
     * pointers, because the mode returns to NONE on ACTION_POINTER_UP.
     */
    fun spacing(event: MotionEvent): Float {
        var x = event.getX(0) - event.getX(1)
        if (x < 0) {
            x = -x
        }
        var y = event.getY(0) - event.getY(1)
        if (y < 0) {
            y = -y
        }
        return sqrt(x * x + y * y)
    }

    /**
     * 计算两点之间距离
     */
    fun distance(point2: MotionEvent, point1: PointF): Float {
        // Euclidean distance from the stored point to the event's primary pointer.
        var x = point1.x - point2.x
        if (x < 0) {
            x = -x
        }
        var y = point1.y - point2.y
        if (y < 0) {
            y = -y
        }
        return sqrt(x * x + y * y)
    }

    /**
     * 处理点击事件
     */
    private val mTimerForSecondClick = Runnable {
        if (mIsWaitDoubleClick) {
            //单击
            mIsWaitDoubleClick = false
            onSingleClick()
        }
    }

    /**
     * The second click within the window toggles between scale 1 and mMaxScale, anchored at the
     * tap, and cancels the pending single-click runnable.
     */
    private fun onClick(view: View?, e: MotionEvent) {
        if (mIsWaitDoubleClick) {
            //双击
            midPointDoubleClick(e)
            // An exact float comparison works here because scale stores mMaxScale unchanged when
            // the scale is clamped or toggled.
            if (mLastScale == mMaxScale) {
                scale(1f)
            } else {
                scale(mMaxScale)
            }
            onDoubleClick(view, e)
            mIsWaitDoubleClick = false
            handler?.removeCallbacks(mTimerForSecondClick)
        } else {
            //首次点击，等待判定是否为双击
            mIsWaitDoubleClick = true
            handler?.postDelayed(mTimerForSecondClick, MAX_DOUBLE_CLICK_INTERVAL.toLong())
        }
    }

    /**
     * 缩放
     */
    fun scale(newScale: Float) {
        val targetWidth = mOriginalRect.width * newScale
        val targetHeight = mOriginalRect.height * newScale

        //计算需要平移的值
        val deltaX = (targetWidth - mVirtualRect.width) * mRatioX
        val deltaY = (targetHeight - mVirtualRect.height) * mRatioY
        val left = mVirtualRect.left - deltaX
        val top = mVirtualRect.top - deltaY
        val right = left + targetWidth
        val bottom = top + targetHeight

        //设置模拟矩形的参数
        mVirtualRect.setValue(left, top, right, bottom)

        //限制模拟矩形的边界
        judge(mOriginalRect, mVirtualRect)

        //保存上次放大比例
        mLastScale = newScale

        //通知监听器
        onZoomChange(newScale, mOriginalRect, mVirtualRect)
    }

    /**
     * 移动
     */
    private fun move(lastX: Float, lastY: Float, curX: Float, curY: Float) {
        val deltaX = curX - lastX
        val deltaY = curY - lastY
        val left = mVirtualRect.left + deltaX
        val top = mVirtualRect.top + deltaY
        val right = mVirtualRect.right + deltaX
        val bottom = mVirtualRect.bottom + deltaY
        mVirtualRect.setValue(left, top, right, bottom)
        //限制模拟矩形的边界
        judge(mOriginalRect, mVirtualRect)

        //通知监听器
        onZoomChange(mLastScale, mOriginalRect, mVirtualRect)
    }

    /**
     * 两指操作计算缩放中点
     * 计算出所需要的文本框内X,Y轴的比例
     */
    private fun midPoint(event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        // Example: midpoint x of 600 with a virtual left of -500 and width 2000 gives a ratio of
        // 0.55.
        mRatioX = abs(x / 2 - mVirtualRect.left) / mVirtualRect.width
        mRatioY = abs(y / 2 - mVirtualRect.top) / mVirtualRect.height
    }

    /**
     * 双击的滑动缩放，计算比例
     */
    private fun midPointDoubleClick(event: MotionEvent) {
        val x = event.getX(0)
        val y = event.getY(0)
        mRatioX = abs(x - mVirtualRect.left) / mVirtualRect.width
        mRatioY = abs(y - mVirtualRect.top) / mVirtualRect.height
    }

    /**
     * 判断缩放后的大小范围，修正在原始区域内
     *
     * @param oRect
     * @param curRect
     */
    private fun judge(oRect: CustomRect, curRect: CustomRect) {
        val oLeft = oRect.left
        val oTop = oRect.top
        val oRight = oRect.right
        val oBottom = oRect.bottom

        //矩形框当前值
        var cLeft = curRect.left
        var cTop = curRect.top
        var cRight = curRect.right
        var cBottom = curRect.bottom
        val cWidth = curRect.width
        val cHeight = curRect.height

        //左右
        if (cLeft > oLeft) {
            cLeft = oLeft
        }
        cRight = cLeft + cWidth

        //上下
        if (cTop > oTop) {
            cTop = oTop
        }
        cBottom = cTop + cHeight
        if (cRight < oRight) {
            cRight = oRight
            cLeft = cRight - cWidth
        }
        if (cBottom < oBottom) {
            cBottom = oBottom
            cTop = cBottom - cHeight
        }
        curRect.setValue(cLeft, cTop, cRight, cBottom)
    }

    /**
     * 第二手指离开
     */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        // Infix and and shr share precedence and group left to right, so this masks first and then
        // shifts to get the lifting pointer's index.
        val pointerIndex = ev.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = ev.getPointerId(pointerIndex)
        val newPointerIndex = if (pointerIndex == 0) 1 else 0
        // Rebasing onto the remaining finger stops the next drag step from jumping by the distance
        // between the two fingers.
        down[ev.getX(newPointerIndex)] = ev.getY(newPointerIndex)
        if (pointerId == mActionPointerId) {
            mActionPointerId = ev.getPointerId(newPointerIndex)
        }
    }


    /**
     * Receives the spacing ratio from the last applied step, not the absolute scale.
     */
    open fun onZoom(scale: Float) {}

    /**
     * Distance is the absolute step length along the chosen axis, and speed is in pixels per
     * millisecond.
     */
    open fun onDrag(direction: Int, distance: Float, speed: Float) {}

    //多指触摸，缩放设置
    abstract fun onZoomChange(scale: Float, originalRect: CustomRect?, virtualRect: CustomRect?)

    open fun onDoubleClick(view: View?, event: MotionEvent) {}

    open fun onSingleClick() {}

    /**
     * Receives the mode that was active just before the gesture ended.
     */
    open fun onEnd(mode: Int) {}

    /**
     * Both rectangles are set to the same bounds, and the ratios and mLastScale are reset, so the
     * rectangle path restarts at scale 1.
     */
    fun setSacaleRect(maxScale : Float,l: Int, t: Int, r: Int, b: Int) {
        KLog.i(TAG, "setSacaleRect(maxScale: $maxScale, l: $l, t: $t, r: $r, b: $b)")
        mOriginalRect.setValue(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        mVirtualRect.setValue(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        mMaxScale = maxScale
        down[0f] = 0f
        down[0f] = 0f
        mLastDis = 0f
        mRatioX = 1.0f
        mRatioY = 1.0f
        mLastScale = 1.0f
    }

    /**
     * Receives the spacing ratio, so values above 1 mean the fingers are spreading apart.
     */
    abstract fun canZoom(scale: Float) : Boolean
    abstract fun canDrag(direction: Int) : Boolean
    /**
     * Called from the handler once a single press has lasted LONG_PRESS_TIMEOUT without an up or
     * cancel.
     */
    abstract fun onLongPress()
    abstract fun onLongPressEnd()

    /**
     * Matrix-based path: runs touch() first, then the platform detectors, then rebuilds and
     * applies the transform. It always consumes the event.
     */
    open  override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Stops parent views from intercepting the rest of this gesture.
        view.parent?.requestDisallowInterceptTouchEvent(true)
        touch(view, event)
        val action = event.pointerCount
        if (action == 1) {
            // The tap detector only sees single-pointer events.
            mDecoderGestureDetector.onTouchEvent(event)
        }
        mScaleDetector.onTouchEvent(event)
        mMoveDetector.onTouchEvent(event)

        // Half the scaled content size. With a width of 1000 and scale 2 this is 1000, so a focus
        // of 500 gives an offset of -500.
        val scaledImageCenterX = (contentView?.width?:0) * mScaleFactor / 2
        val scaledImageCenterY = (contentView?.height?:0) * mScaleFactor / 2
        mMatrix.reset()
        mMatrix.postScale(mScaleFactor, mScaleFactor)
        var mscaledImageCenterX = (mFocusX - scaledImageCenterX)
        var  mscaledImageCenterY = (mFocusY - scaledImageCenterY)
        // The offset is clamped to between (1 - scale) * size and 0; with a width of 1000 and
        // scale 2 that range is -1000 to 0. The focus is written back so later moves start from
        // the clamped position.
        if (mscaledImageCenterX < (1 - mScaleFactor) * (contentView?.width?:0)) {
            mscaledImageCenterX = (1 - mScaleFactor) * (contentView?.width?:0)
            mFocusX = mscaledImageCenterX + scaledImageCenterX
        }
        if (mscaledImageCenterY < (1 - mScaleFactor) * (contentView?.height?:0)) {
            mscaledImageCenterY = (1 - mScaleFactor) * (contentView?.height?:0)
            mFocusY = mscaledImageCenterY + scaledImageCenterY
        }
        if (mscaledImageCenterX > 0) {
            mscaledImageCenterX = 0f
            mFocusX = mscaledImageCenterX + scaledImageCenterX
        }
        if (mscaledImageCenterY > 0) {
            mscaledImageCenterY = 0f
            mFocusY = mscaledImageCenterY + scaledImageCenterY
        }
        // Reports the pan offset as a positive amount together with the current scale.
        scaleFactor?.apply {
            x = abs(mscaledImageCenterX)
        }
        scaleFactor?.apply {
            y = abs(mscaledImageCenterY)
        }
        mMatrix.postTranslate(mscaledImageCenterX, mscaledImageCenterY)
        scaleFactor?.apply {
            this.scaleFactor = mScaleFactor
        }
        //---for debug only ------
        KLog.i(TAG, "mscaledImageCenterX($scaledImageCenterX, $scaledImageCenterY), pointCount:${action} ,isPressed:$isPressed , isMove:$isMove")
        // Defaults to the scaled half size; it is replaced by the touch point for a one-finger
        // move or by the two-finger midpoint.
        val clickFactor = ScaleFactor()//暂时用第一点。坐标等于屏幕左上角的真实坐标，可以直接赋值给移动。
        clickFactor.apply {
            x = scaledImageCenterX
            y = scaledImageCenterY
            scaleFactor = mScaleFactor
        }
        if (action == 1 && isPressed && isMove) {
            //单击屏幕。(注意--单点左上角开始滑动，contentView.width/2为原始坐标)。
            isMove = false//避免双击返回出现误判
            //以第一触摸点作为移动基准点
            clickFactor.x = event.x
            clickFactor.y = event.y
            KLog.i(TAG, "single click 屏幕 x,y->(${clickFactor.x} , ${clickFactor.y}~scaleFactor:${scaleFactor?.scaleFactor}")
        } else if (action == 2) {
            val x1  = event.getX(0)
            val x2  = event.getX(1)
            val y1  = event.getY(0)
            val y2  = event.getY(1)
            clickFactor.x = (x1 + x2)/2//双指缩放中心点。暂用两手指坐标中点
            clickFactor.y = (y1 + y2)/2//双指缩放中心点。暂用两手指坐标中点
            KLog.i(TAG, "double drag zoom 双指缩放中心坐标点 x,y->(${clickFactor.x} , ${clickFactor.y}~scaleFactor:${scaleFactor?.scaleFactor}")
        }
        // The same ScaleFactor instance is passed on every event, so receivers see its fields
        // overwritten by later touches.
        callBack?.onScale(scaleFactor)
        mTextureView?.setTransform(mMatrix, clickFactor)
        val fvalues = FloatArray(9)
        mMatrix.getValues(fvalues)
        // Index 2 of the Android Matrix value array is the X translation.
        val transX = fvalues[2]
        val maxOffsetX = (mScaleFactor - 1) * (contentView?.width?:0)
        if (action == 1) {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    handler?.removeCallbacks(longPressRunnable)
                    // After a long press only onLongPressEnd runs on release; the drag-reset check
                    // below is skipped.
                    if (isLongPress) {
                        onLongPressEnd()
                        return true
                    }
                    //缩放接近原始大小时恢复拖动状态
                    if (transX >= 0) {
                        if (mScaleFactor < 1.1f) {
                            gestureListener?.resetDrag()
                        }
                    } else if (maxOffsetX + transX <= 0.1f && mScaleFactor < 1.1f) {
                        gestureListener?.resetDrag()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    handler?.removeCallbacks(longPressRunnable)
                    if (isLongPress) {
                        onLongPressEnd()
                        return true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    //开始长按事件处理
                    isLongPress = false
                    // Cancelled on up or cancel; until then, moves do not cancel it.
                    handler?.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT)
                }
            }
        }
        return true
    }

    private val MAXSCALFACTOR = 4f
    /**
     * Scale steps multiply: 1.5 times a step of 1.2 gives 1.8, and 3.5 times 1.3 gives 4.55, which
     * is clamped to 4.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, MAXSCALFACTOR))
            // Drag is enabled only once the zoom is clearly above 1; otherwise it is reset.
            if (mScaleFactor > 1.099f) {
                gestureListener?.startDrag()
            } else {
                gestureListener?.resetDrag()
            }
            return true
        }
    }
    private val LONG_PRESS_TIMEOUT = 500L
    private val longPressRunnable = Runnable {
        isLongPress = true
        onLongPress()
    }
    /**
     * Zero focus is corrected on the next onTouch. At scale 1 the offset clamps to 0, so the focus
     * becomes half the content size.
     */
    fun resetFocus() {
        mScaleFactor = 1f
        mFocusX = 0f
        mFocusY = 0f
        gestureListener?.resetDrag()
    }
    private inner class MoveListener : MoveGestureDetector.SimpleOnMoveGestureListener() {
        /**
         * Adds each focus movement to the focus point; onTouch clamps the total afterwards.
         */
        override fun onMove(detector: MoveGestureDetector): Boolean {
            isMove = true
            val d: PointF = detector.focusDelta
            mFocusX += d.x
            mFocusY += d.y
            return true
        }
    }

    /**
     * Applies an identity matrix and rereads the content width; mScaleFactor is not changed, so
     * the next onTouch rebuilds the matrix from its current value.
     */
    fun resetTextureView() {
        try {
            // Reset scale
            val matrix = Matrix()
            matrix.reset()
            matrix.postScale(1f, 1f)
            mTextureView?.setTransform(matrix)
            originImageWidth = contentView?.width?:0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the shared ScaleFactor holding the pan offset and scale after each touch event.
     */
    interface ISCareCallback {
        fun onScale(scaleFactor: ScaleFactor?)
    }
}
