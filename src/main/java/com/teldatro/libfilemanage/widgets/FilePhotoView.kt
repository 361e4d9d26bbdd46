/*
 * Extends PhotoView with a drag-down-to-dismiss gesture for one finger on an unzoomed image.
 * dispatchTouchEvent records the touch-down point. On each move it either passes a mostly
 * horizontal swipe on to PhotoView or takes over a vertical drag. During that drag, onActionMove
 * offsets the image, shrinks it and fades a black backdrop, and onDraw applies that state before
 * PhotoView draws. On release, the listener is told to exit, or recoverImage resets everything.
 */
package com.teldatro.libfilemanage.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import com.teldatro.framework.photoview.PhotoView
import kotlin.math.abs

class FilePhotoView : PhotoView {

    private var tempX = 0f
    private var tempY = 0f
    private var mPaint = Paint()
    private var mCurrentX = 0f
    private var mCurrentY = 0f
    /**
     * These hold absolute distances from the touch-down point, set by setSlideLength, while
     * mCurrentX/Y hold the signed offset that is drawn.
     */
    private var mTranslateX = 0f
    private var mTranslateY = 0f
    private var mAlpha: Int
    private var mHeight = 0
    private var mWidth = 0
    private var mScale = 1.0f
    private val mMinScale: Float
    private var isMoveEvent = false
    private var filePhotoListener: FilePhotoListener? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mMinScale = 0.5f
        mAlpha = 255
        mPaint.color = Color.BLACK
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.alpha = mAlpha
        // The backdrop is drawn before the transform, so it fills the whole view while only the
        // image moves and shrinks.
        canvas.drawRect(0F, 0F, mWidth.toFloat(), mHeight.toFloat(), mPaint) //绘制图片背景(透明度)
        canvas.translate(mCurrentX, mCurrentY)
        canvas.scale(mScale, mScale, (mWidth / 2).toFloat(), (mHeight / 2).toFloat())
        super.onDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Pinches and already zoomed images go straight to PhotoView, so its own zoom and pan
        // still work.
        if (event.pointerCount >= 2) return super.dispatchTouchEvent(event)
        if (scale != 1.0f) {
            return super.dispatchTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isMoveEvent = false
                tempX = event.x
                tempY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                setSlideLength(event)
                // For example, 25 px sideways and 10 px down resets the offset and passes the
                // event on. Once a vertical drag has started, the event is consumed instead, so
                // the gesture is not handed off midway.
                if (mTranslateX > 20 && mTranslateY < 30) {
                    //横向位移过大/采用viewpager的滑动事件
                    mCurrentX = 0F
                    mCurrentY = 0F
                    return if (!isMoveEvent) {
                        super.dispatchTouchEvent(event)
                    } else {
                        true
                    }
                } else if (mTranslateY >= 30) {
                    //纵向位移大于左右 事件向下移动
                    isMoveEvent = true
                    onActionMove(event)
                    filePhotoListener?.onPhotoMove()
                    return true
                }
                // Moves below both thresholds are consumed without moving the image.
                return true
            }
            MotionEvent.ACTION_UP -> {
                isMoveEvent = false
                // mTranslateY still holds the distance from the last ACTION_MOVE, so that distance
                // decides between exit and recovery.
                if (mTranslateY > 400) {//纵向位移超过400 退出
                    filePhotoListener?.onPhotoExit()
                } else {
                    filePhotoListener?.onPhotoRecover()
                    recoverImage() //纵向位移不超过400 恢复
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 设置滑动距离
     */
    private fun setSlideLength(event: MotionEvent) {
        mTranslateX = abs(event.x - tempX)//设置X位移量
        mTranslateY = abs(event.y - tempY)//设置Y位移量
    }


    /**
     * 图片恢复之前状态
     */
    private fun recoverImage() {
        mCurrentY = 0F
        mCurrentX = 0F
        mAlpha = 255
        mScale = 1.0f
        invalidate() //重置 alpha和 Scale scale
    }

    /**
     * 滑动中图片状态()
     */
    private fun onActionMove(event: MotionEvent) {
        mCurrentX = event.x - tempX
        mCurrentY = event.y - tempY
        // For example, 100 px down gives s about 0.2, scale 0.8 and alpha 204. At 450 px the scale
        // drops to about 0.1 and alpha to 25; the scale is then clamped to 0.5, but alpha stays
        // 25.
        val s: Float = mTranslateY / MAX_TRANSLATE_Y //纵向位移比例
        // Clamping keeps mScale within mMinScale and 1, so this branch runs on every move.
        if (mScale >= mMinScale && mScale <= 1) {
            mScale = 1 - s
            mAlpha = (255 * mScale).toInt()// 透明度随缩放变化
            if (mAlpha > 255) {
                mAlpha = 255
            } else if (mAlpha < 0) {
                mAlpha = 0
            }
        }
        if (mScale < mMinScale) {
            mScale = mMinScale
        } else if (mScale > 1) {
            mScale = 1.0f
        }
        invalidate()
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun addFilePhotoListener(filePhotoListener: FilePhotoListener) {
        this.filePhotoListener = filePhotoListener
    }

    interface FilePhotoListener {
        fun onPhotoMove()
        fun onPhotoRecover()
        fun onPhotoExit()
    }

    companion object {
        /**
         * This is the vertical drag, in pixels, that would shrink the scale to zero before
         * clamping; exit triggers earlier, at 400.
         */
        private const val MAX_TRANSLATE_Y = 500
    }
}
