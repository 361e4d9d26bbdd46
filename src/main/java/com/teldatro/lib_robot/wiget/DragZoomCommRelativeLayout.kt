/*
 * Lets the child with id tag_image_view be pinch-zoomed between 1× and 4× and dragged inside the
 * container, while a short tap resets it. onTouchEvent sends multi-pointer events to a
 * ScaleGestureDetector and single-pointer events to a GestureDetector, counting moves to tell
 * drags from taps. ScaleListener, TranslationListener and animateZoomAndTranslate each write the
 * child's scale or translation and then call correctBounds to clamp the translation. scaleFactor
 * is the shared record of the zoom, and the listener hears of each change.
 */
package com.teldatro.lib_robot.wiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import kotlin.math.abs

import com.teldatro.lib_robot.R

class DragZoomCommRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so a new animation or cancelCurrentAnimation can stop the running one; the end and
     * cancel callbacks clear it.
     */
    private var currentAnimator: ValueAnimator? = null
    /**
     * correctBounds reads this rather than the child's scaleX, so every path that scales the child
     * also updates it.
     */
    private var scaleFactor = 1.0f
    /**
     * Counts single-pointer moves since the last down; on up it separates a drag from a tap.
     */
    private var dragIndex = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Resolved on first use, so the child must already be in the layout when the first gesture or
     * animation arrives.
     */
    private val mDragView by lazy {
        findViewById<View>(R.id.tag_image_view)
    }

    private val maxScaleFactor = 4.0f
    private val minScaleFactor = 1.0f
    private var mOnDraggableZoomableListener: OnDraggableZoomableListener? = null
    fun setOnDraggableZoomableListener(listener: OnDraggableZoomableListener) {
        mOnDraggableZoomableListener = listener
    }

    interface OnDraggableZoomableListener {
        fun onDraggableZoomable(scale: Float)
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, ScaleListener())
    }
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, TranslationListener())
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            // Keeps ancestors such as scroll containers from intercepting the rest of this
            // gesture.
            parent.requestDisallowInterceptTouchEvent(true)
            // 捕捉/处理多点触控缩放
            if (event.pointerCount > 1) {
                scaleGestureDetector.onTouchEvent(event)
            } else {
                // 捕捉/处理单点触控 拖动 / 单击 复原
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dragIndex = 0
                        initialX = event.x
                        initialY = event.y
                        gestureDetector.onTouchEvent(event)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        dragIndex += 1
                        gestureDetector.onTouchEvent(event)
                    }

                    MotionEvent.ACTION_UP -> {
                        // More than three moves counts as a drag: the up goes to the gesture
                        // detector and nothing is reset.
                        if (dragIndex > 3) { // 拖动后的抬起交给手势检测处理
                            dragIndex = 0
                            gestureDetector.onTouchEvent(event)

                            return true
                        }

                        val deltaX = abs(event.x - initialX)
                        val deltaY = abs(event.y - initialY)

                        // With three or fewer moves, a shift of 5 px or more on either axis is
                        // ignored; a down at (100,100) and up at (103,102) counts as a tap and
                        // resets.
                        if (deltaX < CLICK_THRESHOLD && deltaY < CLICK_THRESHOLD) {
                        } else {
                            return true
                        }

                        // Tap reset: zoom 1, no translation, and the listener is told the scale is
                        // 1.
                        scaleFactor = 1.0f
                        this.mDragView.apply {
                            scaleX = scaleFactor
                            scaleY = scaleFactor
                            translationX = 0.0f
                            translationY = 0.0f
                            invalidate()
                        }
                        dragIndex = 0
                        mOnDraggableZoomableListener?.onDraggableZoomable(scaleFactor)
                    }
                }
            }
        } catch (ex: Exception) {
            // Ignored
        }
        // Consumes every event, even one whose handling threw, so the gesture stays with this
        // layout.
        return true
    }

    /**
     * Scales about the pinch focus so the point under the fingers stays roughly fixed.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val oldScale = scaleFactor
            scaleFactor *= detector.scaleFactor
            scaleFactor = scaleFactor.coerceIn(minScaleFactor, maxScaleFactor)
            // Returning true at the clamp marks the event handled, so the detector does not store
            // up pinching beyond 1× or 4×.
            if (scaleFactor == oldScale) {
                return true
            }

            val scaleChange = scaleFactor / oldScale

            // Focus measured from the child's pivot in container coordinates, the frame
            // translation works in.
            val focusX = detector.focusX - (mDragView.left + mDragView.pivotX)
            val focusY = detector.focusY - (mDragView.top + mDragView.pivotY)
            // Scales the distance between translation and focus (measured from the child's pivot)
            // by the same ratio: translation 0, focus 100 and ratio 2 give −100.
            mDragView.translationX = focusX + (mDragView.translationX - focusX) * scaleChange
            mDragView.translationY = focusY + (mDragView.translationY - focusY) * scaleChange

            mDragView.scaleX = scaleFactor
            mDragView.scaleY = scaleFactor

            correctBounds()
            mOnDraggableZoomableListener?.onDraggableZoomable(scaleFactor)
            return true
        }
    }

    /**
     * Treats the child as centred: the scaled child may move half its overflow each way. Container
     * and child 1000 wide at scale 2 give 2000, so translationX is clamped to ±500; with no
     * overflow it is forced to 0.
     */
    private fun correctBounds() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val viewWidthTen = mDragView.width.toFloat()
        val viewHeightTen = mDragView.height.toFloat()

        val scaleWidth = viewWidthTen * scaleFactor
        val scaleHeight = viewHeightTen * scaleFactor

        val tx = mDragView.translationX
        val ty = mDragView.translationY

        val maxTx = if (scaleWidth > viewWidth) (scaleWidth - viewWidth) / 2 else 0f
        val maxTy = if (scaleHeight > viewHeight) (scaleHeight - viewHeight) / 2 else 0f

        val nx = if (scaleWidth > viewWidth) tx.coerceIn(-maxTx, maxTx) else 0f
        val ny = if (scaleHeight > viewHeight) ty.coerceIn(-maxTy, maxTy) else 0f

        if (nx != tx) mDragView.translationX = nx
        if (ny != ty) mDragView.translationY = ny
    }

    /**
     * @Description:
     * 拖动的监听
     */
    private inner class TranslationListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            mDragView.apply {
                // distanceX and distanceY are previous minus current position, so subtracting
                // moves the child with the finger.
                translationX -= distanceX
                translationY -= distanceY
            }

            correctBounds()
            return true
        }
    }

    companion object {
        private const val CLICK_THRESHOLD = 5
    }

    /**
     * Animates from the current zoom and translation to the targets; only the scale target is
     * clamped to 1..4, and correctBounds runs every frame, so the child may stop short of the
     * translation targets.
     */
    fun animateZoomAndTranslate(
        targetScale: Float, targetTranslationX: Float, targetTranslationY: Float, duration: Long
    ) {
        // Cancel current animator
        currentAnimator?.cancel()

        val clampedTargetScale = targetScale.coerceIn(minScaleFactor, maxScaleFactor)

        val startScale = scaleFactor
        val startTx = mDragView.translationX
        val startTy = mDragView.translationY

        val anim = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val t = animation.animatedValue as Float
                // t rises from 0 to 1 along a decelerating curve; scale 1 to 3 at t = 0.5 gives 2.
                // The listener is notified every frame.
                scaleFactor = startScale + (clampedTargetScale - startScale) * t
                mDragView.scaleX = scaleFactor
                mDragView.scaleY = scaleFactor

                mDragView.translationX = startTx + (targetTranslationX - startTx) * t
                mDragView.translationY = startTy + (targetTranslationY - startTy) * t

                correctBounds()
                mOnDraggableZoomableListener?.onDraggableZoomable(scaleFactor)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cancelling fires onAnimationCancel and then onAnimationEnd; either one
                    // clears the reference.
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
        }
        // Set after the previous animator's cancel callbacks have run, so they cannot clear this
        // new reference.
        currentAnimator = anim
        anim.start()
    }

    /**
     * Leaves the child at the current frame's values; does nothing when no animation is running.
     */
    fun cancelCurrentAnimation() {
        currentAnimator?.cancel()
    }
}
