/*
 * Flies a bitmap copy of a view onto a target view and then pulses the target. playAnim works out
 * start, end and control points in window coordinates and adds an ImageView overlay to the
 * activity's decor view. It then runs two 400 ms animators together: one moves the overlay along a
 * curve computed by CartEvaluator, and the other shrinks the overlay. When the movement ends, the
 * overlay is removed and the target scales 1 to 1.2 to 1.
 */
package com.teldatro.camrea.secend.animUtils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

object TakePhotoAnimation {

    fun playAnim(context: Activity, bitmap: Bitmap, view: View, targetView: View) {
        val iCoordinate = IntArray(2)
        val iCoordinate2 = IntArray(2)
        view.getLocationInWindow(iCoordinate)
        targetView.getLocationInWindow(iCoordinate2)
        val pointFs: Array<Any?> = arrayOfNulls<Any>(2)
        val startPointF = PointF()
        val endPointF = PointF()
        val mControlPoint = PointF()
        startPointF.x = iCoordinate[0].toFloat()
        startPointF.y = iCoordinate[1].toFloat()
        // The end point is the overlay's top-left corner placed so that its center sits on the
        // target's center. For example, a target at x=500 with width 100 and a view of width 60
        // gives 500+50-30=520.
        endPointF.x =
            (iCoordinate2[0] + targetView.width / 2 - view.width / 2).toFloat()
        endPointF.y =
            (iCoordinate2[1] + targetView.height / 2 - view.height / 2).toFloat()
        // With the control point at (end.x, start.y), the path starts out moving horizontally and
        // then bends vertically toward the target.
        mControlPoint.x = endPointF.x
        mControlPoint.y = startPointF.y
        pointFs[0] = startPointF
        pointFs[1] = endPointF


        val iv = ImageView(context)
        val parentView: ViewGroup = context.window.decorView as ViewGroup
        parentView.addView(iv)
        iv.setImageBitmap(bitmap)
        iv.layoutParams.width = view.measuredWidth
        iv.layoutParams.height = view.measuredHeight
        // The two entries of pointFs become the evaluator's startValue and endValue.
        val valueAnimator = ValueAnimator.ofObject(CartEvaluator(mControlPoint), *pointFs)
        valueAnimator.addUpdateListener { animation ->
            val point: PointF = animation.animatedValue as PointF
            iv.x = point.x
            iv.y = point.y
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The target pulse starts only after the overlay has reached its end point and been
            // removed.
            override fun onAnimationEnd(animation: Animator) {
                parentView.removeView(iv)
                val animatorSet = AnimatorSet()
                val animator1: ObjectAnimator =
                    ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 1.2f, 1f)
                val animator2: ObjectAnimator =
                    ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 1.2f, 1f)
                animatorSet.play(animator1).with(animator2)
                animatorSet.duration = 400
                animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        // This animator has the same 400 ms duration as the movement, so the overlay reaches 10%
        // size just as it arrives.
        val valueAnimator1 = ValueAnimator.ofFloat(1f, 0.1f)
        valueAnimator1.addUpdateListener { animation ->
            val scale: Float = animation.animatedValue as Float
            iv.scaleX = scale
            iv.scaleY = scale
        }
        valueAnimator1.duration = 400
        valueAnimator1.start()
        valueAnimator.duration = 400
        valueAnimator.start()
    }

    class CartEvaluator(private val mControlPoint: PointF) : TypeEvaluator<PointF> {
        /**
         * This single PointF is overwritten and returned on every evaluate call, so the update
         * listener must read it at once.
         */
        private val pointCur = PointF()
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val p: PointF = pointCur
            val t: Float = fraction
            val ti: Float = 1 - t
            // This is the quadratic Bezier formula. At t=0.5 the point is 0.25*start + 0.5*control
            // + 0.25*end.
            p.x = ti * ti * startValue.x + 2 * t * ti * mControlPoint.x + t * t * endValue.x
            pointCur.y = ti * ti * startValue.y + 2 * t * ti * mControlPoint.y + t * t * endValue.y
            return pointCur
        }
    }
    // Description 这个类是贝塞尔曲线的计算。

}
