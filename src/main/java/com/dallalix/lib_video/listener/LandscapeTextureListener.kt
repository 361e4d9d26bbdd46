/*
 * Pans and pinch-zooms a TextureView by turning touch events into a transform matrix. onTouch
 * passes each event to a GestureDetector (single-pointer events only), a scale detector and a move
 * detector, whose listeners update the shared zoom and focus point. It then rebuilds the matrix
 * from that state. Zoom is kept between 1 and 3, and translation is clamped so the scaled picture
 * keeps covering the view. resetFocus clears the stored state and resetTextureView clears the
 * applied transform, each independently of the other.
 */
package com.dallalix.lib_video.listener

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View

import com.dallalix.lib_video.gestures.MoveGestureDetector

/**
 * 横屏模式时的缩放监听类
 */
class LandscapeTextureListener(context : Context?, handler: Handler?,  mTextureView:TextureView) : View.OnTouchListener {
    private var mScaleFactor = 1.0f
    /**
     * The focus is where the scaled picture's centre is placed, in view pixels; MoveListener moves
     * it, and the clamping in onTouch writes it back.
     */
    private var mFocusX = 0.0f
    private var mFocusY = 0.0f
    private var mTextureView = mTextureView
    private val mMatrix = Matrix()

    private val mScaleDetector: ScaleGestureDetector

    private val mMoveDetector: MoveGestureDetector
    // 手势管理器
    private val mDecoderGestureDetector: GestureDetector


    init {
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mMoveDetector = MoveGestureDetector(context!!, MoveListener())
        mDecoderGestureDetector = GestureDetector(context, DecoderGestureListener(handler))
    }

    fun setDisplayMetrics(width: Int, height: Int) {
        mFocusX = (width / 2).toFloat()
        mFocusY = (height / 2).toFloat()
    }

    fun setTextureView(textureView: TextureView?) {
        textureView?.let {
            mTextureView = it
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.pointerCount == 1) {
            mDecoderGestureDetector.onTouchEvent(motionEvent)
        }
        // Both detectors run before the matrix is built, so this event's zoom and drag are already
        // in the state used below.
        mScaleDetector.onTouchEvent(motionEvent)
        mMoveDetector.onTouchEvent(motionEvent)
        val scaledImageCenterX = mTextureView.width * mScaleFactor / 2
        val scaledImageCenterY = mTextureView.height * mScaleFactor / 2
        //重新初始化矩阵，否则缩放、移动效果的叠加会导致抖动
        mMatrix.reset()
        mMatrix.postScale(mScaleFactor, mScaleFactor)
        // The translation puts the scaled centre on the focus and is then clamped to the range (1
        // - zoom) * size to 0. For example, with width 1000 and zoom 2, a focus x of 1700 gives
        // 700, which is clamped to 0 with the focus set to 1000; a focus of 100 gives -900, which
        // is within -1000 to 0. At zoom 1 the range is 0 to 0, so a drag has no visible effect.
        var mTransitX = mFocusX - scaledImageCenterX
        var mTransitY = mFocusY - scaledImageCenterY
        if (mTransitX < (1 - mScaleFactor) * mTextureView.width) {
            mTransitX = (1 - mScaleFactor) * mTextureView.width
            mFocusX = mTransitX + scaledImageCenterX
        }
        if (mTransitY < (1 - mScaleFactor) * mTextureView.height) {
            mTransitY = (1 - mScaleFactor) * mTextureView.height
            mFocusY = mTransitY + scaledImageCenterY
        }
        if (mTransitX > 0) {
            mTransitX = 0.toFloat()
            mFocusX = mTransitX + scaledImageCenterX
        }

        if (mTransitY > 0) {
            mTransitY = 0.toFloat()
            mFocusY = mTransitY + scaledImageCenterY
        }

        mMatrix.postTranslate(mTransitX, mTransitY)
        mTextureView.setTransform(mMatrix)
        mTextureView.alpha = 1f
        return true
    }

    /**
     * 重置变换操作 【非重置旋转】
     */
    fun resetFocus() {
        // The matrix already on the view is left as it is. On the next touch, zoom 1 and the zero
        // focus clamp back to a translation of 0, with the focus at half the view size.
        mScaleFactor = 1.0f
        mFocusX = 0.0f
        mFocusY = 0.0f
    }

    /**
     * 重置纹理视图的变换
     */
    fun resetTextureView() {
        // Only the view's transform is cleared, not the zoom or focus, so the next touch reapplies
        // the stored zoom unless resetFocus was also called.
        try{
            val matrix = Matrix()
            matrix.reset()
            matrix.postScale(1f, 1f)
            mTextureView.setTransform(matrix)
            mTextureView.alpha = 1f
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, 3.0f))
            return true
        }
    }

    private inner class MoveListener : MoveGestureDetector.SimpleOnMoveGestureListener() {
        override fun onMove(detector: MoveGestureDetector?): Boolean {
            val focusDelta = detector!!.focusDelta
            mFocusX += focusDelta.x
            mFocusY += focusDelta.y

            return true
        }
    }


}
