/*
 * Floats a like view along a path: start adds the child to the parent and builds a path and a
 * rotation with inherited helpers. It then runs a FloatAnimation that moves the child along the
 * path while rotating, scaling and fading it. An atomic counter tracks running animations and is
 * passed to createPath. When an animation ends, the child is removed from the parent on the main
 * looper.
 */
package com.teldatro.train.utils

import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import java.util.concurrent.atomic.AtomicInteger

/**
 * 路径动画点赞效果实现类
 */
class PathAnimator(config: AbstractPathAnimator.Config?) : AbstractPathAnimator(config!!) {
    private val mCounter = AtomicInteger(0)

    /**
     * 用于在主线程移除动画结束后的View
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun start(child: View?, parent: ViewGroup?) {
        // config!! in the constructor throws for a null config, and parent!! and child!! here
        // throw for null views.
        parent?.addView(child, ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight))
        //创建路径
        val addition = createPath(mCounter, parent!!, 2)
        val rotation = randomRotation()
        val animation = FloatAnimation(addition, rotation, parent, child!!)
        animation.duration = mConfig.animDuration
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The counter rises when the animation starts and falls when it ends, so it holds
                // the number of animations currently running.
                mCounter.incrementAndGet()
            }

            override fun onAnimationEnd(animation: Animation) {
                // Removal is posted rather than done inside the end callback, so the view tree
                // changes only after the animation callback has returned.
                mHandler.post {
                    parent.removeView(child)
                }
                mCounter.decrementAndGet()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animation.interpolator = LinearInterpolator()
        child.startAnimation(animation)
    }

    /**
     * Sets the parent to a hardware layer on construction. The path is measured once, open, not
     * force-closed, and its length is cached.
     */
    class FloatAnimation(path: Path?, rotation: Float, parent: View, child: View) : Animation() {
        private val mPm: PathMeasure = PathMeasure(path, false)

        private val mView: View

        private val mDistance: Float

        private val mRotation: Float

        init {
            mView = child
            mDistance = mPm.length
            mRotation = rotation
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun applyTransformation(factor: Float, transformation: Transformation) {
            val matrix = transformation.matrix
            // Only the position flag is used, so the matrix translates the view to the point at
            // factor × length without turning it along the path.
            mPm.getMatrix(mDistance * factor, matrix, PathMeasure.POSITION_MATRIX_FLAG)
            mView.rotation = mRotation * factor
            // Progress is converted to milliseconds on a fixed 3000 ms scale. Up to 200 ms the
            // scale grows from 0.2 to 1.1, from 200 to 300 ms it eases to 1.0, and after that it
            // stays 1. For example, factor 0.05 is 150 ms, which gives 0.75 × 0.9 + 0.2 = 0.875.
            val millis = factor * 3000
            var scale = 1f
            if (millis < 200) {
                scale = scale(
                    factor.toDouble(),
                    0.0,
                    (200f / 3000f).toDouble(),
                    0.2f.toDouble(),
                    1.1f.toDouble()
                )
            } else if (millis < 300) {
                scale = scale(
                    factor.toDouble(),
                    (200f / 3000f).toDouble(),
                    (300f / 3000f).toDouble(),
                    1.1f.toDouble(),
                    1.0
                )
            }
            mView.scaleX = scale
            mView.scaleY = scale
            // Opacity falls linearly from fully opaque at the start to transparent at the end.
            transformation.alpha = 1 - factor
        }
    }

    companion object {
        /**
         * Linear remap of value from the range fromMin..fromMax onto toMin..toMax, with no
         * clamping. For example, 0.08 in 0.0667..0.1 is 40% of the way, giving 1.1 − 0.04 = 1.06.
         */
        private fun scale(
            value: Double,
            fromMin: Double,
            fromMax: Double,
            toMin: Double,
            toMax: Double
        ): Float {
            return (((value - fromMin) / (fromMax - fromMin)) * (toMax - toMin) + toMin).toFloat()
        }
    }
}
