/*
 * A layout that adds pinch-zoom and drag to the R.id.video_play_recyclerview child, and only in
 * landscape. Multi-finger events go to a ScaleGestureDetector, which scales the child between 1x
 * and 4x. Single-finger events go through normal dispatch while the scale is 1. Once zoomed, this
 * class handles them itself: moves pan the child, and a near-still tap resets the zoom. Both
 * listeners clamp the translation so the scaled child keeps covering the layout. Scale changes are
 * reported through OnDraggableZoomableListener.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.oblaria.lib_video.R
import com.socks.library.KLog
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableZoomableRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object{
        /**
         * This is the maximum finger travel in pixels, on each axis, for which a release still
         * counts as a tap.
         */
        private const val CLICK_THRESHOLD = 5
    }

    private val scaleGestureDetector by lazy { ScaleGestureDetector(context, ScaleListener()) }
    private val gestureDetector by lazy { GestureDetector(context, TranslationListener()) }
    /**
     * Counts ACTION_MOVE events in the current gesture; more than 3 marks the gesture as a drag
     * rather than a tap.
     */
    private var dragIndex = 0
    private val maxScaleFactor = 4f
    private val minScaleFactor = 1f
    /**
     * This is the current zoom, shared by both listeners. A value of exactly 1f means unzoomed and
     * restores normal child dispatch.
     */
    private var scaleFactor = 1f
    /**
     * The child is looked up lazily, so it must exist among this layout's descendants by the first
     * zoom or drag.
     */
    private val mDragView by lazy { findViewById<ViewGroup>(R.id.video_play_recyclerview) }

    private var initialX = 0f
    private var initialY = 0f

    private var mOnDraggableZoomableListener: OnDraggableZoomableListener? = null

    fun setOnDraggableZoomableListener(listener: OnDraggableZoomableListener) {
        mOnDraggableZoomableListener = listener
    }


    /**
     * In landscape, a multi-touch event goes only to the scale detector, and its result becomes
     * the return value. Children get none of these events. Any exception thrown while handling is
     * caught, and the event is reported as consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            return if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                super.dispatchTouchEvent(event)
            } else {
                if (event.pointerCount > 1) {
                    //多个手指放在屏幕上 执行缩放逻辑
                    scaleGestureDetector.onTouchEvent(event)
                } else {
                    // At 1x, a single finger behaves as if this layout added nothing.
                    if (scaleFactor == 1f) {
                        return super.dispatchTouchEvent(event)
                    } else {
                        when (event.action) {
                            // The down position is kept so the release can be measured against it
                            // for tap detection.
                            MotionEvent.ACTION_DOWN -> { //手指按下执行拖动逻辑
                                initialX = event.x
                                initialY = event.y

                                gestureDetector.onTouchEvent(event)
                            }

                            MotionEvent.ACTION_UP -> {
                                // A real drag ends here: the counter is cleared and the detector
                                // gets the release.
                                if (dragIndex > 3) {
                                    dragIndex = 0
                                    gestureDetector.onTouchEvent(event)
                                } else {
                                    val dx = abs(event.x - initialX)
                                    val dy = abs(event.y - initialY)

                                    // Tap check: for a down at (100,100) and an up at (103,102),
                                    // dx=3 and dy=2 are both under 5. The zoom resets to 1 with no
                                    // offset, and the listener is told 1f.
                                    if (dx < CLICK_THRESHOLD && dy < CLICK_THRESHOLD) {
                                        scaleFactor = 1f
                                        mDragView.apply {
                                            scaleX = scaleFactor
                                            scaleY = scaleFactor
                                            translationX = 0f
                                            translationY = 0f
                                        }
                                            .invalidate()

                                        dragIndex = 0
                                        mOnDraggableZoomableListener?.onDraggableZoomable(scaleFactor)
                                        return true
                                    }
                                }
                            }

                            // Each move is counted before the detector turns it into onScroll
                            // panning.
                            MotionEvent.ACTION_MOVE -> {
                                dragIndex++
                                gestureDetector.onTouchEvent(event)
                            }
                        }
                    }

                    // While zoomed, every single-finger event is consumed here and never reaches
                    // the children.
                    true
                }
            }
        } catch (e: Exception) {
            return true
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // 更新缩放比例
            scaleFactor *= detector.scaleFactor
            // The product of the pinch factors builds up across events and is clamped to the range
            // 1 to 4.
            scaleFactor = max(minScaleFactor, min(scaleFactor, maxScaleFactor))

            val parentWidth = width.toFloat()
            val parentHeight = height.toFloat()
            val scaledDraggableWidth = mDragView.width * scaleFactor
            val scaledDraggableHeight = mDragView.height * scaleFactor
            val translationX = mDragView.translationX
            val translationY = mDragView.translationY
            // Translation is limited to half the overflow on each side. For a 1000px-wide layout
            // and child at scale 2, that gives 2000px and a range from -500 to 500. coerceIn needs
            // the lower bound no greater than the upper, which holds while the scaled child is at
            // least as large as the layout.
            val boundedTranslationX = translationX.coerceIn((parentWidth - scaledDraggableWidth) / 2, (scaledDraggableWidth - parentWidth) / 2)
            val boundedTranslationY = translationY.coerceIn((parentHeight - scaledDraggableHeight) / 2, (scaledDraggableHeight - parentHeight) / 2)

            // The listener is told on every scale step, before the new scale is applied to the
            // child.
            mOnDraggableZoomableListener?.onDraggableZoomable(scaleFactor)
            mDragView.apply {
                scaleX = scaleFactor
                scaleY = scaleFactor
                this.translationX = boundedTranslationX
                this.translationY = boundedTranslationY
                invalidate()

                post {
                    KLog.e("abccc", "scale::::scaleFactor=$scaleFactor}")
                    KLog.e("abccc", "scale::::x=${this@DraggableZoomableRelativeLayout.x}__y=${this@DraggableZoomableRelativeLayout.y}")
                    KLog.e("abccc", "scale::::width=${this@DraggableZoomableRelativeLayout.width}__height=${this@DraggableZoomableRelativeLayout.height}")
                }
            }

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }
    }

    private inner class TranslationListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val parentWidth = width.toFloat()
            val parentHeight = height.toFloat()
            val scaledDraggableWidth = mDragView.width * scaleFactor
            val scaledDraggableHeight = mDragView.height * scaleFactor

            // distanceX is the previous position minus the current one, so subtracting it moves
            // the child along with the finger.
            val translationX = mDragView.translationX - distanceX
            val translationY = mDragView.translationY - distanceY

            // The same half-overflow clamp as in onScale, computed with the current scaleFactor.
            val boundedTranslationX = translationX.coerceIn((parentWidth - scaledDraggableWidth) / 2, (scaledDraggableWidth - parentWidth) / 2)
            val boundedTranslationY = translationY.coerceIn((parentHeight - scaledDraggableHeight) / 2, (scaledDraggableHeight - parentHeight) / 2)

            mDragView.apply {
                this.translationX = boundedTranslationX
                this.translationY = boundedTranslationY

                post {
                    KLog.e("abccc", "translation::::x=${mDragView.translationX}__y=${mDragView.translationY}")
                    KLog.e("abccc", "translation::::width=${mDragView.width}__height=${mDragView.height}")
                }
            }

            return true
        }
    }

    /**
     * Receives the zoom level after each pinch step, and 1f after a tap reset.
     */
    interface OnDraggableZoomableListener {
        fun onDraggableZoomable(scale: Float)
    }
}
